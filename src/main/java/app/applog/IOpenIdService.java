/*
 * Declares a binder interface with no methods of its own; its Stub sets INIT_FLAG to 0, and its
 * Proxy2 only holds the remote IBinder and returns it from asBinder.
 */
package app.applog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenIdService extends IInterface {
    abstract class Stub extends Binder implements IOpenIdService {
        public static final int INIT_FLAG;

        static {
            INIT_FLAG = 0;
        }

        public static class Proxy2 implements IOpenIdService {

            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
