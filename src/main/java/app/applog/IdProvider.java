package app.applog;

import android.content.Context;

/** A phone maker's source of the device's advertising ids (OAID). */
public interface IdProvider {
    IdResult getIds(Context context);

    boolean isSupported(Context context);
}
