/*
 * Binds the settings layout, wires each control to a write through S, and collects S's state to
 * redraw the views. Writes go through S.update, directly or through the SettingsClickHandler
 * variants, so each change re-reads the saved settings into a new UiState that the collector
 * applies. Colors come back from the chooser dialog as fragment results.
 */
package net.jaltavia.timer

import Z4.ActivityComponentImpl
import Z4.S
import adview.AdView
import ads.AdManager
import android.os.Bundle
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.colorchooser.ColorChooserDialogs
import app.settings.ColorStore
import app.settings.ColorTheme
import app.settings2.ApplyStateAction
import app.settings2.LayoutChangeHandler
import app.settings2.SettingsClickHandler
import app.settings2.UiState
import app.settings2.ViewClickHandler
import app.util.AppCompatUtils
import chooser.OrientationChooserController
import config.Settings2
import databinding.SettingsBinding
import host.FragmentHost
import kotlinx.coroutines.launch
import listeners.OrientationChooserListener
import model.OrientationItem
import selection.SingleSelectMediator

/**
 * The settings screen, and the app's launcher.
 */
class SettingsActivity : AppCompatActivity(), FragmentHost {
    @JvmField
    var binding: SettingsBinding? = null

    @JvmField
    var singleSelectMediator: SingleSelectMediator? = null

    /** True until the first state has positioned the seek bars. */
    @JvmField
    var initialProgressPending = true

    @JvmField
    var adView: AdView? = null
    val adManager = AdManager()
    /**
     * Lazy, so the provider is built at first use in onCreate, once the activity is attached; it
     * uses the factory from defaultViewModelProviderFactory below.
     */
    val viewModel: S by lazy { ViewModelProvider(this)[S::class.java] }
    /**
     * One component per activity instance; generatedComponent hands out this same object each
     * time.
     */
    private val component by lazy { ActivityComponentImpl(applicationContext, this) }

    override fun generatedComponent(): Any = component

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppCompatUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before anything else and removed in onDestroy, so the store holds this
        // activity only while it lives.
        ColorStore.register(this, ColorTheme(this))
        val binding = SettingsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        val tabs = listOf(binding.clockTab, binding.stopwatchTab, binding.timerTab)
        val mediator = SingleSelectMediator(tabs, SettingsClickHandler(this, 1))
        singleSelectMediator = mediator
        for (tab in tabs) {
            tab.setOnClickListener(ViewClickHandler(0, mediator, tab))
        }
        onUserProgress(binding.volumeSeekBar, SettingsClickHandler(this, 2))
        onUserProgress(binding.opacitySeekBar, SettingsClickHandler(this, 3))

        val orientations = OrientationChooserController(this, OrientationItem.entries)
        orientations.listener = OrientationChooserListener { item ->
            SettingsClickHandler(this, 0).invoke(item)
            // The dialog is dismissed after the choice is handed on.
            orientations.dismiss()
        }
        binding.orientationIcon.setOnClickListener { orientations.show() }
        binding.orientationLabel.setOnClickListener { orientations.show() }

        // These listeners also fire when the checked state is set from code; writing back an
        // unchanged value gives an equal UiState, which the StateFlow does not emit again.
        binding.hourSwitch.setOnCheckedChangeListener { _, checked -> viewModel.update { it.hourEnabled = checked } }
        binding.hourFormatSwitch.setOnCheckedChangeListener { _, checked -> viewModel.update { it.hourFormat24 = checked } }
        binding.millisecondSwitch.setOnCheckedChangeListener { _, checked -> viewModel.update { it.millisecondEnabled = checked } }
        binding.secondSwitch.setOnCheckedChangeListener { _, checked -> viewModel.update { it.secondEnabled = checked } }
        binding.fullscreenSwitch.setOnCheckedChangeListener { _, checked -> viewModel.update { it.fullscreen = checked } }

        binding.foregroundColorView.setOnClickListener {
            // The dialog opens on the color currently in the state.
            ColorChooserDialogs.show(this, FOREGROUND, viewModel.state.value.foregroundColor)
        }
        binding.backgroundColorView.setOnClickListener {
            ColorChooserDialogs.show(this, BACKGROUND, viewModel.state.value.backgroundColor)
        }
        // Registered in every onCreate with this activity as lifecycle owner, so a result arriving
        // after recreation still reaches a listener.
        onColorChosen(FOREGROUND) { settings, color -> settings.foregroundColor = color }
        onColorChosen(BACKGROUND) { settings, color -> settings.backgroundColor = color }

        binding.adContainer.addOnLayoutChangeListener(LayoutChangeHandler(0, this))

        @Suppress("UNCHECKED_CAST")
        val applyState = ApplyStateAction(this, null) as suspend (UiState) -> Unit
        // lifecycleScope ends this collection when the activity is destroyed; a StateFlow gives
        // the current state first, so the screen is filled at once.
        lifecycleScope.launch { viewModel.state.collect { applyState(it) } }
    }

    override fun onDestroy() {
        super.onDestroy()
        ColorStore.unregister(this)
    }

    private fun onUserProgress(seekBar: SeekBar, handler: SettingsClickHandler) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set from code arrives with fromUser false and is ignored, so applying
                // state does not write it back.
                if (fromUser) {
                    handler.invoke(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun onColorChosen(key: String, save: (Settings2, Int) -> Unit) {
        supportFragmentManager.setFragmentResultListener(key, this) { _, result ->
            if (!result.getBoolean("RESULT_KEY_CANCEL")) {
                viewModel.update { save(it, result.getInt("RESULT_KEY_COLOR")) }
            }
        }
    }

    companion object {
        /**
         * The same key is passed to the dialog and to its result listener.
         */
        private const val FOREGROUND = "foregroundColor"
        private const val BACKGROUND = "backgroundColor"
    }
}
