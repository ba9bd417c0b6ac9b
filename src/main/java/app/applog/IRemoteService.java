package app.applog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteService extends IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	abstract class Stub extends Binder implements IRemoteService {
		/**
		 * Zero is below IBinder.FIRST_CALL_TRANSACTION, so it is no user call code.
		 */
		public static final int TRANSACTION_NONE;

		static {
			TRANSACTION_NONE = 0;
		}

		/**
		 * Wraps a remote IBinder as an IRemoteService.
		 */
		public static class Proxy implements IRemoteService {
			public IBinder remote;

			/**
			 * asBinder returns this same IBinder.
			 */
			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}
		}
	}
}
