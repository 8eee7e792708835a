/*
 * Holds one Settings2 instance, fixed at construction, in a final field.
 */
package app.settings;

import config.Settings2;

public final class SettingsHolder {
    public final Settings2 settings;

    public SettingsHolder(Settings2 settings2) {
        this.settings = settings2;
    }
}
