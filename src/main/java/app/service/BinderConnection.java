package app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.concurrent.NamedThreadPoolExecutor;

public final class BinderConnection implements ServiceConnection {

    public static final ThreadPoolExecutor executor = new NamedThreadPoolExecutor(
            0, 3, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(2048),
            new ThreadPoolExecutor.DiscardPolicy(),
            "\u200bXI.kM.XI.XI.XI.XI", true
    );

    public boolean connected = false;
    /**
     * Capacity 1: offer returns false while a binder is still waiting, so a later binder is
     * dropped until the first is taken.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {
        // The hand-off runs on the pool. If the pool discards this task, the binder never reaches
        // the queue.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    System.currentTimeMillis();
                    binderQueue.offer(iBinder);
                } catch (Throwable e) {
                }
            }
        });
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        System.currentTimeMillis();
    }
}
