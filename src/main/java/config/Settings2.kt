/*
 * Every property reads SharedPreferences on each get and writes through edit, which applies the
 * change in memory at once and to disk later, so a read straight after a write sees the new value.
 */
package config

import android.content.Context
import androidx.core.content.edit
import model.Mode
import model.OrientationItem

/**
 * The saved settings, read from and written to shared preferences.
 */
class Settings2(context: Context) {
    /**
     * The keys below must stay as written; a changed key reads its default again.
     */
    private val preferences = context.getSharedPreferences("settings2", Context.MODE_PRIVATE)

    /**
     * Enums are saved by name: a stored name that matches no constant makes valueOf throw, and the
     * default constant is used only when the key is absent.
     */
    var mode: Mode
        get() = Mode.valueOf(preferences.getString("mode", Mode.CLOCK.name)!!)
        set(value) = preferences.edit { putString("mode", value.name) }
    var orientation: OrientationItem
        get() = OrientationItem.valueOf(preferences.getString("orientation", OrientationItem.AUTO.name)!!)
        set(value) = preferences.edit { putString("orientation", value.name) }
    /**
     * Volume defaults to 50; no range is checked on read or write.
     */
    var volume: Int
        get() = preferences.getInt("volume", 50)
        set(value) = preferences.edit { putInt("volume", value) }
    /**
     * Defaults are opaque colors as ARGB ints: 0xFFFFFFFF is white, which toInt makes -1, and
     * 0xFF000000 is black.
     */
    var foregroundColor: Int
        get() = preferences.getInt("foregroundColor", 0xFFFFFFFF.toInt())
        set(value) = preferences.edit { putInt("foregroundColor", value) }
    var backgroundColor: Int
        get() = preferences.getInt("backgroundColor", 0xFF000000.toInt())
        set(value) = preferences.edit { putInt("backgroundColor", value) }
    var hourEnabled: Boolean
        get() = preferences.getBoolean("hourEnabled", false)
        set(value) = preferences.edit { putBoolean("hourEnabled", value) }
    var hourFormat24: Boolean
        get() = preferences.getBoolean("hourFormat24", true)
        set(value) = preferences.edit { putBoolean("hourFormat24", value) }
    var millisecondEnabled: Boolean
        get() = preferences.getBoolean("millisecondEnabled", true)
        set(value) = preferences.edit { putBoolean("millisecondEnabled", value) }
    var secondEnabled: Boolean
        get() = preferences.getBoolean("secondEnabled", true)
        set(value) = preferences.edit { putBoolean("secondEnabled", value) }

    /** A fraction from 0 to 1. */
    var buttonOpacity: Float
        get() = preferences.getFloat("buttonOpacity", 0.5f)
        set(value) = preferences.edit { putFloat("buttonOpacity", value) }
    var fullscreen: Boolean
        get() = preferences.getBoolean("fullscreen", false)
        set(value) = preferences.edit { putBoolean("fullscreen", value) }
}
