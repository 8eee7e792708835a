/*
 * Calls loadAd on its banner as a suspend lambda: invoke binds a fresh copy to the continuation
 * and runs its body at once, and since the body never suspends, Unit comes back directly.
 */
package ads;

import adview.AdView;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Loads an ad into the banner, once it is in its container.
 */
public final class AdLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdManager adManager;
    public final Activity activity;
    public final AdView adView;

    public AdLoadAction(AdManager adManager, Activity activity, AdView adView, Continuation continuation) {
        super(2, continuation);
        this.adManager = adManager;
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The coroutine machinery runs the copy that create returns, so all three fields must be
        // carried over; the scope value is not used.
        return new AdLoadAction(adManager, activity, adView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdLoadAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        adView.loadAd();
        return Unit.INSTANCE;
    }
}
