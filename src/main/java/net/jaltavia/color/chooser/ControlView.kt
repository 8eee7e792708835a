package net.jaltavia.color.chooser

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import app.colorchooser.HexInputWatcher
import binder.ColorBinder
import binding.ControlBinding
import kotlinx.coroutines.flow.FlowCollector
import net.jaltavia.color.chooser.element.ColorSliderView
import net.jaltavia.color.chooser.element.PreviewView
import net.jaltavia.timer.R

/**
 * The preview, hex field and alpha slider below the pager. T is the chosen color: it follows the
 * chooser's color stream and what is typed as hex.
 */
class ControlView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), FlowCollector<Int> {
    @JvmField
    val S: ControlBinding

    @JvmField
    var T = 0

    /** The hex field's tints for valid and unparsable text. */
    @JvmField
    val M: ColorStateList = ColorStateList.valueOf(0xFF2E7D32.toInt())

    @JvmField
    val N: ColorStateList = ColorStateList.valueOf(0xFFC62828.toInt())

    /** False only while this view writes the hex text itself, so that no edit is parsed back. */
    @JvmField
    var O = true

    /** Behind the alpha slider: the color without its alpha. */
    @JvmField
    val L = ColorDrawable()
    private val colorBinder = ColorBinder(this)
    private var withAlpha = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_color_control, this)
        S = ControlBinding(requireViewById<View>(R.id.preview), requireViewById<View>(R.id.hex), requireViewById<View>(R.id.alpha_slider))
        (S.x as EditText).addTextChangedListener(HexInputWatcher(this))
        S.y.background = L
    }

    fun getColor(): Int = T

    fun setWithAlpha(withAlpha: Boolean) {
        this.withAlpha = withAlpha
        S.y.visibility = if (withAlpha) VISIBLE else GONE
    }

    override suspend fun emit(value: Int) {
        T = value
        (S.w as PreviewView).setColor(value)
        O = false
        (S.x as EditText).setText(if (withAlpha) "%08X".format(value) else "%06X".format(value and 0xFFFFFF))
        O = true
        (S.y as ColorSliderView).value = Color.alpha(value)
        L.color = ColorUtils.setAlphaComponent(value, 255)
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
