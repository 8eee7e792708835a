/*
 * A SettingAction that carries the seek bar's percent and writes it as a float fraction.
 */
package app.settings2;

import Z4.S;

import config.Settings2;

import kotlin.coroutines.Continuation;

/**
 * Saves the button opacity, given in percent, as a fraction: 75 gives 0.75.
 */
public final class SetButtonOpacityAction extends SettingAction {
    public final int percent;

    public SetButtonOpacityAction(S viewModel, int percent, Continuation continuation) {
        super(viewModel, continuation);
        this.percent = percent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run works on this copy, so percent must be carried over.
        return new SetButtonOpacityAction(viewModel, percent, continuation);
    }

    @Override
    final void save(Settings2 settings) {
        // Dividing by 100f keeps the fraction; integer division would turn every value below 100
        // into 0.
        settings.setButtonOpacity(percent / 100f);
    }
}
