package app.settings2;

import Z4.S;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import model.OrientationItem;

/**
 * Saves the orientation item it is given.
 */
public final class SetColorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final S viewModel;
    public final OrientationItem item;

    public SetColorAction(S viewModel, OrientationItem item, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetColorAction(viewModel, item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetColorAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.update(settings -> {
            settings.setOrientation(item);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
