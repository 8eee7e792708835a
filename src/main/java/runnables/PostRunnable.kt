package runnables

import androidx.viewpager2.widget.ViewPager2
import net.jaltavia.color.chooser.ColorChooserView

/**
 * Work posted to a view's queue; kind 4 shows page index of the target ColorChooserView's pager.
 */
class PostRunnable(private val index: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> ((target as ColorChooserView).M.y as ViewPager2).setCurrentItem(index, false)
        }
    }
}
