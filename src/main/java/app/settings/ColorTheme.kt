/*
 * Sets AppCompat's per-activity night mode from a flag; AppCompat may recreate the activity when
 * the mode it applies changes.
 */
package app.settings

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/**
 * Themes one activity dark or light, through AppCompat's night mode.
 */
class ColorTheme(private val activity: AppCompatActivity) {
    fun apply(dark: Boolean) {
        activity.delegate.localNightMode =
            if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    }
}
