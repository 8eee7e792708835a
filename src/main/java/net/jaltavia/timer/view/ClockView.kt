/*
 * Renders a clock or elapsed-time readout from digit images, two colons and an AM/PM label
 * inflated from a layout. showTime and showDuration split a millisecond value into one digit per
 * slot, and setDigitVisibility shows or hides slots. Those visibility flags then decide which hour
 * field showTime reads, how showDuration splits its highest digits, and how many columns onMeasure
 * divides the width among. onMeasure sizes every slot from one shared unit so the readout scales
 * to its bounds.
 */
package net.jaltavia.timer.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import binding.DigitViews
import digit.DigitSlot
import net.jaltavia.timer.R
import java.util.Calendar

/**
 * カウンター時表示を行うView。
 *
 * @constructor コンストラクタ。
 * @param context Context
 * @param set AttributeSet
 */
class ClockView(context: Context, set: AttributeSet?) : LinearLayout(context, set, 0, 0) {
    /**
     * Shared across showTime calls, and each call overwrites its time.
     */
    private val calendar = Calendar.getInstance()
    private val digits: DigitViews
    /**
     * Each slot pairs a view with its size in columns and rows for onMeasure, and the AM/PM label
     * has no slot.
     */
    private val slots: List<DigitSlot>

    /**
     * 表示するミリ秒時刻を設定する。
     */
    fun showTime(time: Long) {
        calendar.timeInMillis = time
        // Each pair writes the ones digit first and then divides by 10 for the tens, so 37 seconds
        // gives 7 and then 3.
        var unit = calendar.get(Calendar.SECOND)
        setDigit(digits.rightOnes, unit)
        unit /= 10
        setDigit(digits.rightTens, unit)

        unit = calendar.get(Calendar.MINUTE)
        setDigit(digits.centerOnes, unit)
        unit /= 10
        setDigit(digits.centerTens, unit)

        // A visible AM/PM label selects HOUR (0–11) over HOUR_OF_DAY (0–23).
        val field = if (digits.amPm.visibility == VISIBLE) {
            Calendar.HOUR
        } else {
            Calendar.HOUR_OF_DAY
        }
        unit = calendar.get(field)
        setDigit(digits.leftOnes, unit)
        unit /= 10
        setDigit(digits.leftTens, unit)
        digits.amPm.setText(if (calendar.get(Calendar.AM_PM) == Calendar.AM) R.string.am else R.string.pm)
    }

