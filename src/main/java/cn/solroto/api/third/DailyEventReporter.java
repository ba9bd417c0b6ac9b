/*
 * Sends a device event of a given positive type to the tracking service at most once per calendar
 * day for each type, keeping the sent types and the last send time in shared preferences.
 * reportDeviceOnce takes its flag and context from AntiStateHolder. When the stored time falls on
 * a different day it clears the stored list, then appends the type after tracking it. Three shared
 * instances exist, and the init and logger callbacks do nothing.
 */
package cn.solroto.api.third;

import app.ad.util.AdUtils;

import android.content.SharedPreferences;

import app.lifecycle.SdkUtils;

import cn.solroto.api.TrackHelper;
import cn.solroto.api.model.TrackEventParam;

import com.igexin.sdk.IUserLoggerInterface;

import com.solroto.anti.AntiStateHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;

import net.security.device.api.SecurityInitListener;

import holder.AppContextHolder;

public final class DailyEventReporter implements SecurityInitListener, IUserLoggerInterface {

    public static final DailyEventReporter instance = new DailyEventReporter();

    public static final DailyEventReporter secondaryInstance = new DailyEventReporter();

    public static final DailyEventReporter tertiaryInstance = new DailyEventReporter();

    public void reportDeviceOnce(int type) {
        ExecutorService service = AntiStateHolder.executor;
        // Zero or negative types do nothing at all, not even setting the received flag.
        if (type > 0) {
            // 可以上报
            if (!AntiStateHolder.resultReceived) {
                AntiStateHolder.resultReceived = true;
            }
            final AppContextHolder contextHolder = AntiStateHolder.contextHolder;
            // Without a context holder no preferences can be opened, so the call does nothing.
            if (contextHolder != null) {
                AdUtils.decodeBase64Utf8("");
                SharedPreferences preferences = SdkUtils.getPreferences(
                        contextHolder.context, AdUtils.decodeBase64Utf8(""));
                String reported = preferences.getString(AdUtils.decodeBase64Utf8(""), "");
                // A missing time defaults to 0, the epoch, which never falls on today, so the
                // first call clears the stored list.
                long reportTime = preferences.getLong(
                        AdUtils.decodeBase64Utf8(""), 0);
                // 判断日期
                long now = System.currentTimeMillis();
                Calendar nowCalendar = Calendar.getInstance();
                nowCalendar.setTime(new Date(now));
                Calendar reportCalendar = Calendar.getInstance();
                reportCalendar.setTime(new Date(reportTime));
                // Year, month and day come from the device's default calendar and time zone, so
                // the day changes at local midnight.
                boolean year = nowCalendar.get(Calendar.YEAR) == reportCalendar.get(Calendar.YEAR);
                boolean month = year && nowCalendar.get(Calendar.MONTH) == reportCalendar.get(Calendar.MONTH);
                boolean day = month && nowCalendar.get(Calendar.DAY_OF_MONTH) == reportCalendar.get(Calendar.DAY_OF_MONTH);
                // 不是同一天了，重置
                if (!day) {
                    preferences.edit().putString(AdUtils.decodeBase64Utf8(""), "").apply();
                    reported = "";
                }

                // 同一天内同一类型只上报一次
                String separator = AdUtils.decodeBase64Utf8("");
                // Padding both the stored list and the probe with the separator matches whole
                // entries only, so type 1 is not found inside a stored 12.
                if (!(reported + separator).contains(separator + type + separator)) {
                    TrackEventParam event = TrackEventParam.device(
                            AdUtils.decodeBase64Utf8(""),
                            null,
                            type
                    );
                    // The type is recorded right after trackEvent is called, without checking its
                    // outcome.
                    TrackHelper.INSTANCE.trackEvent(event);
                    // 记录已上报
                    reported = reported + separator + type;
                    preferences.edit().putString(AdUtils.decodeBase64Utf8(""), reported).apply();
                    // Saving the current time moves the stored day forward, so types reported
                    // later the same day keep the list instead of clearing it.
                    preferences.edit().putLong(
                            AdUtils.decodeBase64Utf8(""), System.currentTimeMillis()).apply();
                }
            }
        }
    }

    @Override
    public void onInitFinish(int code) {
        // ignore
    }

    @Override
    public void log(String message) {
        // ignore
    }
}
