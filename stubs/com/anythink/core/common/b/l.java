// Stand-in for the AnyThink (TopOn) SDK's core holder (obfuscated names kept): e() is the
// SDK's context and n() its app id (none: the app never initialises the SDK), a(Runnable) runs a task on the main thread.
package com.anythink.core.common.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {
    private static final l instance = new l();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static l a() {
        return instance;
    }

    public Context e() {
        return null;
    }

    public String n() {
        return null;
    }

    public void a(Runnable runnable) {
        main.post(runnable);
    }
}
