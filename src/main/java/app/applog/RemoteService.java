/*
 * Declares a Binder interface with an abstract stub base and a proxy that only wraps a remote
 * IBinder, handing it back from asBinder; neither side defines any call of its own.
 */
package app.applog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {



    abstract class RemoteServiceStub extends Binder implements RemoteService {
        public static final int transactionCode = 0;


        public static class RemoteServiceProxy implements RemoteService {
            public IBinder remote;
            public RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
