/*
 * Holds a uri with a write-or-read flag, both final and fixed at construction.
 */
package content;

import android.net.Uri;

/**
 * A permission granted on a uri, for writing or for reading.
 */
public final class UriPermission {
    public final Uri uri;
    public final boolean isWrite;

    public UriPermission(Uri uri, boolean isWrite) {
        this.uri = uri;
        this.isWrite = isWrite;
    }
}
