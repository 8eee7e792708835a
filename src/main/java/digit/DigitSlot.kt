package digit

import android.view.View

/**
 * A view of ClockView and its size in shared units: columns wide and rows high.
 */
class DigitSlot(val view: View, val columns: Int, val rows: Int)
