/*
 * Runs deferred view work chosen by kind. Only kind 4 acts: it moves the target's pager to index
 * without animation, and any other kind does nothing.
 */
package runnables

import net.jaltavia.color.chooser.ColorChooserView

/**
 * Work posted to a view's queue; kind 4 shows page index of the target ColorChooserView's pager.
 */
class PostRunnable(private val index: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            4 -> (target as ColorChooserView).binding.pager.setCurrentItem(index, false)
        }
    }
}
