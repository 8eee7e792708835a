/*
 * Remembers the night bits of the starting configuration and, on each configuration change that
 * flips them, tells a new ThemeBroadcaster whether night mode is now on.
 */
package net.jaltavia.timer

import android.app.Application
import android.content.res.Configuration
import app.settings.ThemeBroadcaster

/**
 * Passes each change of the system's night mode to the themes of the live activities.
 */
class TimerApplication : Application() {
    private var nightMode = 0

    override fun onCreate() {
        super.onCreate()
        nightMode = nightMode(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newNightMode = nightMode(newConfig)
        if (newNightMode != nightMode) {
            nightMode = newNightMode
            ThemeBroadcaster().onThemeChanged(newNightMode == Configuration.UI_MODE_NIGHT_YES)
        }
    }

    /**
     * Masking leaves only the night bits, so changes to other uiMode bits, such as the UI mode
     * type, never trigger a broadcast.
     */
    private fun nightMode(configuration: Configuration) = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
