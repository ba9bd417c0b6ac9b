/*
 * Runnable whose action depends on taskType. Type 0 records in shared preferences that
 * installation has started. Any other type resets AntiStateHolder and initializes it again with
 * DailyEventReporter's secondary instance.
 */
package app.applog;

import android.content.Context;
import android.content.SharedPreferences;

import cn.solroto.api.third.DailyEventReporter;
import com.solroto.anti.AntiStateHolder;
import storage.PreferenceStore;

final public class StartupTask implements Runnable {

    public final int taskType;

    public final Context context;

    public StartupTask(Context context, int type) {
        this.taskType = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskType){
            // 记录安装已开始
            case 0:
                final SharedPreferences prefs = PreferenceStore.getPreferences(context);
                prefs.edit().putBoolean("_install_started_v2", true).apply();
                break;

            // 重置状态后重新初始化
            default:
                // The flag is cleared first, so init begins from an uninitialized state. Any error
                // from init is printed rather than thrown, so run never passes it on.
                AntiStateHolder.initialized = false;
                try {
                    AntiStateHolder.init(context, DailyEventReporter.secondaryInstance);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
        }
    }
}
