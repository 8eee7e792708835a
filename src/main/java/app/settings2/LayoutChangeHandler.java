/*
 * Places a banner ad once the watched view has been laid out, because the ad is created with that
 * view's measured width. On the first layout change the handler removes itself and builds the
 * AdView through AdManager. It then stores the AdView in the activity, adds it to the binding's ad
 * container and starts loading it in the activity's lifecycle scope.
 */
package app.settings2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.AdLoadAction;
import ads.AdManager;

import adview.AdView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import net.jaltavia.timer.SettingsActivity;

/**
 * kind selects the behaviour. Only 0 is handled, and for it activity is cast to SettingsActivity.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object activity;

    public LayoutChangeHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        switch (kind) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                // The listener is removed first, so later layout passes do not create and add more
                // ad views.
                view.removeOnLayoutChangeListener(this);
                // view.getWidth() only has a real value after layout, which is why this work runs
                // from a layout-change callback.
                AdView adView = AdManager.createAdView(settingsActivity, view.getWidth());
                settingsActivity.adView = adView;
                // The banner wraps its content and is centred horizontally in the container.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                SettingsBinding binding = settingsActivity.binding;
                if (binding != null) {
                    ViewGroup container = binding.adContainer;
                    // If createAdView returned null, the code stops here with
                    // UninitializedPropertyAccessException naming adView, before anything is added
                    // to the container.
                    if (settingsActivity.adView != null) {
                        container.addView(adView, params);
                        AdManager adManager = settingsActivity.getAdManager();
                        AdView loadedAdView = settingsActivity.adView;
                        if (loadedAdView != null) {
                            // The load runs in the activity's lifecycleScope, so it is cancelled
                            // when the activity is destroyed. launch returns at once, and the
                            // handler does not wait for the ad.
                            BuildersKt.launch(
                                    LifecycleOwnerKt.getLifecycleScope(settingsActivity),
                                    EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT,
                                    new AdLoadAction(adManager, settingsActivity, loadedAdView, null)
                            );
                            return;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                    throw null;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
    }
}
