/*
 * Wraps SeekBar with a 0..255 range and a lambda listener; only one listener is held, since each
 * setOnValueChanged replaces the last.
 */
package net.jaltavia.color.chooser.element

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A slider for one 0-255 color channel. The listener gets each new value and whether the user
 * moved the slider; values set from code report false.
 */
class ColorSliderView(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    var value: Int
        get() = progress
        set(value) {
            // SeekBar clamps progress to 0..max, so 300 becomes 255 and -5 becomes 0.
            progress = value
        }

    init {
        max = 255
    }

    fun setOnValueChanged(listener: (Int, Boolean) -> Any?) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The listener's return value is ignored.
                listener(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
