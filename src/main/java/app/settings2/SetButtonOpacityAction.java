package app.settings2;

import Z4.S;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves the button opacity, given in percent, as a fraction: 75 gives 0.75.
 */
public final class SetButtonOpacityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final S viewModel;
    public final int percent;

    public SetButtonOpacityAction(S viewModel, int percent, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.percent = percent;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetButtonOpacityAction(viewModel, percent, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetButtonOpacityAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.update(settings -> {
            settings.setButtonOpacity(percent / 100f);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
