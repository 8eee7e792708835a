// Stand-in for the ads SDK's task helper: g logs a task's failure under the given name.
package com.google.android.gms.internal.ads;

import adutil.AdLog;

import com.google.android.gms.tasks.Task;

public final class ej {
    private ej() {
    }

    public static void g(Task<?> task, String name) {
        task.addOnFailureListener(error -> AdLog.warn(name, error));
    }
}
