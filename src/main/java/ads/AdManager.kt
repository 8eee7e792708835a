/*
 * Sizes a banner in pixels: the 50 dp height is multiplied by screen density and truncated, so
 * density 2.75 gives 137.5, then 137.
 */
package ads

import adview.AdView
import android.app.Activity

/**
 * Makes the settings screen's banner.
 */
class AdManager {
    companion object {
        /** A banner as wide as the container, at the standard banner height of 50 dp. */
        @JvmStatic
        fun createAdView(activity: Activity, width: Int): AdView =
            AdView(activity, width, (50 * activity.resources.displayMetrics.density).toInt())
    }
}
