package app.colorchooser;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.z1_2;

import d0.P_2;

public final class ColorChooserDialogs {
    /**
     * The dialog offers tabs 0, 1 and 2.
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
    public static void show(h.g_2 activity, String key, int initialColor) {
        P_2 fragmentManager = activity.q();
        C4.h_2.d("getSupportFragmentManager(...)", fragmentManager);
        // Alpha is always off and tab 0 is always preselected; only key and initialColor vary per
        // call.
        Bundle arguments = z1_2.a(
            new p4.c_2("KEY_REQUEST_KEY", key),
            new p4.c_2("KEY_INITIAL_COLOR", initialColor),
            new p4.c_2("KEY_WITH_ALPHA", false),
            new p4.c_2("KEY_INITIAL_TAB", 0),
            new p4.c_2("KEY_TABS", tabIds)
        );
        // The arguments are built before this check and are simply discarded when no dialog is
        // shown.
        if (fragmentManager.C("ColorChooserDialog") != null || fragmentManager.O()) {
            return;
        }
        ColorChooserDialog colorChooserDialog = new ColorChooserDialog();
        colorChooserDialog.G(arguments);
        colorChooserDialog.I(fragmentManager, "ColorChooserDialog");
    }
}
