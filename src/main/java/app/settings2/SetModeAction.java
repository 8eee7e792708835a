package app.settings2;

import Z4.S;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.Mode;

/**
 * Saves the mode of the chosen tab.
 */
public final class SetModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final S viewModel;
    public final Mode mode;

    public SetModeAction(S viewModel, Mode mode, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetModeAction(viewModel, mode, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetModeAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.update(settings -> {
            settings.setMode(mode);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
