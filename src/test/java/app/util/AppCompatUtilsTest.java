/*
 * Pins down AppCompatUtils helpers by their observable results: enum code conversions and their
 * exact error messages, clamping and null checks, window and parcel writing, and parsing of a URI
 * permission stream. It also covers the one-time ad debug logging switch and the view model
 * factory built for an activity. Robolectric supplies the activity, Parcel, Settings and log
 * behaviour these helpers need.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import Z4.S;
import adutil.DebugSettings;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.view.Window;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import content.UriPermissions;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import model.Mode;
import net.jaltavia.timer.SettingsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import kotlin.time.DurationUnit;

@RunWith(RobolectricTestRunner.class)
public class AppCompatUtilsTest {
    /**
     * Runs the conversion, requires an IllegalArgumentException and compares its message, so each
     * message's wording is part of the contract.
     */
    private static void assertCannotConvert(String message, Runnable conversion) {
        assertEquals(message, assertThrows(IllegalArgumentException.class, conversion::run).getMessage());
    }

    @Test
    public void workCodesConvertAndOthersThrow() {
        // Codes 0 to 5 map to code + 1 for work state and network type, and toMediaPolicy maps the
        // other way, so 3 gives 4 and 4 gives 3.
        for (int code = 0; code <= 5; code++) {
            assertEquals(code + 1, AppCompatUtils.toWorkState(code));
            assertEquals(code + 1, AppCompatUtils.toNetworkType(code));
            assertEquals(code, AppCompatUtils.toMediaPolicy(code + 1));
        }
        assertEquals(2, AppCompatUtils.toBackoffPolicy(1));
        assertEquals(1, AppCompatUtils.toOutOfQuotaPolicy(0));
        // The message names the rejected value and the target type. Since -1 fails just as 6 does,
        // both ends of 0..5 are bounded.
        assertCannotConvert("Could not convert 6 to State", () -> AppCompatUtils.toWorkState(6));
        assertCannotConvert("Could not convert -1 to State", () -> AppCompatUtils.toWorkState(-1));
        assertCannotConvert("Could not convert 2 to BackoffPolicy", () -> AppCompatUtils.toBackoffPolicy(2));
        assertCannotConvert("Could not convert 2 to OutOfQuotaPolicy", () -> AppCompatUtils.toOutOfQuotaPolicy(2));
        assertCannotConvert("Could not convert 6 to NetworkType", () -> AppCompatUtils.toNetworkType(6));
        // toMediaPolicy accepts 1 to 6, so 7 is the first rejected value above that range.
        assertCannotConvert("Could not convert 7 to int", () -> AppCompatUtils.toMediaPolicy(7));
    }

    @Test
    public void valueHelpersDoWhatTheirCommentsSay() {
        // 0x41 and 0xC3 are accepted, while 0x80 and 0xBF, the two ends of the UTF-8 continuation
        // range 10xxxxxx, are rejected.
        assertTrue(AppCompatUtils.isWellFormedUtf8Byte((byte) 0x41));
        assertTrue(AppCompatUtils.isWellFormedUtf8Byte((byte) 0xC3));
        assertFalse(AppCompatUtils.isWellFormedUtf8Byte((byte) 0x80));
        assertFalse(AppCompatUtils.isWellFormedUtf8Byte((byte) 0xBF));
        // The value is clamped into [min, max]. 5 becomes 3, -2 becomes 0, and a single-value
        // range of 3 to 3 yields 3.
        assertEquals(3, AppCompatUtils.clampLong(5, 0, 3));
        assertEquals(0, AppCompatUtils.clampLong(-2, 0, 3));
        assertEquals(3, AppCompatUtils.clampLong(1, 3, 3));
        // A maximum below the minimum throws instead of clamping.
        assertEquals("Cannot coerce value to an empty range: maximum 0 is less than minimum 3.",
                assertThrows(IllegalArgumentException.class, () -> AppCompatUtils.clampLong(1, 3, 0)).getMessage());
        // clampUnit bounds values to 0..1 but lets NaN through unchanged.
        assertEquals(0f, AppCompatUtils.clampUnit(-0.5f), 0f);
        assertEquals(1f, AppCompatUtils.clampUnit(1.5f), 0f);
        assertTrue(Float.isNaN(AppCompatUtils.clampUnit(Float.NaN)));
        // 3 hours convert to 3 × 60 = 180 minutes.
        assertEquals(180, AppCompatUtils.convertTimeUnit(3, DurationUnit.HOURS, DurationUnit.MINUTES));
        // Only the first count elements are checked. The null at index 2 therefore passes with a
        // count of 2, and with a count of 3 it throws a message naming the index.
        AppCompatUtils.checkElementsNotNull(2, new Object[] {"a", "b", null});
        assertEquals("at index 2", assertThrows(NullPointerException.class,
                () -> AppCompatUtils.checkElementsNotNull(3, new Object[] {"a", "b", null})).getMessage());
        for (Object element : AppCompatUtils.loadEmojiConsistencySet()) {
            assertTrue(element instanceof int[]);
        }
    }

    @Test
    public void windowParcelAndUriPermissionHelpers() throws IOException {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        // With false the decor no longer fits system windows, and true restores fitting.
        AppCompatUtils.setLightStatusBars(window, false);
        assertFalse(window.decorFitsSystemWindows());
        AppCompatUtils.setLightStatusBars(window, true);
        assertTrue(window.decorFitsSystemWindows());

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // This is the layout the reader expects: an int count, then for each entry a UTF string
        // for the URI and a boolean for write access.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeInt(2);
            out.writeUTF("content://media/1");
            out.writeBoolean(true);
            out.writeUTF("content://media/2");
            out.writeBoolean(false);
        }
        UriPermissions read = AppCompatUtils.readUriPermissions(bytes.toByteArray());
        assertEquals(2, read.entries.size());
        assertEquals(Uri.parse("content://media/1"), read.entries.get(0).uri);
        assertTrue(read.entries.get(0).isWrite);
        assertFalse(read.entries.get(1).isWrite);
        // Cutting 4 bytes removes the second entry's flag and the end of its URI. Only the
        // complete first entry is then read, and no exception escapes.
        byte[] truncated = Arrays.copyOf(bytes.toByteArray(), bytes.size() - 4);
        assertEquals(1, AppCompatUtils.readUriPermissions(truncated).entries.size());
        // Null input yields an empty result rather than an exception.
        assertTrue(AppCompatUtils.readUriPermissions(null).entries.isEmpty());

        Parcel parcel = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // Each value is preceded by an int marker, 1 when present and 0 for null, and nothing
        // follows the 0.
        AppCompatUtils.writeNullableParcelable(parcel, bundle);
        AppCompatUtils.writeNullableParcelable(parcel, null);
        // Rewinds so the values can be read back in the order they were written.
        parcel.setDataPosition(0);
        assertEquals(1, parcel.readInt());
        assertEquals("v", Bundle.CREATOR.createFromParcel(parcel).getString("k"));
        assertEquals(0, parcel.readInt());
    }

    @Test
    public void adDebugLoggingUpdatesOnceOnlyWithDevelopmentSettings() {
        // Sets the static flag to a known value before the checks.
        DebugSettings.enabled = false;
        Context context = RuntimeEnvironment.getApplication();
        // Without development_settings_enabled the flag stays false and, as the final log count
        // shows, nothing is logged.
        AppCompatUtils.updateAdDebugLogging(context);
        assertFalse(DebugSettings.enabled);
        // A resolver that throws SecurityException is caught; the flag is left alone and a message
        // is logged under the Ads tag.
        AppCompatUtils.updateAdDebugLogging(new ContextWrapper(context) {
            @Override
            public ContentResolver getContentResolver() {
                throw new SecurityException("unreadable");
            }
        });
        assertFalse(DebugSettings.enabled);
        assertEquals("Fail to determine debug setting.", ShadowLog.getLogsForTag("Ads").get(0).msg);

        // With the setting at 1, the first call turns the flag on and logs once.
        Settings.Global.putInt(context.getContentResolver(), "development_settings_enabled", 1);
        AppCompatUtils.updateAdDebugLogging(context);
        AppCompatUtils.updateAdDebugLogging(context);
        assertTrue(DebugSettings.enabled);
        assertEquals("Updating ad debug logging enablement.", ShadowLog.getLogsForTag("Ads").get(1).msg);
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size()); // the second call did nothing
    }

    /**
     * Declared public and static with a no-argument constructor so that NewInstanceFactory can
     * create it by reflection.
     */
    public static class Other extends ViewModel {
    }

    @Test
    public void sessionFactoryBuildsMappedViewModelsAndDelegatesOthers() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // NewInstanceFactory acts as the delegate for classes the map does not name.
        ViewModelProvider.Factory factory =
                AppCompatUtils.createViewModelFactory(activity, new ViewModelProvider.NewInstanceFactory());
        S settings = factory.create(S.class, new MutableCreationExtras());
        assertEquals(Mode.CLOCK, settings.getState().getValue().mode);
        // Other is not mapped, so it falls through to the delegate and comes back as an Other
        // instance.
        assertSame(Other.class, factory.create(Other.class, new MutableCreationExtras()).getClass());
        // The activity's own view model has the same class S that the factory returned above.
        assertSame(S.class, activity.getViewModel().getClass());
    }
}
