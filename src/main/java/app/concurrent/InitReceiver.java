/*
 * Receives a broadcast carrying two configuration strings, a denied-key list and an area code. It
 * stores the area code in preferences and passes the denied list to DataCacheManager. It then
 * queues separate tasks to load the config and parse the JSON.
 */
package app.concurrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.cache.DataCacheManager;
import app.cache.ConfigLoadTask;
import app.cache.JsonParseTask;
import app.executor.TaskExecutor;
import app.support.PrefsHelper;

/**
 * 接收配置数据与拒绝列表，并安排后续处理的广播接收器
 */
public class InitReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String configKey = intent.getAction();
            // The first config string is read from an extra whose name is the intent's own action.
            String config = intent.getStringExtra(configKey);

            String configJson = intent.getStringExtra("data");
            String[] deniedList = intent.getStringArrayExtra("denied");
            // The area code defaults to 0 when the extra is absent.
            int areaCode = intent.getIntExtra("area", 0);

            // Both strings must be non-empty, otherwise nothing is stored or scheduled, area code
            // and denied list included.
            if (TextUtils.isEmpty(config) || TextUtils.isEmpty(configJson)) {
                return;
            }

            Context appContext = DataCacheManager.getInstance().getContext();
            // The area code is persisted only if DataCacheManager already holds a context.
            if (appContext != null) {
                try {
                    SharedPreferences sp = PrefsHelper.getPreferences(appContext, "tramini");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("area_code", areaCode);
                    // apply writes asynchronously, and failures here are ignored so the remaining
                    // steps still run.
                    editor.apply();
                } catch (Exception | Error ignored) {
                }
            }

            DataCacheManager.getInstance().setKeys(deniedList);

            TaskExecutor.getInstance().executeDelayed(new ConfigLoadTask(DataCacheManager.getInstance(), config), 0L);

            TaskExecutor.getInstance().executeDelayed(new JsonParseTask(DataCacheManager.getInstance(), configJson), 0L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
