// Stand-in for the AppLog SDK's network client (com.bytedance.bdtracker): posts JSON to the app-log paths of
// the server setting, with the instance's ready header as URL parameters and its content type
// (app.applog.UrlParamBuilder). A request counts as sent when the server answers 200.
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.applog.AppLogInstance;
import app.applog.AppLogger;
import app.applog.UrlParamBuilder;
import app.settings.ServerSetting;

public class ApiClient {
    public static final String EVENT_PATH = "applog/event";
    public static final String VERIFY_PATH = "applog/verify";
    final UrlParamBuilder params;

    public ApiClient(AppLogInstance instance) {
        params = new UrlParamBuilder(instance);
    }

    /** Asks the server to verify the event (the verify mode of the app's event tools). */
    public boolean OooO(JSONObject body, String eventName) {
        try {
            JSONObject request = body != null ? body : new JSONObject();
            request.put("event", eventName);
            return post(VERIFY_PATH, request);
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean post(String path, JSONObject body) {
        JSONObject header = params.appInstance.getHeader();
        if (header == null) return false;
        HttpURLConnection connection = null;
        try {
            String url = params.buildUrl(ServerSetting.INSTANCE.getBaseUrl() + path, header);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> entry : params.getHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            AppLogger.error("post " + path, e);
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
