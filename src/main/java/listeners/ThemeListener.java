/*
 * Notified with true for a dark theme, false for a light one.
 */
package listeners;

public interface ThemeListener {
    void onThemeChanged(boolean dark);
}
