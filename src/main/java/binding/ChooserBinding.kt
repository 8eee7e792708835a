package binding

import android.view.View

/** The views of ColorChooserView's layout: y the pager of panels, control the ControlView. */
class ChooserBinding(@JvmField val y: View, @JvmField val control: View)
