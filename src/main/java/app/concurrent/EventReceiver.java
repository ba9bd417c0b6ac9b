/*
 * Handles broadcasts whose action is listed in the current CacheConfig's notification list. It
 * reads event data from intent extras whose names come from that config, so sender and config must
 * agree on them. The data is packed into an EventReportTask, wrapped in a ConfigTask and queued on
 * the shared TaskExecutor with no delay.
 */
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

        // The config is registered on every matching call, before any of the filters below can
        // return.
        ReceiverRegistry.getInstance().register(cfg);

        boolean trackEnabled = cfg.trackingSwitch != 0;
        // Drops the broadcast when a proxy is detected, unless the config's tracking switch is
        // non-zero.
        if (ProxyDetector.isProxyEnabled(context) && !trackEnabled) {
            return;
        }

        List<String> notifyActions = cfg.notifications;
        if (notifyActions == null || notifyActions.size() <= 0) return;

        // The action must exactly equal one of the configured strings.
        if (!notifyActions.contains(intent.getAction())) return;

        // Any failure while reading extras or scheduling is swallowed, so onReceive does not
        // throw.
        try {
            String paramsJson = intent.getStringExtra(cfg.notifyParam1);
            String extraJson = intent.getStringExtra(cfg.notifyParam2);
            intent.getStringExtra(cfg.notifyParam3);
            String eventName = intent.getStringExtra(cfg.notifyParam4);
            intent.getStringExtra(cfg.notifyParam5);
            String eventParamsJson = intent.getStringExtra(cfg.notifyParam7);
            int eventType = intent.getIntExtra(cfg.notifyParam8, 0);

            EventReportTask task = new EventReportTask(this, eventType, extraJson, cfg, eventName, paramsJson);
            TaskExecutor executor = TaskExecutor.getInstance();
            Runnable runnable = new ConfigTask(cfg, task, eventName, eventParamsJson);
            executor.executeDelayed(runnable, 0L);
        } catch (Throwable ignored) {}
    }
}
