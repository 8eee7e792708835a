/*
 * Holds the settings screen's state as a StateFlow: update runs a change against holder.settings,
 * then re-reads every field into a fresh UiState.
 */
package Z4

import androidx.lifecycle.ViewModel
import app.settings.SettingsHolder
import app.settings2.UiState
import config.Settings2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The settings screen's view model: the saved settings as a UiState.
 */
class S(private val holder: SettingsHolder) : ViewModel() {
    private val mutableState = MutableStateFlow(read())
    val state: StateFlow<UiState> = mutableState

    /** Saves a change to the settings and publishes the new state. */
    fun update(change: (Settings2) -> Unit) {
        change(holder.settings)
        // UiState is a data class, so a change that leaves every field as it was yields an equal
        // state, which the StateFlow does not emit again.
        mutableState.value = read()
    }

    private fun read() = with(holder.settings) {
        UiState(
            mode, orientation, volume, foregroundColor, backgroundColor, hourEnabled, hourFormat24,
            millisecondEnabled, secondEnabled, buttonOpacity, fullscreen,
        )
    }
}
