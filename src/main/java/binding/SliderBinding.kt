package binding

import android.view.View
import android.widget.TextView

/** The views of SliderPanel's layout. */
class SliderBinding(
    @JvmField val root: View,
    @JvmField val blue: View,
    @JvmField val green: View,
    @JvmField val red: View,
    @JvmField val hintH: TextView,
    @JvmField val hintS: TextView,
    @JvmField val hintV: TextView,
)
