/*
 * A SettingAction that writes one OrientationItem through the view model; Settings2 saves its
 * constant name, and the icon and label come from the enum when it is read back.
 */
package app.settings2;

import Z4.S;

import config.Settings2;

import kotlin.coroutines.Continuation;

import model.OrientationItem;

/**
 * Saves the orientation item it is given.
 */
public final class SetOrientationAction extends SettingAction {
    public final OrientationItem item;

    public SetOrientationAction(S viewModel, OrientationItem item, Continuation continuation) {
        super(viewModel, continuation);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run uses this copy, so item is carried over.
        return new SetOrientationAction(viewModel, item, continuation);
    }

    @Override
    final void save(Settings2 settings) {
        settings.setOrientation(item);
    }
}
