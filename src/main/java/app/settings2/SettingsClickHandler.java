/*
 * Turns settings-screen callbacks into view-model updates, each launched as a coroutine in the
 * view model's viewModelScope. The kind given at construction selects the callback. Kind 0 takes
 * an OrientationItem, 1 takes a tab id that is matched against the three mode tabs, 2 takes a
 * volume, and any other kind takes a button-opacity value. Every kind returns Unit without waiting
 * for the launched work.
 */
package app.settings2;

import Z4.S;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.SettingsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.Mode;
import model.OrientationItem;

import net.jaltavia.timer.SettingsActivity;

import kotlin.Unit;

/**
 * One class serves several listeners. The caller must pass the value type that matches kind, or
 * the cast or the unboxing fails.
 */
public final class SettingsClickHandler implements Function1 {
    public final SettingsActivity activity;
    public final int kind;

    public SettingsClickHandler(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                OrientationItem item = (OrientationItem) value;
                // A null item is rejected before anything is launched.
                Intrinsics.checkNotNullParameter(item, "it");
                S viewModel = activity.getViewModel();
                // The Job that launch returns is not kept, so nothing here waits for or cancels
                // the update.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetOrientationAction(viewModel, item, null)
                );
                return unit;
            }

            case 1: {
                // Unboxing a null value throws NullPointerException.
                int id = (Integer) value;
                SettingsBinding binding = activity.binding;
                if (binding != null) {
                    Mode mode = null;
                    // Tabs are tested in the order clock, stopwatch, timer, and the first matching
                    // id wins. Example: an id equal to stopwatchTab.getId() fails the first test
                    // and yields Mode.STOPWATCH.
                    if (id == binding.clockTab.getId()) {
                        mode = Mode.CLOCK;
                    } else {
                        SettingsBinding stopwatchBinding = activity.binding;
                        if (stopwatchBinding != null) {
                            if (id == stopwatchBinding.stopwatchTab.getId()) {
                                mode = Mode.STOPWATCH;
                            } else {
                                SettingsBinding timerBinding = activity.binding;
                                if (timerBinding != null) {
                                    if (id == timerBinding.timerTab.getId()) {
                                        mode = Mode.TIMER;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }

                    // An id that matches no tab leaves mode null. Nothing is launched, and Unit is
                    // still returned.
                    if (mode != null) {
                        S viewModel = activity.getViewModel();
                        BuildersKt.launch(
                                ViewModelKt.getViewModelScope(viewModel),
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                new SetModeAction(viewModel, mode, null)
                        );
                    }
                    return unit;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            case 2: {
                // The volume is passed through unchanged; any range limit is left to
                // SetVolumeAction.
                int volume = (Integer) value;
                S viewModel = activity.getViewModel();
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetVolumeAction(viewModel, volume, null)
                );
                return unit;
            }

            // Every kind other than 0, 1 and 2 arrives here, and its value is treated as a button
            // opacity.
            default: {
                int opacity = (Integer) value;
                S viewModel = activity.getViewModel();
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new SetButtonOpacityAction(viewModel, opacity, null)
                );
                return unit;
            }
        }
    }
}
