/*
 * Combines an abstract base class with unrelated static helpers. In the base, the hooks with
 * bodies default to doing nothing or returning false or null, and subclasses must supply the
 * abstract members. The helpers map small integer codes to other codes and throw on unknown input.
 * They also clamp and convert numbers, read and write simple serialized or parcelled data, and set
 * window system-UI flags by API level. Others load a platform emoji set by reflection, build a
 * view-model factory from dependency-injection components, and conditionally refresh ad debug
 * logging. No helper keeps state of its own; updateAdDebugLogging reads DebugSettings.enabled
 * under DebugSettings.lock.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import content.UriPermission;
import content.UriPermissions;

import Z4.ActivityComponentImpl;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.internal.ads.Hd;
import com.google.android.gms.internal.ads.ej;
import com.google.android.gms.internal.ads.l8;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import codes.IntCodes;

import components.ViewModelComponent;

import dagger.hilt.EntryPoints;

import host.FragmentHost;

import insets.WindowInsetsHelper;

import maps.HiltViewModelMap;

import text.Strings;

import viewmodel.ActivityEntryPoint;
import viewmodel.ViewModelFactory;

import adutil.AdLog;
import adutil.DebugSettings;

public abstract class AppCompatUtils {
    /**
     * The hooks with bodies below do nothing and return false or null until a subclass overrides
     * them.
     */
    public void dismissPopups() {
    }

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasMenuKeyShortcuts() {
        return false;
    }

    public abstract boolean isShowing();

    public boolean isTitleTruncated() {
        return false;
    }

    public abstract void onDestroyActionMode();

    public boolean onKeyShortcutEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract boolean performKeyShortcut(int keyCode, KeyEvent keyEvent);

    public ActionMode startActionMode(ActionMode.Callback actionModeCallback) {
        return null;
    }

    public abstract void setFullscreenMode(boolean enabled);

    public abstract void setHomeEnabled(boolean enabled);

    public abstract void setProgressVisible(boolean visible);

    public abstract void setNavigationIcon(int resId);

    public abstract void setNavigationEnabled(boolean enabled);

    public abstract void setSubtitleText(CharSequence charSequence);

    public abstract void setTypefaceStyle(Typeface typeface, boolean enabled);

    public abstract Context getThemedContext();

    public abstract int getThemeStyle();

    /**
     * Shifts codes 0..5 up by one; for example, code 3 gives 4. Any other code, including a
     * negative one, throws IllegalArgumentException.
     */
    public static int toWorkState(int code) {
        if (code == 0) {
            return 1;
        } else if (code == 1) {
            return 2;
        } else if (code == 2) {
            return 3;
        } else if (code == 3) {
            return 4;
        } else if (code == 4) {
            return 5;
        } else if (code == 5) {
            return 6;
        } else {
            throw new IllegalArgumentException(Strings.concat(code, "Could not convert ", " to State"));
        }
    }

    /**
     * Runs only when l8.a.p() yields true. The development-settings value is read from
     * Settings.Global with a default of 0. If that read fails, a warning is logged and nothing
     * else happens.
     */
    public static void updateAdDebugLogging(Context context) {
        if ((Boolean) l8.a.p()) {
            int developmentSettings;
            try {
                developmentSettings = Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLog.warn("Fail to determine debug setting.", e);
                return;
            }
            // The task is started only when the setting is nonzero and DebugSettings.enabled is
            // false. The flag is read under DebugSettings.lock, and the lock is released before
            // the task is created.
            if (developmentSettings != 0) {
                boolean debugSettingsEnabled = false;
                synchronized (DebugSettings.lock) {
                    debugSettingsEnabled = DebugSettings.enabled;
                }
                if (!debugSettingsEnabled) {
                    Task task = new Hd(context).k();
                    AdLog.info("Updating ad debug logging enablement.");
                    ej.g(task, "AdDebugLogUpdater.updateEnablement");
                }
            }
        }
    }

    /**
     * Accepts only 0 and 1, which map to 1 and 2. Every other code throws
     * IllegalArgumentException.
     */
    public static int toBackoffPolicy(int code) {
        if (code == 0) {
            return 1;
        } else if (code == 1) {
            return 2;
        } else {
            throw new IllegalArgumentException(Strings.concat(code, "Could not convert ", " to BackoffPolicy"));
        }
    }

    /**
     * Uses the same mapping as toBackoffPolicy: 0 gives 1, 1 gives 2, and anything else throws
     * IllegalArgumentException.
     */
    public static int toOutOfQuotaPolicy(int code) {
        if (code == 0) {
            return 1;
        } else if (code == 1) {
            return 2;
        } else {
            throw new IllegalArgumentException(Strings.concat(code, "Could not convert ", " to OutOfQuotaPolicy"));
        }
    }

    /**
     * Codes 0..4 map to 1..5. Code 5 maps to 6 only on API 30 or later; on older versions it
     * throws like any unknown code.
     */
    public static int toNetworkType(int code) {
        if (code == 0) {
            return 1;
        } else if (code == 1) {
            return 2;
        } else if (code == 2) {
            return 3;
        } else if (code == 3) {
            return 4;
        } else if (code == 4) {
            return 5;
        } else if (Build.VERSION.SDK_INT >= 30 && code == 5) {
            return 6;
        } else {
            throw new IllegalArgumentException(Strings.concat(code, "Could not convert ", " to NetworkType"));
        }
    }

    /**
     * IntCodes.ordinal first turns the code into an ordinal. Ordinals 0..5 are returned unchanged;
     * any other ordinal throws, with a message built from Strings.nameOf(code).
     */
    public static int toMediaPolicy(int code) {
        int ordinal = IntCodes.ordinal(code);
        if (ordinal == 0) {
            return 0;
        } else if (ordinal == 1) {
            return 1;
        } else if (ordinal == 2) {
            return 2;
        } else if (ordinal == 3) {
            return 3;
        } else if (ordinal == 4) {
            return 4;
        } else if (ordinal == 5) {
            return 5;
        } else {
            throw new IllegalArgumentException("Could not convert " + Strings.nameOf(code) + " to int");
        }
    }

    // True unless the byte is a UTF-8 continuation byte (0x80..0xBF).
    public static boolean isWellFormedUtf8Byte(byte value) {
        return value > -65;
    }

    /**
     * EntryPoints.get fetches the activity component from the host, and getClass dereferences it
     * so that a null component fails at once with NullPointerException. The key map holds five
     * class-name keys, all set to true, and is immutable. The delegate factory must not be null.
     */
    public static ViewModelFactory createViewModelFactory(FragmentHost fragmentHost, ViewModelProvider.Factory delegateFactory) {
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) EntryPoints.get(fragmentHost, ActivityEntryPoint.class);
        activityComponent.getClass();
        HiltViewModelMap hiltViewModelMap = new HiltViewModelMap(Map.of("d5.e", true, "Z4.t", true, "Z4.S", true, "d5.m", true, "d5.u", true));
        ViewModelComponent viewModelComponent = new ViewModelComponent(activityComponent.singletonComponent, activityComponent.retainedComponent);
        return new ViewModelFactory(hiltViewModelMap, Objects.requireNonNull(delegateFactory), viewModelComponent);
    }

    /**
     * Calls the static android.text.EmojiConsistency.getEmojiConsistencySet by reflection. The set
     * is returned only if every element is an int[]. A null result, any other element type, or any
     * Throwable, such as the class being absent on the running platform, yields the immutable
     * empty set.
     */
    public static Set loadEmojiConsistencySet() {
        Set set;
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke((Object) null, new Object[0]);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            set = (Set) result;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.EMPTY_SET;
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Example: clampLong(15, 0, 10) returns 10 and clampLong(-3, 0, 10) returns 0. When min equals
     * max, that value is returned; when min is above max, IllegalArgumentException is thrown.
     */
    public static long clampLong(long value, long min, long max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    /**
     * Relies on java.util.concurrent.TimeUnit.convert, which truncates toward zero and saturates
     * at Long.MIN_VALUE or Long.MAX_VALUE on overflow. Example: 1500 milliseconds converted to
     * seconds gives 1.
     */
    public static final long convertTimeUnit(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * Clamps to 0..1: -0.2 gives 0 and 1.5 gives 1. NaN fails both comparisons and is returned
     * unchanged.
     */
    public static float clampUnit(float value) {
        if (value < 0.0f) {
            return 0.0f;
        }
        return value > 1.0f ? 1.0f : value;
    }

    /**
     * Checks only the first length entries and throws on the first null, with a message naming
     * that index. A length of 0 passes, and a length past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(int length, Object[] values) {
        for (int index = 0; index < length; index++) {
            if (values[index] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(index).toString());
            }
        }
    }

    /**
     * API 35 and later and API 30 and later each use their own WindowInsetsHelper path and return.
     * Only older versions fall through to the system UI visibility flags.
     */
    public static void setLightStatusBars(Window window, boolean areLight) {
        if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsHelper.applyApi35(window, areLight);
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsHelper.applyApi30(window, areLight);
            return;
        }
        // 0x700: LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN system UI flags.
        int flags = window.getDecorView().getSystemUiVisibility();
        // -1793 is the complement of 1792. The true branch therefore clears exactly those three
        // bits, the false branch sets them, and all other flags keep their values.
        window.getDecorView().setSystemUiVisibility(areLight ? flags & -1793 : flags | 1792);
    }

    /**
     * Expects ObjectOutputStream data: a stream header, an int count, then count pairs of a UTF
     * string and a boolean, each pair becoming a UriPermission. Null input, or a count of zero or
     * less, gives an empty result. An IOException keeps the entries read before it, prints the
     * trace, and the method still returns normally.
     */
    public static UriPermissions readUriPermissions(byte[] input) {
        UriPermissions uriPermissions = new UriPermissions();

        if (input != null) {
            ByteArrayInputStream bis = new ByteArrayInputStream(input);
            ObjectInputStream ois = null;

            try {
                ois = new ObjectInputStream(bis);
                for (int size = ois.readInt(); size > 0; --size) {
                    Uri uri = Uri.parse(ois.readUTF());
                    boolean isWrite = ois.readBoolean();
                    UriPermission permission = new UriPermission(uri, isWrite);
                    uriPermissions.entries.add(permission);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (ois != null) ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return uriPermissions;
    }

    /**
     * Writes 1 followed by the object's contents with flags 0, or writes only 0 for null. A reader
     * must read the int first to know whether an object follows.
     */
    public static void writeNullableParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
