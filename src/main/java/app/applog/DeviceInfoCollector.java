/*
 * Fills a header JSON object with device identifiers: build serial, a MAC address, a udid, a udid
 * list, a serial number and, unless phone details are forbidden, SIM serials. The MAC is persisted
 * in mainPrefs so that a failed read can fall back to the last value seen. The other four ids
 * follow one pattern: reuse the static cache on DeviceIdProvider, otherwise read from the device,
 * pass the reading through the provider's store with resolveValue, append the provider's idSuffix
 * and cache the result. Errors inside each id step are logged and that key is left out.
 */
package app.applog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.solroto.api.MacAddressCall;
import device.DeviceIdCall;
import device.DeviceIds;
import device.IccidCall;
import device.MultiImeiCall;
import logging.Options;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds hardware and SIM identifiers to a JSON header. Each id is read from the device, passed
 * through its store's resolveValue and cached in static fields of DeviceIdProvider for the process.
 */
public class DeviceInfoCollector extends HeaderLoader {

    public final Context context;
    public final AppLogConfig appConfig;
    public final HeaderManager headerManager;

    public DeviceInfoCollector(Context context, AppLogConfig appConfig, HeaderManager headerManager,
                               Options options) {
        super(true, false);
        this.context = context;
        this.appConfig = appConfig;
        this.headerManager = headerManager;
    }

