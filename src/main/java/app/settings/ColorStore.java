/*
 * Maps each owner to its ColorTheme; SettingsActivity registers itself in onCreate and unregisters
 * in onDestroy. Registering an owner again replaces its theme, and removing an unknown owner does
 * nothing.
 */
package app.settings;

import java.util.HashMap;
import java.util.Map;

/**
 * The color themes of the live activities, each under its activity. The map is used under the
 * ColorStore class lock.
 */
public final class ColorStore {
    public static final Map<Object, ColorTheme> colorThemes = new HashMap<>();

    private ColorStore() {
    }

    public static synchronized void register(Object owner, ColorTheme colorTheme) {
        colorThemes.put(owner, colorTheme);
    }

    public static synchronized void unregister(Object owner) {
        colorThemes.remove(owner);
    }
}
