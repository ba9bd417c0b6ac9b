package app.concurrent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.config.CacheConfig;
import app.config.CacheConfigManager;
import app.executor.TaskExecutor;
import app.support.ConfigTask;
import app.support.ProxyDetector;
import app.support.ReceiverRegistry;

/**
 * 事件接收器类
 */
public class EventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();

        CacheConfig cfg = CacheConfigManager.getInstance(context).getConfig();
        if (cfg == null) return;

        ReceiverRegistry.getInstance().register(cfg);

        boolean trackEnabled = cfg.trackingSwitch != 0;
        if (ProxyDetector.isProxyEnabled(context) && !trackEnabled) {
            return;
        }

        List<String> notifyActions = cfg.notifications;
        if (notifyActions == null || notifyActions.size() <= 0) return;

        if (!notifyActions.contains(intent.getAction())) return;

        try {
            String p1 = intent.getStringExtra(cfg.notifyParam1);
            String p2 = intent.getStringExtra(cfg.notifyParam2);
            intent.getStringExtra(cfg.notifyParam3);
            String p4 = intent.getStringExtra(cfg.notifyParam4);
            intent.getStringExtra(cfg.notifyParam5);
            String p7 = intent.getStringExtra(cfg.notifyParam7);
            int p8 = intent.getIntExtra(cfg.notifyParam8, 0);

            EventReportTask task = new EventReportTask(this, p8, p2, cfg, p4, p1);
            TaskExecutor executor = TaskExecutor.getInstance();
            Runnable runnable = new ConfigTask(cfg, task, p4, p7);
            executor.executeDelayed(runnable, 0L);
        } catch (Throwable ignored) {}
    }
}
