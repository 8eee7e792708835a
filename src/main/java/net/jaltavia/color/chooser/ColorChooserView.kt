/*
 * Inflates the chooser layout into itself, gives the pager one panel per tab id and sets the
 * control's alpha mode; once laid out, ScrollToTabListener gets the initial tab. The color stream
 * is created here, and descendant views find it through ColorBinder, which walks up to this
 * provider.
 */
package net.jaltavia.color.chooser

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.colorchooser.ColorStreamProvider
import app.colorchooser.ScrollToTabListener
import app.colorchooser.SliderPanel
import binding.ChooserBinding
import kotlinx.coroutines.flow.MutableStateFlow
import net.jaltavia.timer.R

/**
 * A pager with one SliderPanel for each tab id, above a ControlView. The panels and the control
 * follow the color stream; the control holds the chosen color.
 */
class ColorChooserView(
    context: Context,
    @ColorInt initialColor: Int,
    withAlpha: Boolean,
    initialTab: Int,
    @JvmField val tabIds: IntArray,
) : LinearLayout(context), ColorStreamProvider {
    @JvmField
    val binding: ChooserBinding
    /**
     * Seeded with the initial color, so the control shows it as soon as its ColorBinder starts.
     */
    private val colorStream = MutableStateFlow(initialColor)

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_color_chooser, this)
        binding = ChooserBinding(requireViewById(R.id.pager), requireViewById(R.id.control))
        binding.pager.adapter = PanelAdapter(tabIds.size)
        binding.control.setWithAlpha(withAlpha)
        addOnLayoutChangeListener(ScrollToTabListener(this, initialTab))
    }

    override fun getColorStream(): MutableStateFlow<Int> = colorStream

    /**
     * The chosen color is read from the control, not from the stream.
     */
    fun getColor(): Int = binding.control.getColor()

    private class PanelAdapter(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val panel = SliderPanel(parent.context)
            // ViewPager2 requires each page to fill it, hence MATCH_PARENT in both directions.
            panel.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(panel) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount() = count
    }
}
