package binding

import android.widget.ImageView
import android.widget.TextView

/**
 * The views of ClockView's layout, named by where they stand: left, center and right pairs, the
 * leading digit and colon before them, and the AM/PM label after them.
 */
class DigitViews(
    val amPm: TextView,
    val colon: ImageView,
    val leadingColon: ImageView,
    val centerOnes: ImageView,
    val centerTens: ImageView,
    val leftOnes: ImageView,
    val leftTens: ImageView,
    val rightOnes: ImageView,
    val rightTens: ImageView,
    val leadingDigit: ImageView,
)
