// Stand-in for Google Play services' advertising-id client (com.google.android.gms.ads.identifier): the id
// comes from Play services; without them installed, as here, the lookup fails as the real client's does.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Google Play services not available");
        }
        throw new IOException("Google Play services gave no advertising id");
    }
}
