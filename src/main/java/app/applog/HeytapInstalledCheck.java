/*
 * Reports, as a Boolean, whether the identity service package is installed with a version code of
 * at least 1; the answer is computed once and cached through LazyValue.
 */
package app.applog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class HeytapInstalledCheck extends LazyValue {

    @Override
    public Object create(Object... args) {
        boolean installed = false;
        try {
            // The first argument must be a Context; anything else throws, is logged and gives
            // false.
            Context context = (Context)args[0];
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.heytap.openid", 0);
            if (packageInfo != null) {
                long versionCode;
                // getLongVersionCode exists from API 28; older releases read the int versionCode
                // field.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    versionCode = packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
                return Boolean.valueOf(versionCode >= 1);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (Throwable t) {
            AppLogger.errorOf(t);
        }
        // A missing package reaches here without logging and gives false.
        return Boolean.valueOf(installed);
    }

    public HeytapInstalledCheck() {
        super(0);
    }
}
