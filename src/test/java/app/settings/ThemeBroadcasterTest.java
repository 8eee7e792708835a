/*
 * Checks that a night mode change arriving at the application reaches a live SettingsActivity as
 * its local night mode. It also checks that destroying the activity leaves ColorStore.colorThemes
 * empty.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import androidx.appcompat.app.AppCompatDelegate;
import net.jaltavia.timer.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThemeBroadcasterTest {
    @Test
    public void systemNightModeTurnsTheLiveSettingsScreenDark() {
        ColorStore.colorThemes.clear(); // activities of other tests in this sandbox
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        Configuration night = new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        // The copy keeps every other field of the current configuration, so the night bits are the
        // only intended difference handed to the application.
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        RuntimeEnvironment.getApplication().onConfigurationChanged(night);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, controller.get().getDelegate().getLocalNightMode());

        controller.pause().stop().destroy();
        // Destroying the activity must remove its entry, so the store holds nothing afterwards.
        assertTrue(ColorStore.colorThemes.isEmpty());
        new ThemeBroadcaster().onThemeChanged(false); // none registered: nothing happens
    }
}
