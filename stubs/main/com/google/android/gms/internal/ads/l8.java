// Stand-in for the ads SDK's flag that turns on the ad debug-logging update: always on here.
package com.google.android.gms.internal.ads;

public final class l8 {
    public static final l8 a = new l8();

    public Object p() {
        return Boolean.TRUE;
    }
}
