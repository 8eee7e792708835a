package binding

import android.view.View

/** The views of ControlView's layout: w the preview, x the hex field, y the alpha slider. */
class ControlBinding(@JvmField val w: View, @JvmField val x: View, @JvmField val y: View)
