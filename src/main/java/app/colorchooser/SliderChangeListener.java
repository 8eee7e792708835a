/*
 * Fits ColorSliderView.setOnValueChanged: each change calls SliderPanel.applyColor with the panel
 * and the fromUser flag, and the new value itself is not passed on.
 */
package app.colorchooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Called with a slider's new value and whether the user moved it; index is 0 for red, 1 for green
 * and 2 for blue. Only a user's move sends the panel's color.
 */
public final class SliderChangeListener implements Function2 {
    public final SliderPanel panel;
    public final int index;

    public SliderChangeListener(SliderPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object fromUser) {
        // The cast assumes the second argument is a Boolean, as ColorSliderView's listener
        // supplies.
        SliderPanel.applyColor(panel, (Boolean) fromUser);
        return Unit.INSTANCE;
    }
}
