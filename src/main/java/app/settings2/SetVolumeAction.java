/*
 * A SettingAction that writes the volume unchanged as an int; no range is applied here, so the
 * caller's value is what Settings2 saves.
 */
package app.settings2;

import Z4.S;

import config.Settings2;

import kotlin.coroutines.Continuation;

/**
 * Saves the volume as the seek bar gives it.
 */
public final class SetVolumeAction extends SettingAction {
    public final int volume;

    public SetVolumeAction(S viewModel, int volume, Continuation continuation) {
        super(viewModel, continuation);
        this.volume = volume;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run uses this copy, so volume is carried over.
        return new SetVolumeAction(viewModel, volume, continuation);
    }

    @Override
    final void save(Settings2 settings) {
        settings.setVolume(volume);
    }
}