    @Override
    @SuppressLint("HardwareIds")
    public boolean load(JSONObject json) throws JSONException {
        json.put("build_serial", DeviceIds.getBuildSerial(context));
        HeaderManager.putIfNotEmpty(json, "aliyun_uuid", null);
        String mc = null;
        try {
            mc = DeviceIdHelper.getInstance(context).
                    call("NetworkInterface.getHardwareAddress", MacAddressCall.INSTANCE);
        } catch (Throwable e) {
            AppLogger.error("U SHALL NOT PASS!", e);
        }
        // The WifiManager fallback runs both when the helper call threw and when it returned an
        // empty string.
        if (TextUtils.isEmpty(mc)) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    if (wifiManager.getConnectionInfo() != null) {
                        mc = wifiManager.getConnectionInfo().getMacAddress();
                    }
                }
            } catch (Throwable t) {
                AppLogger.error("U SHALL NOT PASS!", t);
            }
        }

        SharedPreferences prefs = appConfig.mainPrefs;
        String lastMac = prefs.getString("mac_address", null);
        // Example: prefs hold m1 and this read gives m2, so m2 is saved and sent; if this read is
        // empty, m1 is sent instead. An unchanged address is not rewritten.
        if (!TextUtils.isEmpty(mc)) {
            if (!TextUtils.equals(lastMac, mc)) {
                prefs.edit().putString("mac_address", mc).apply();
            }
            json.put("mc", mc);
        } else if (!TextUtils.isEmpty(lastMac)) {
            json.put("mc", lastMac);
        }

        DeviceIdProvider udidProvider = headerManager.deviceProvider;
        String udid;
        // The cache is tested with isEmpty, so a null or empty result cached earlier causes a
        // fresh read on every load.
        if (!TextUtils.isEmpty(DeviceIdProvider.cachedUdid)) {
            udid = DeviceIdProvider.cachedUdid;
        } else {
            try {
                Context providerContext = udidProvider.context;
                String deviceId;
                // Without a provider context the device read is skipped, but resolveValue is still
                // called, with a null device id.
                if (providerContext != null) {
                    try {
                        deviceId = DeviceIdHelper.getInstance(providerContext)
                                .call("TelephonyManager.getDeviceId", new DeviceIdCall(providerContext));
                    } catch (Throwable e) {
                        AppLogger.errorOf(e);
                        deviceId = null;
                    }
                } else {
                    deviceId = null;
                }
                KeyValueStore store = udidProvider.store;
                // The value returned by resolveValue, not the raw device id, is what gets suffixed
                // and cached.
                udid = store.resolveValue(null, deviceId, new UdidAccessor(store));
                // The suffix is added only to a non-empty result, so a missing udid stays null or
                // empty. Example: "abc" with suffix "_x" becomes "abc_x".
                if (!TextUtils.isEmpty(udid)) {
                    udid = udid + udidProvider.idSuffix;
                }
                DeviceIdProvider.cachedUdid = udid;
            } catch (Throwable e) {
                AppLogger.errorOf(e);
                udid = null;
            }
        }
        HeaderManager.putIfNotEmpty(json, "udid", udid);

        DeviceIdProvider listProvider = headerManager.deviceProvider;
        JSONArray udidList = DeviceIdProvider.cachedUdidList;
        // Unlike the udid, this cache is tested only for null, so an empty array, once cached, is
        // reused for the rest of the process.
        if (udidList == null) {
            try {
                Context providerContext = listProvider.context;
                JSONArray imeiList;
                try {
                    String multiImei = DeviceIdHelper.getInstance(providerContext)
                            .call("TelephonyManager.getMultiImei", new MultiImeiCall(providerContext));
                    // An empty helper result gives an empty list; only an exception from the
                    // helper leads to the per-slot fallback below.
                    if (TextUtils.isEmpty(multiImei)) {
                        imeiList = new JSONArray();
                    } else {
                        imeiList = new JSONArray(multiImei);
                    }
                } catch (Throwable e) {
                    AppLogger.error("Failed to get meid 0", e);
                    imeiList = null;
                }
                if (imeiList == null) {
                    // Fall back to reading the id of each of the two slots
                    Context fallbackContext = listProvider.context;
                    imeiList = new JSONArray();
                    imeiList.put(DeviceIds.buildIdEntry(DeviceIds.getDeviceIdForSlot(fallbackContext, 0), 0, "unknown"));
                    imeiList.put(DeviceIds.buildIdEntry(DeviceIds.getDeviceIdForSlot(fallbackContext, 1), 1, "unknown"));
                }
                KeyValueStore store = listProvider.store;
                String imeiJson = imeiList.toString();
                String storedJson = store.resolveValue(null, imeiJson, new UdidListAccessor(store));
                // If resolveValue returns null or text that is not a JSON array, this throws; the
                // catch leaves udidList null and uncached, so the next load tries again.
                udidList = new JSONArray(storedJson);
                if (!TextUtils.isEmpty(listProvider.idSuffix)) {
                    String suffix = listProvider.idSuffix;
                    if (udidList.length() != 0) {
                        // The suffix is applied to the parsed copy, not to the stored JSON text;
                        // entries that are not objects or have an empty id are left as they are.
                        for (int index = 0; index < udidList.length(); index++) {
                            JSONObject entry = udidList.optJSONObject(index);
                            if (entry != null) {
                                String entryId = entry.optString("id");
                                if (!TextUtils.isEmpty(entryId)) {
                                    entry.remove("id");
                                    entry.put("id", entryId + suffix);
                                }
                            }
                        }
                    }
                }
                DeviceIdProvider.cachedUdidList = udidList;
            } catch (Throwable e) {
                AppLogger.errorOf(e);
                udidList = null;
            }
        }
        // The udid_list key is written only when DeviceIds.isNonEmpty accepts the list.
        if (DeviceIds.isNonEmpty(udidList)) {
            json.put("udid_list", udidList);
        }

        DeviceIdProvider serialProvider = headerManager.deviceProvider;
        String serial;
        // Same pattern as the udid: an empty cached serial forces a new read, and the suffix is
        // skipped for an empty result.
        if (!TextUtils.isEmpty(DeviceIdProvider.cachedSerial)) {
            serial = DeviceIdProvider.cachedSerial;
        } else {
            try {
                String buildSerial = DeviceIds.getBuildSerial(serialProvider.context);
                KeyValueStore store = serialProvider.store;
                serial = store.resolveValue(null, buildSerial, new SerialNumberStore(store));
                if (!TextUtils.isEmpty(serial)) {
                    serial = serial + serialProvider.idSuffix;
                }
                DeviceIdProvider.cachedSerial = serial;
            } catch (Throwable e) {
                AppLogger.errorOf(e);
                serial = null;
            }
        }
        //BuildSerial
        HeaderManager.putIfNotEmpty(json, "serial_number", serial);

        String[] simSerialList = null;
        // With forbidReportPhoneDetail set, no ICCID is read and the sim_serial_number key is
        // never written.
        if (headerManager.forbidReportPhoneDetail == false) {
            DeviceIdProvider simProvider = headerManager.deviceProvider;
            String[] simSerials = DeviceIdProvider.cachedSimSerials;
            // An empty cached array counts as absent, so a device without SIM serials is queried
            // on every load.
            if (simSerials == null || simSerials.length <= 0) {
                try {
                    Context providerContext = simProvider.context;
                    String[] iccids = null;
                    if (providerContext != null) {
                        try {
                            String iccidText = DeviceIdHelper.getInstance(providerContext)
                                    .call("SubscriptionInfo.getIccid", new IccidCall(providerContext, 0));
                            if (!TextUtils.isEmpty(iccidText)) {
                                // The helper returns the ICCIDs as one comma-separated string;
                                // "A,B" becomes two entries.
                                iccids = iccidText.split(",");
                            }
                        } catch (Throwable e) {
                            AppLogger.errorOf(e);
                        }
                    }
                    // A missing context, an empty reply or a failed call all pass an empty array
                    // to resolveValue.
                    if (iccids == null) {
                        iccids = new String[0];
                    }
                    KeyValueStore store = simProvider.store;
                    simSerials = store.resolveValue(null, iccids, new SimSerialStore(store));
                    if (simSerials == null) {
                        simSerials = new String[0];
                    }
                    // Every entry gets the suffix, without the emptiness check used for the single
                    // ids.
                    for (int index = 0; index < simSerials.length; index++) {
                        simSerials[index] = simSerials[index] + simProvider.idSuffix;
                    }
                    DeviceIdProvider.cachedSimSerials = simSerials;
                    simSerialList = simSerials;
                } catch (Throwable e) {
                    // On failure simSerialList stays null, so the key is omitted and nothing is
                    // cached.
                    AppLogger.errorOf(e);
                }
            } else {
                simSerialList = simSerials;
            }
            // Each serial becomes an object with one sim_serial_number field; an empty list still
            // writes an empty array under the key.
            if (simSerialList != null) {
                JSONArray simSerialArray = new JSONArray();
                for (String ssl : simSerialList) {
                    JSONObject simSerialInfo = new JSONObject();
                    simSerialInfo.put("sim_serial_number", ssl);
                    simSerialArray.put(simSerialInfo);
                }
                json.put("sim_serial_number", simSerialArray);
            }
        }

        return true;
    }
}
