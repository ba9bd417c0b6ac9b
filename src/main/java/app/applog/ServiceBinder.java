/*
 * Binds to an Android service, blocks the calling thread until the connection reports back, makes
 * one call on the converted service and unbinds. BinderConnection converts the binder and counts
 * down the shared latch, and bindAndCall waits on that latch before calling converter.call. The
 * latch is created once per instance with a count of one, so each ServiceBinder serves a single
 * bindAndCall.
 */
package app.applog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;

public final class ServiceBinder<SERVICE, RESULT> {
    public final Context context;
    public final Intent intent;
    public final ServiceConverter<SERVICE, RESULT> converter;
    public final CountDownLatch latch;

    public interface ServiceConverter<T, RESULT> {
        T asService(IBinder service);

        RESULT call(T service) throws RemoteException;
    }

    public ServiceBinder(Context context, Intent intent, ServiceConverter<SERVICE, RESULT> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
        latch = new CountDownLatch(1);
    }

    public RESULT bindAndCall() {
        // Connection callbacks arrive on the main thread, so waiting on the latch there could
        // never end; the method returns null on that thread instead.
        if (AppUtils.assertFalse(Looper.getMainLooper() == Looper.myLooper(), "can't run in ui thread")) {
            return null;
        }

        BinderConnection connection = null;
        try {
            connection = new BinderConnection(this.latch, this.converter);
            // BIND_AUTO_CREATE starts the service if needed. A false return means no binding, so
            // the connection is released and null is returned.
            if (!this.context.bindService(this.intent, connection, Context.BIND_AUTO_CREATE)) {
                unbind(connection);
                return null;
            }
            // Waits with no timeout until the service connects, disconnects or gives no binder.
            this.latch.await();
        } catch (Throwable t) {
            AppLogger.errorOf(t);
            // connection may still be null here; unbind ignores null.
            unbind(connection);
            return null;
        }

        RESULT result;
        try {
            // service is null if asService threw or a disconnect or null binding released the latch,
            // so call must accept null.
            result = this.converter.call(connection.service);
        } catch (Throwable t) {
            try {
                AppLogger.errorOf(t);
            } finally {
                unbind(connection);
            }
            return null;
        }
        // Every path after bindService ends in unbind, so the connection is released on success
        // and on failure.
        unbind(connection);
        return result;
    }

    public final void unbind(ServiceBinder<SERVICE, RESULT>.BinderConnection connection) {
        if (connection == null) {
            return;
        }
        try {
            context.unbindService(connection);
        } catch (Throwable t) {
            AppLogger.errorOf(t);
        }
    }

    public class BinderConnection implements ServiceConnection {
        public final CountDownLatch latch;
        public final ServiceConverter<SERVICE, RESULT> converter;
        @Nullable
        public SERVICE service;

        public BinderConnection(CountDownLatch latch, ServiceConverter<SERVICE, RESULT> converter) {
            this.latch = latch;
            this.converter = converter;
        }

        /**
         * Counting down lets the waiting thread continue with service still null.
         */
        @Override
        public void onNullBinding(ComponentName name) {
            latch.countDown();
        }

        @Override
        public void onBindingDied(ComponentName name) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.debug("ServiceBlockBinder#onServiceDisconnected" + name);
            try {
                latch.countDown();
            } catch (Exception e) {
                AppLogger.errorOf(e);
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.debug("ServiceBlockBinder#onServiceConnected " + name);

            try {
                // Stored for bindAndCall, which reads it once the latch opens.
                this.service = converter.asService(service);
            } catch (Throwable t) {
                AppLogger.error("ServiceBlockBinder#onServiceConnected", t);
            } finally {
                try {
                    // Placed in finally so the waiting thread wakes even when conversion throws.
                    latch.countDown();
                } catch (Exception e) {
                    AppLogger.errorOf(e);
                }
            }
        }
    }
}
