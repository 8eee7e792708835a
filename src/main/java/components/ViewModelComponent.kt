/*
 * Maps a view model's fully qualified class name to a new instance; each S gets a new Settings2
 * over the same preferences file, and any other name throws.
 */
package components

import Z4.S
import android.content.Context
import androidx.lifecycle.ViewModel
import app.settings.SettingsHolder
import config.Settings2

/**
 * Builds the view models that HiltViewModelMap names, from the application's scope; the
 * activity-retained scope that createViewModelFactory hands in holds nothing they need, so it is
 * not kept.
 */
class ViewModelComponent(private val singletonComponent: Context, @Suppress("UNUSED_PARAMETER") retainedComponent: Any) {
    fun create(name: String): ViewModel = when (name) {
        "Z4.S" -> S(SettingsHolder(Settings2(singletonComponent)))
        else -> throw IllegalArgumentException("No view model named $name")
    }
}
