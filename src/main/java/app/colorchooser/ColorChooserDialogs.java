/*
 * Opens the color chooser as a dialog with fixed arguments: no alpha, first tab and the three tab
 * IDs, with only the request key and initial color varying per call.
 */
package app.colorchooser;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class ColorChooserDialogs {
    /**
     * Sent as KEY_TABS, so every dialog opened here offers the same three tabs.
     */
    public static final int[] tabIds = {0, 1, 2};

    /**
     * カラーピッカーをダイアログとして表示する。
     * 同じタグのダイアログが既にあるか、状態が保存済みの場合は何もしない。
     *
     * @param activity ダイアログを表示するアクティビティ
     * @param key リクエストキー
     * @param initialColor 初期色
     */
    public static void show(AppCompatActivity activity, String key, int initialColor) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        Bundle arguments = BundleKt.bundleOf(
            new Pair("KEY_REQUEST_KEY", key),
            new Pair("KEY_INITIAL_COLOR", initialColor),
            new Pair("KEY_WITH_ALPHA", false),
            new Pair("KEY_INITIAL_TAB", 0),
            new Pair("KEY_TABS", tabIds)
        );
        // Skips a duplicate while a fragment tagged ColorChooserDialog exists, and skips after
        // state is saved, when committing the show transaction would throw IllegalStateException.
        if (fragmentManager.findFragmentByTag("ColorChooserDialog") != null || fragmentManager.isStateSaved()) {
            return;
        }
        ColorChooserDialog colorChooserDialog = new ColorChooserDialog();
        colorChooserDialog.setArguments(arguments);
        colorChooserDialog.show(fragmentManager, "ColorChooserDialog");
    }
}
