/*
 * Nothing here takes the lock; each caller synchronizes on lock around reading or writing enabled.
 */
package adutil;

/**
 * Whether ad debug logging is enabled; read and written under lock.
 */
public final class DebugSettings {
    public static final Object lock = new Object();
    public static boolean enabled;

    private DebugSettings() {
    }
}
