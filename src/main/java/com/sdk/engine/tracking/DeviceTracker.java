/*
 * Keeps fingerprints of the device identifiers and the app list in the settings store that the
 * DeviceManager ids carry, and decides when each is stale. saveDeviceIds pairs with isAidStale
 * through the aid_hash and request_uuid_time keys. saveAppListState pairs with isAppListStale
 * through log_hash, app_list_hash and log_send_time, so each check compares against what the
 * matching save last wrote. Every accessor falls back quietly when DeviceManager has no ids: an
 * empty string, 0, false or no write at all.
 */
package com.sdk.engine.tracking;

import app.format.TextFormat;

import android.text.TextUtils;

import com.sdk.engine.store.SettingsStore;
import com.sdk.engine.device.DeviceIds;
import com.sdk.engine.device.UuidInfo;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class DeviceTracker {
    private static String formatDate(long timestamp, String pattern) {
        return TextFormat.formatDate(timestamp, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String getString(String key) {
        if (getStore() == null) {
            return "";
        }
        return getStore().getString(key, "");
    }

    public static void saveDeviceIds() {
        DeviceIds ids = DeviceManager.getDeviceIds();
        if (ids == null) {
            return;
        }
        // Stamps the current fingerprint and time, so isAidStale reports stale again only once the
        // fingerprint changes or the calendar day differs from this moment.
        putLong("aid_hash", computeDeviceHash());
        putStringIfChanged("aid", ids.getAid());
        putStringIfChanged("oaid", ids.getOaid());
        putLong("request_uuid_time", System.currentTimeMillis());
    }

    public static void putLong(String key, long value) {
        if (getStore() == null) {
            return;
        }
        getStore().putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        if (getStore() == null) {
            return;
        }
        getStore().putBoolean(key, value);
    }

    /**
     * A null or empty list leaves app_list_hash as it was, while the fingerprint and send time are
     * still refreshed.
     */
    public static void saveAppListState(List apps) {
        putLong("log_hash", computeDeviceHash());
        if (apps != null && !apps.isEmpty()) {
            putLong("app_list_hash", apps.hashCode());
        }
        putLong("log_send_time", System.currentTimeMillis());
    }

    /**
     * True only when both times format to non-empty yyyyMMdd strings that differ, with day
     * boundaries in the default time zone. For example, 23:59 and 00:01 of the next day differ,
     * while two times on one day do not.
     */
    public static boolean isDifferentDay(long previous, long current) {
        String previousDate = formatDate(previous, "yyyyMMdd");
        String currentDate = formatDate(current, "yyyyMMdd");
        return !TextUtils.isEmpty(previousDate)
            && !TextUtils.isEmpty(currentDate)
            && !previousDate.equals(currentDate);
    }

    public static boolean putStringIfChanged(String key, String value) {
        if (getStore() == null) {
            return false;
        }
        return getStore().putStringIfChanged(key, value);
    }

    public static long getLong(String key) {
        if (getStore() == null) {
            return 0L;
        }
        return getStore().getLong(key);
    }

    public static UuidInfo buildUuidInfo() {
        UuidInfo data = new UuidInfo();
        data.setAtUuid(getString("at_uuid"));
        data.setTempAtUuid(getString("temp_at_uuid"));
        return data;
    }

    public static boolean isAppListStale(List apps) {
        long currentDeviceHash = computeDeviceHash();
        // A zero fingerprint, as when no ids exist, counts as a change, so the list is stale
        // whenever the ids are unavailable.
        boolean deviceChanged = currentDeviceHash == 0L || currentDeviceHash != getLong("log_hash");
        // List.hashCode depends on element order, so the same apps in another order usually count
        // as changed. The list test is skipped when getAdInfo is null or the list is null or
        // empty.
        boolean appsChanged = DeviceManager.getAdInfo() != null
            && apps != null
            && !apps.isEmpty()
            && apps.hashCode() != getLong("app_list_hash");
        boolean daily = isDifferentDay(
            getLong("log_send_time"),
            System.currentTimeMillis()
        );
        return deviceChanged || appsChanged || daily;
    }

    /**
     * Same rule as isAppListStale without the list test: stale when the fingerprint is zero or
     * differs from aid_hash, or when request_uuid_time falls on another day.
     */
    public static boolean isAidStale() {
        long currentDeviceHash = computeDeviceHash();
        boolean deviceChanged = currentDeviceHash == 0L || currentDeviceHash != getLong("aid_hash");
        boolean daily = isDifferentDay(
            getLong("request_uuid_time"),
            System.currentTimeMillis()
        );
        return deviceChanged || daily;
    }

    /**
     * Hashes oaid, only when it is non-empty, followed by aid. For example, oaid "ab" and aid "cd"
     * hash the string "abcd". Returns 0 when DeviceManager has no ids.
     */
    private static long computeDeviceHash() {
        DeviceIds ids = DeviceManager.getDeviceIds();
        if (ids == null) {
            return 0L;
        }
        String oaid = ids.getOaid();
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(oaid)) {
            builder.append(oaid);
        }
        builder.append(ids.getAid());
        ids.getExtraId();
        ids.getBackupId();
        return builder.toString().hashCode();
    }

    private static SettingsStore getStore() {
        if (DeviceManager.getDeviceIds() == null) {
            return null;
        }
        return DeviceManager.getDeviceIds().getStore();
    }
}
