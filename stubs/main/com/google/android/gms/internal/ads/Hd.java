// Stand-in for the ads SDK's updater of ad debug logging: k() enables it under
// DebugSettings.lock and gives the finished task.
package com.google.android.gms.internal.ads;

import adutil.DebugSettings;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Hd {
    public Hd(Context context) {
    }

    public Task<Void> k() {
        synchronized (DebugSettings.lock) {
            DebugSettings.enabled = true;
        }
        return Tasks.forResult(null);
    }
}
