/*
 * Shows a color by setting it as the background, so any earlier background drawable is replaced.
 */
package net.jaltavia.color.chooser.element

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/** Shows one color over its whole area. */
class PreviewView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun setColor(@ColorInt color: Int) = setBackgroundColor(color)
}
