package app.settings2;

import Z4.S;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves the volume as the seek bar gives it.
 */
public final class SetVolumeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final S viewModel;
    public final int volume;

    public SetVolumeAction(S viewModel, int volume, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.volume = volume;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetVolumeAction(viewModel, volume, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetVolumeAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        viewModel.update(settings -> {
            settings.setVolume(volume);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
