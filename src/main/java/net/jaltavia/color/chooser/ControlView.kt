/*
 * Collects the chooser's color stream through ColorBinder, started on attach and stopped on
 * detach; each color updates chosenColor, the preview, the hex text, the alpha slider and the
 * slider's opaque backdrop. Typed hex is watched by HexInputWatcher.
 */
package net.jaltavia.color.chooser

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import app.colorchooser.HexInputWatcher
import binder.ColorBinder
import binding.ControlBinding
import kotlinx.coroutines.flow.FlowCollector
import net.jaltavia.timer.R

/**
 * The preview, hex field and alpha slider below the pager. chosenColor follows the chooser's color
 * stream and what is typed as hex.
 */
class ControlView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), FlowCollector<Int> {
    @JvmField
    val binding: ControlBinding

    @JvmField
    var chosenColor = 0

    /** The hex field's tints for valid and unparsable text. */
    @JvmField
    val validTint: ColorStateList = ColorStateList.valueOf(0xFF2E7D32.toInt())

    @JvmField
    val errorTint: ColorStateList = ColorStateList.valueOf(0xFFC62828.toInt())

    /** False only while this view writes the hex text itself, so that no edit is parsed back. */
    @JvmField
    var parsesEdits = true

    /** Behind the alpha slider: the color without its alpha. */
    @JvmField
    val opaqueColorDrawable = ColorDrawable()
    private val colorBinder = ColorBinder(this)
    private var withAlpha = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_color_control, this)
        binding = ControlBinding(requireViewById(R.id.preview), requireViewById(R.id.hex), requireViewById(R.id.alpha_slider))
        binding.hexField.addTextChangedListener(HexInputWatcher(this))
        binding.alphaSlider.background = opaqueColorDrawable
    }

    fun getColor(): Int = chosenColor

    fun setWithAlpha(withAlpha: Boolean) {
        // withAlpha is read at each emit, so changing it takes effect with the next color.
        this.withAlpha = withAlpha
        binding.alphaSlider.visibility = if (withAlpha) VISIBLE else GONE
    }

    override suspend fun emit(value: Int) {
        chosenColor = value
        binding.preview.setColor(value)
        // setText calls text watchers before returning, so the flag must be cleared first and
        // restored right after.
        parsesEdits = false
        // Without alpha only the low 24 bits are shown: 0x80336699 becomes 336699, and with alpha
        // 80336699.
        binding.hexField.setText(if (withAlpha) "%08X".format(value) else "%06X".format(value and 0xFFFFFF))
        parsesEdits = true
        // Color.alpha takes the top byte, 0 to 255, which matches the slider's range.
        binding.alphaSlider.value = Color.alpha(value)
        // The backdrop is the same color with alpha forced to 255.
        opaqueColorDrawable.color = ColorUtils.setAlphaComponent(value, 255)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        colorBinder.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        colorBinder.stop()
    }
}