    /**
     * 表示するミリ秒時間を設定する。
     */
    fun showDuration(time: Long) {
        // time : ms
        val duration = time / 10 // duration : cs
        // setDigitLong keeps each quotient modulo 10, so 125,430 ms becomes 12,543 cs and gives 3
        // and 4 on the right, then 5 and 0 for seconds and 2 for minutes.
        setDigitLong(digits.rightOnes, duration)
        setDigitLong(digits.rightTens, duration / 10)
        setDigitLong(digits.centerOnes, duration / 100)
        setDigitLong(digits.centerTens, duration / 1000 % 6)
        setDigitLong(digits.leftOnes, duration / 6000)
        // With the leading digit shown, the left pair holds minutes modulo 60 and the leading
        // digit holds hours (360,000 cs each). Otherwise the left pair takes all the minutes, and
        // its tens digit wraps after 99.
        if (digits.leadingDigit.visibility == VISIBLE) {
            setDigitLong(digits.leftTens, duration / 60000 % 6)
            setDigitLong(digits.leadingDigit, duration / 360000)
        } else {
            setDigitLong(digits.leftTens, duration / 60000)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        // Slots get fixed pixel sizes only when both dimensions are bounded, and otherwise every
        // slot falls back to WRAP_CONTENT.
        if (wMode != MeasureSpec.UNSPECIFIED && hMode != MeasureSpec.UNSPECIFIED) {
            var wDec = 0
            // The label's width and its horizontal margins come off the available width before
            // that width is shared among the slots.
            if (digits.amPm.visibility == VISIBLE) {
                val margin = digits.amPm.layoutParams as MarginLayoutParams
                wDec += margin.width + margin.marginStart + margin.marginEnd
            }
            val width = MeasureSpec.getSize(widthMeasureSpec) - wDec
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // width units of the visible slots, height units of all slots
            val columns = slots.filterTo(ArrayList()) { it.view.visibility == VISIBLE }.sumOf { it.columns }
            val rows = slots.maxOf { it.rows }
            // Taking the smaller of the per-column and per-row sizes makes every slot fit both
            // ways, so if the visible columns sum to 20 and the tallest slot has 4 rows, a 600×100
            // spec gives min(30, 25) = 25 px.
            val unit = (width / columns).coerceAtMost(height / rows)
            for (slot in slots) {
                val view = slot.view
                val params = view.layoutParams as LayoutParams
                params.width = slot.columns * unit
                params.height = slot.rows * unit
                view.layoutParams = params
            }
        } else {
            for (slot in slots) {
                val view = slot.view
                val params = view.layoutParams as LayoutParams
                params.width = LayoutParams.WRAP_CONTENT
                params.height = LayoutParams.WRAP_CONTENT
                view.layoutParams = params
            }
        }
        // Runs after the params change so that LinearLayout measures the children at their new
        // sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * テキストカラーを変更する。
     */
    fun setColor(@ColorInt color: Int) {
        // Digit images get both a background tint and a color filter, the colons only the filter,
        // and the label its text color.
        val list = ColorStateList.valueOf(color)
        digits.rightOnes.backgroundTintList = list
        digits.rightTens.backgroundTintList = list
        digits.centerOnes.backgroundTintList = list
        digits.centerTens.backgroundTintList = list
        digits.leftOnes.backgroundTintList = list
        digits.leftTens.backgroundTintList = list
        digits.leadingDigit.backgroundTintList = list
        digits.rightOnes.setColorFilter(color)
        digits.rightTens.setColorFilter(color)
        digits.centerOnes.setColorFilter(color)
        digits.centerTens.setColorFilter(color)
        digits.leftOnes.setColorFilter(color)
        digits.leftTens.setColorFilter(color)
        digits.leadingDigit.setColorFilter(color)
        digits.colon.setColorFilter(color)
        digits.leadingColon.setColorFilter(color)
        digits.amPm.setTextColor(color)
    }

    /**
     * Throws with the resource name when the inflated layout lacks the ID, so init stops at once
     * on a layout that does not match.
     */
    private fun <T : View> requireChild(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    companion object {
        private const val BIT_USE_COMMON = 1
        private const val BIT_USE_12_HOUR = 4

        private fun setDigit(view: ImageView, unit: Int) {
            view.setImageResource(digitResource(unit % 10))
        }

        private fun setDigitLong(view: ImageView, unit: Long) {
            view.setImageResource(digitResource((unit % 10).toInt()))
        }

        // Any value outside 1–9, including 0 and the negative remainder of a negative input, maps
        // to the zero image.
        private fun digitResource(unit: Int): Int = when (unit) {
            1 -> R.drawable.ic_1_black_24px
            2 -> R.drawable.ic_2_black_24px
            3 -> R.drawable.ic_3_black_24px
            4 -> R.drawable.ic_4_black_24px
            5 -> R.drawable.ic_5_black_24px
            6 -> R.drawable.ic_6_black_24px
            7 -> R.drawable.ic_7_black_24px
            8 -> R.drawable.ic_8_black_24px
            9 -> R.drawable.ic_9_black_24px
            else -> R.drawable.ic_0_black_24px
        }

        /**
         * BitFieldにそって表示領域の可視/不可視を設定する。
         */
        @JvmStatic
        fun ClockView.setDigitVisibility(
            isCommon: Boolean,
            useLongValue: Boolean,
            use12Hour: Boolean,
            option: Int,
        ) {
            // Bit 1 of option hides the leading digit and its colon whatever isCommon says. Bit 4
            // hides the AM/PM label, and without it the label is hidden when use12Hour is true.
            val visibleCommon = if (option and BIT_USE_COMMON != 0) false else isCommon
            val hideAmPm = if (option and BIT_USE_12_HOUR != 0) true else use12Hour
            digits.leadingDigit.visibility = if (visibleCommon) VISIBLE else GONE
            digits.leadingColon.visibility = if (visibleCommon) VISIBLE else GONE
            // Hiding the right pair also lowers the column total that onMeasure divides the width
            // by.
            digits.rightTens.visibility = if (useLongValue) VISIBLE else GONE
            digits.rightOnes.visibility = if (useLongValue) VISIBLE else GONE
            digits.amPm.visibility = if (hideAmPm) GONE else VISIBLE
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
        // The layout must be inflated into this view before requireChild looks the children up.
        LayoutInflater.from(context).inflate(R.layout.view_clock, this)
        digits = DigitViews(
            amPm = requireChild(R.id.AMPM),
            colon = requireChild(R.id.Colon12),
            leadingColon = requireChild(R.id.Colon24),
            centerOnes = requireChild(R.id.minuteOnesDigit),
            centerTens = requireChild(R.id.minuteTensDigit),
            leftOnes = requireChild(R.id.hourOnesDigit),
            leftTens = requireChild(R.id.hourTensDigit),
            rightOnes = requireChild(R.id.secondOnesDigit),
            rightTens = requireChild(R.id.secondTensDigit),
            leadingDigit = requireChild(R.id.hundredsDigit),
        )
        slots = listOf(
            DigitSlot(digits.leadingDigit, 3, 4),
            DigitSlot(digits.leadingColon, 3, 1),
            DigitSlot(digits.leftTens, 3, 4),
            DigitSlot(digits.leftOnes, 3, 4),
            DigitSlot(digits.colon, 3, 1),
            DigitSlot(digits.centerTens, 3, 4),
            DigitSlot(digits.centerOnes, 3, 4),
            DigitSlot(digits.rightTens, 1, 4),
            DigitSlot(digits.rightOnes, 1, 4),
        )
    }
}
