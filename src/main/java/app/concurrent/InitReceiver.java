package app.concurrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Objects;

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
            String config = intent.getStringExtra(configKey);

            String configJson = intent.getStringExtra("data");
            String[] deniedList = intent.getStringArrayExtra("denied");
            int areaCode = intent.getIntExtra("area", 0);

            if (TextUtils.isEmpty(config) || TextUtils.isEmpty(configJson)) {
                return;
            }

            Context localCtx2 = DataCacheManager.getInstance().getContext();
            if (localCtx2 != null) {
                try {
                    SharedPreferences sp = PrefsHelper.getPreferences(localCtx2, "tramini");
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("area_code", areaCode);
                    editor.apply();
                } catch (Exception | Error ignored) {
                }
            }

            DataCacheManager.getInstance().setKeys(deniedList);

            DataCacheManager adLog = DataCacheManager.getInstance();
            Objects.requireNonNull(adLog);
            TaskExecutor.getInstance().executeDelayed(new ConfigLoadTask(adLog, config), 0L);

            DataCacheManager adLog2 = DataCacheManager.getInstance();
            Objects.requireNonNull(adLog2);
            TaskExecutor.getInstance().executeDelayed(new JsonParseTask(adLog2, configJson), 0L);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
