/*
 * Shared body of the setting actions: a subclass supplies create, which copies its value into a
 * fresh instance, and save, which writes that value into Settings2. invokeSuspend hands save to
 * S.update, so the write and the state refresh happen together, without suspending.
 */
package app.settings2;

import Z4.S;

import config.Settings2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda, run like ApplyStateAction, that saves one setting through the view model and
 * so publishes the new state.
 */
abstract class SettingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final S viewModel;

    SettingAction(S viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public abstract Continuation create(Object value, Continuation continuation);

    abstract void save(Settings2 settings);

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke always runs a new instance from create, which is why each subclass's create must
        // copy its own field.
        return ((SettingAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.update(settings -> {
            save(settings);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
