/*
 * Looks up every view of the settings layout once, at construction, so a missing id fails at once
 * instead of at first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import net.jaltavia.color.chooser.element.PreviewView
import net.jaltavia.timer.R

/** The views of the settings screen's layout. */
class SettingsBinding(@JvmField val root: ViewGroup) {
    /**
     * requireViewById throws IllegalArgumentException when the id is not found under root.
     */
    @JvmField val clockTab: View = root.requireViewById(R.id.clockTab)
    @JvmField val stopwatchTab: View = root.requireViewById(R.id.stopwatchTab)
    @JvmField val timerTab: View = root.requireViewById(R.id.timerTab)
    @JvmField val foregroundColorView: PreviewView = root.requireViewById(R.id.foregroundColorView)
    @JvmField val backgroundColorView: PreviewView = root.requireViewById(R.id.backgroundColorView)
    @JvmField val hourSwitch: SwitchCompat = root.requireViewById(R.id.hourSwitch)
    @JvmField val hourFormatSwitch: SwitchCompat = root.requireViewById(R.id.hourFormatSwitch)
    @JvmField val millisecondSwitch: SwitchCompat = root.requireViewById(R.id.millisecondSwitch)
    @JvmField val secondSwitch: SwitchCompat = root.requireViewById(R.id.secondSwitch)
    @JvmField val fullscreenSwitch: SwitchCompat = root.requireViewById(R.id.fullscreenSwitch)
    @JvmField val volumeSeekBar: SeekBar = root.requireViewById(R.id.volumeSeekBar)
    @JvmField val volumeValue: TextView = root.requireViewById(R.id.volumeValue)
    @JvmField val opacitySeekBar: SeekBar = root.requireViewById(R.id.opacitySeekBar)
    @JvmField val opacityValue: TextView = root.requireViewById(R.id.opacityValue)
    @JvmField val orientationIcon: ImageView = root.requireViewById(R.id.orientationIcon)
    @JvmField val orientationLabel: TextView = root.requireViewById(R.id.orientationLabel)
    @JvmField val adContainer: LinearLayout = root.requireViewById(R.id.adContainer)

    companion object {
        // Inflating with no parent drops the layout root's own layout parameters, and the root
        // must be a ViewGroup or the cast throws; setContentView then gives it default ones.
        fun inflate(inflater: LayoutInflater) = SettingsBinding(inflater.inflate(R.layout.activity_settings, null) as ViewGroup)
    }
}
