/*
 * Pairs each orientation with drawable and string resource ids; constant order is the chooser
 * dialog's row order, and Settings2 saves the name.
 */
package model

import net.jaltavia.timer.R

/** The screen orientations offered, each with its icon and label. */
enum class OrientationItem(@JvmField val iconRes: Int, @JvmField val label: Int) {
    AUTO(R.drawable.ic_orientation_auto, R.string.orientation_auto),
    PORTRAIT(R.drawable.ic_orientation_portrait, R.string.orientation_portrait),
    LANDSCAPE(R.drawable.ic_orientation_landscape, R.string.orientation_landscape),
}
