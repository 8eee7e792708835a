/*
 * A SettingAction that writes one Mode through the view model; Settings2 stores it under its
 * constant name, so the screen's state then shows it.
 */
package app.settings2;

import Z4.S;

import config.Settings2;

import kotlin.coroutines.Continuation;

import model.Mode;

/**
 * Saves the mode of the chosen tab.
 */
public final class SetModeAction extends SettingAction {
    public final Mode mode;

    public SetModeAction(S viewModel, Mode mode, Continuation continuation) {
        super(viewModel, continuation);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run uses this copy, so mode is carried over.
        return new SetModeAction(viewModel, mode, continuation);
    }

    @Override
    final void save(Settings2 settings) {
        settings.setMode(mode);
    }
}
