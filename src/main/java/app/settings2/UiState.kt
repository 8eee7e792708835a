package app.settings2

import model.Mode
import model.OrientationItem

/** What the settings screen shows. */
data class UiState(
    @JvmField val mode: Mode,
    @JvmField val orientation: OrientationItem,
    @JvmField val volume: Int,
    @JvmField val foregroundColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val hourEnabled: Boolean,
    @JvmField val hourFormat24: Boolean,
    @JvmField val millisecondEnabled: Boolean,
    @JvmField val secondEnabled: Boolean,
    @JvmField val buttonOpacity: Float,
    @JvmField val fullscreen: Boolean,
)
