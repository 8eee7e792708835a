/*
 * Theme listener that passes each dark-mode change to every ColorTheme held in
 * ColorStore.colorThemes.
 */
package app.settings;

import listeners.ThemeListener;

import java.util.concurrent.atomic.AtomicReference;

public final class ThemeBroadcaster implements ThemeListener {
    public static final AtomicReference current = new AtomicReference();

    /**
     * 登録されている全テーマに値を渡す。
     */
    @Override
    public final void onThemeChanged(boolean dark) {
        // Holds the ColorStore.class lock for the whole loop, so every theme is applied under it.
        synchronized (ColorStore.class) {
            for (ColorTheme colorTheme : ColorStore.colorThemes.values()) {
                colorTheme.apply(dark);
            }
        }
    }
}
