package binding

import androidx.viewpager2.widget.ViewPager2
import net.jaltavia.color.chooser.ControlView

/** The views of ColorChooserView's layout: the pager of panels and the ControlView below it. */
class ChooserBinding(@JvmField val pager: ViewPager2, @JvmField val control: ControlView)
