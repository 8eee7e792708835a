package binding

import android.widget.EditText
import net.jaltavia.color.chooser.element.ColorSliderView
import net.jaltavia.color.chooser.element.PreviewView

/** The views of ControlView's layout. */
class ControlBinding(@JvmField val preview: PreviewView, @JvmField val hexField: EditText, @JvmField val alphaSlider: ColorSliderView)
