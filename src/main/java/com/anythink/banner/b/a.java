/*
 * Runs a repeating refresh timer for one placement, calling timeUpRefreshView on a weakly held
 * object each tick and cancelling itself once that object is gone. Set the placement with
 * a(String) before calling b(). b() cancels any running timer and starts a new one only when the
 * placement's config has P() equal to 1.
 */
package com.anythink.banner.b;

import android.text.TextUtils;

import com.anythink.banner.a.d;
import com.anythink.core.c.e;
import com.anythink.core.common.b.l;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import timer.NamedTimer;

public final class a {

    /**
     * Set true the first time b() schedules a timer; d() does not reset it, so a() reports whether
     * refreshing was ever started.
     */
    private boolean d = false;

    public String a;

    public Timer c;

    /**
     * Held weakly so the timer does not keep the object alive; once the reference is cleared, the
     * next tick stops the timer.
     */
    public WeakReference<d> b;

    public a(d view) {
        b = new WeakReference<>(view);
    }

    private TimerTask e() {
        return new TimerTask() {
            @Override
            public void run() {
                a(a.this);
            }
        };
    }

    private void f() {
        d view = b.get();
        if (view != null) {
            view.timeUpRefreshView();
            return;
        }
        d();
    }

    private static void a(a refreshTimer) {
        d view = refreshTimer.b.get();
        if (view != null) {
            view.timeUpRefreshView();
            return;
        }
        refreshTimer.d();
    }

    public final void a(String placementId) {
        this.a = placementId;
    }

    public final synchronized void b() {
        if (TextUtils.isEmpty(a)) {
            return;
        }
        com.anythink.core.c.d config = e.a(l.a().e()).a(a);
        Timer timer = this.c;
        if (timer != null) {
            timer.cancel();
        }
        this.c = null;
        if (config != null && config.P() == 1) {
            d = true;
            this.c = new NamedTimer("\u200bcom.anythink.banner.b.a");
            // The period has a 5000 ms floor: a Q() of 3000 gives 5000, and a Q() of 8000 gives
            // 8000. The first tick also waits one full period.
            long REFRESH_TIMER_CHANGE_INTERVAL = config.Q() > 5000L ? config.Q() : 5000L;
            this.c.schedule(e(), REFRESH_TIMER_CHANGE_INTERVAL, REFRESH_TIMER_CHANGE_INTERVAL);
        }
    }

    /**
     * True when no timer is running, which covers the time before b() runs, after d(), and after
     * b() with refresh disabled.
     */
    public final boolean c() {
        return this.c == null;
    }

    public final synchronized void d() {
        Timer timer = this.c;
        if (timer != null) {
            timer.cancel();
        }
        this.c = null;
    }

    public final boolean a() {
        return this.d;
    }
}
