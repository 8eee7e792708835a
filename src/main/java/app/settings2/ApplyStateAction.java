/*
 * Pushes one UiState snapshot into the settings screen's views. It is built as a suspend lambda:
 * create makes a fresh instance that holds the state, invoke runs that instance straight through,
 * and invokeSuspend writes the mode, colours, switch flags, opacity, volume, fullscreen flag and
 * orientation into activity.binding and activity.singleSelectMediator. It shares the activity's
 * initialProgressPending flag, so only the first state it applies moves the seek bars. A binding
 * or mediator that is still null stops the update with UninitializedPropertyAccessException, and
 * the writes made before that point stay in place.
 */
package app.settings2;

import android.transition.TransitionManager;
import android.view.View;

import kotlin.coroutines.Continuation;

import databinding.SettingsBinding;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import model.Mode;
import model.OrientationItem;

import net.jaltavia.timer.SettingsActivity;

import selection.SingleSelectMediator;

import kotlin.ResultKt;

import kotlin.Unit;

/**
 * Arity 2 goes to SuspendLambda because invoke takes two arguments: the state value and the
 * continuation.
 */
public final class ApplyStateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Nothing is owned here; every run reads and writes the activity's binding, mediator and
     * initialProgressPending.
     */
    public final SettingsActivity activity;
    /**
     * Holds the value passed to create. invokeSuspend casts it to UiState, so a value of any other
     * type fails with ClassCastException.
     */
    public Object state;

    /**
     * The continuation is handed to SuspendLambda. state stays null until create fills it.
     */
    public ApplyStateAction(SettingsActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each value gets its own instance and its own state field, so two runs never overwrite each
     * other's snapshot.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ApplyStateAction action = new ApplyStateAction(activity, continuation);
        action.state = value;
        return action;
    }

    /**
     * Whatever invokeSuspend returns is ignored, and this always yields Unit. b must be a
     * Continuation or the cast fails. invokeSuspend has no suspension point, so the whole UI
     * update finishes inside this call or throws out of it.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        ApplyStateAction action = (ApplyStateAction) create(a, (Continuation) b);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The cast runs first. throwOnFailure then rethrows if result holds a failure, and it does
        // so before any view changes.
        UiState state = (UiState) this.state;
        ResultKt.throwOnFailure(result);
        Mode mode = state.mode;
        OrientationItem orientation = state.orientation;
        int volumeProgress = state.volume;
        View tabView;

        // Picks the tab view by enum ordinal: 0 gives clockTab, 1 gives stopwatchTab and 2 gives
        // timerTab. If a Mode constant is added without a case here, every state that carries it
        // throws NoWhenBranchMatchedException.
        switch (mode.ordinal()) {
            case 0:
                SettingsBinding clockBinding = activity.binding;
                if (clockBinding != null) {
                    tabView = clockBinding.clockTab;
                    break;
                }
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. The same pair follows every null check below.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                SettingsBinding stopwatchBinding = activity.binding;
                if (stopwatchBinding != null) {
                    tabView = stopwatchBinding.stopwatchTab;
                    break;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                SettingsBinding timerBinding = activity.binding;
                if (timerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                tabView = timerBinding.timerTab;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // If the mediator was never set, the update stops here, before any colour or switch
        // changes, and the exception names singleSelectMediator.
        SingleSelectMediator mediator = activity.singleSelectMediator;
        if (mediator != null) {
            mediator.select(tabView);
            // Each step reads activity.binding again instead of keeping one local copy. A null at
            // any step throws and leaves the earlier writes in place.
            SettingsBinding binding = activity.binding;
            if (binding != null) {
                binding.foregroundColorView.setColor(state.foregroundColor);
                binding = activity.binding;
                if (binding != null) {
                    binding.backgroundColorView.setColor(state.backgroundColor);
                    binding = activity.binding;
                    if (binding != null) {
                        binding.hourSwitch.setChecked(state.hourEnabled);
                        binding = activity.binding;
                        if (binding != null) {
                            binding.hourFormatSwitch.setChecked(state.hourFormat24);
                            binding = activity.binding;
                            if (binding != null) {
                                binding.millisecondSwitch.setChecked(state.millisecondEnabled);
                                binding = activity.binding;
                                if (binding != null) {
                                    binding.secondSwitch.setChecked(state.secondEnabled);
                                    // Multiplies the opacity by 100 and truncates toward zero.
                                    // Example: 0.555 gives 55.5, which casts to 55; 1.0 gives 100.
                                    int opacityPercent = (int) (state.buttonOpacity * 100f);
                                    // The seek bars are positioned only on the first state received.
                                    if (activity.initialProgressPending) {
                                        // The flag is cleared before the bars are set. Even if a
                                        // later step throws, later states will not position the
                                        // bars again.
                                        activity.initialProgressPending = false;
                                        binding = activity.binding;
                                        if (binding != null) {
                                            binding.opacitySeekBar.setProgress(opacityPercent);
                                            binding = activity.binding;
                                            if (binding != null) {
                                                binding.volumeSeekBar.setProgress(volumeProgress);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }

                                    // These labels are refreshed on every state. After the first
                                    // run they follow the state, while the bars are left where
                                    // they are.
                                    binding = activity.binding;
                                    if (binding != null) {
                                        // Example: opacityPercent 55 produces the text 55%,
                                        // because %% writes a literal percent sign. String.format
                                        // uses the default locale, so the digits may be localized.
                                        binding.opacityValue.setText(String.format("%d%%", opacityPercent));
                                        binding = activity.binding;
                                        if (binding != null) {
                                            binding.volumeValue.setText(String.format("%d", volumeProgress));
                                            binding = activity.binding;
                                            if (binding != null) {
                                                binding.fullscreenSwitch.setChecked(state.fullscreen);
                                                binding = activity.binding;
                                                if (binding != null) {
                                                    // The icon resource and the label both come from the
                                                    // same OrientationItem, so they describe the same
                                                    // orientation.
                                                    binding.orientationIcon.setImageResource(orientation.iconRes);
                                                    binding = activity.binding;
                                                    if (binding != null) {
                                                        binding.orientationLabel.setText(orientation.label);
                                                        binding = activity.binding;
                                                        if (binding != null) {
                                                            // beginDelayedTransition records the root's current
                                                            // layout and animates the changes made after it in
                                                            // the next frame. A null transition selects the
                                                            // default transition. The colour and switch changes
                                                            // above are made before this call, so they are
                                                            // applied without animation.
                                                            TransitionManager.beginDelayedTransition(binding.root, null);
                                                            binding = activity.binding;
                                                            if (binding != null) {
                                                                // In CLOCK mode hourFormatSwitch and secondSwitch are shown and
                                                                // hourSwitch and millisecondSwitch are hidden; in
                                                                // every other mode it is the reverse. These changes
                                                                // come after the transition call above.
                                                                binding.hourSwitch
                                                                        .setVisibility(mode != Mode.CLOCK ? View.VISIBLE : View.GONE);
                                                                SettingsBinding visibilityBinding = activity.binding;
                                                                if (visibilityBinding != null) {
                                                                    visibilityBinding.hourFormatSwitch
                                                                            .setVisibility(mode == Mode.CLOCK ? View.VISIBLE : View.GONE);
                                                                    visibilityBinding = activity.binding;
                                                                    if (visibilityBinding != null) {
                                                                        visibilityBinding.millisecondSwitch
                                                                                .setVisibility(mode != Mode.CLOCK ? View.VISIBLE : View.GONE);
                                                                        visibilityBinding = activity.binding;
                                                                        if (visibilityBinding != null) {
                                                                            visibilityBinding.secondSwitch
                                                                                    .setVisibility(mode != Mode.CLOCK ? View.GONE : View.VISIBLE);
                                                                            // This is the only normal exit; every other path
                                                                            // throws.
                                                                            return Unit.INSTANCE;
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("singleSelectMediator");
            throw null;
        }
    }
}
