/*
 * Both methods make the same call, so the API-level choice is the caller's; the parameter goes
 * straight to setDecorFitsSystemWindows. That call exists only from API 30, so neither may run
 * below it.
 */
package insets;

import android.view.Window;

/**
 * From API 30 the window lays its content out behind the system bars through the Window API, in
 * place of the LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN flags: areLight true
 * fits the content inside them again, as clearing the flags does.
 */
public final class WindowInsetsHelper {
    private WindowInsetsHelper() {
    }

    public static void applyApi35(Window window, boolean areLight) {
        window.setDecorFitsSystemWindows(areLight);
    }

    public static void applyApi30(Window window, boolean areLight) {
        window.setDecorFitsSystemWindows(areLight);
    }
}
