package binding

import android.view.View
import android.widget.TextView
import net.jaltavia.color.chooser.element.ColorSliderView

/** The views of SliderPanel's layout. */
class SliderBinding(
    @JvmField val root: View,
    @JvmField val blue: ColorSliderView,
    @JvmField val green: ColorSliderView,
    @JvmField val red: ColorSliderView,
    @JvmField val hintH: TextView,
    @JvmField val hintS: TextView,
    @JvmField val hintV: TextView,
)
