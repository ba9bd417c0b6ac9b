/*
 * Builds the Content-Type header and query URLs for requests of an AppLogInstance.
 */
package app.applog;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class UrlParamBuilder {

    public AppLogInstance appInstance;

    public UrlParamBuilder(AppLogInstance appInstance) {
        this.appInstance = appInstance;
    }

    public final HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>(2);
        String mimeType = null;
        // binaryMode picks the content type; the returned map holds only Content-Type.
        if (appInstance.binaryMode) {
            mimeType = "application/octet-stream;tt-data=a";
        } else {
            mimeType = "application/json; charset=utf-8";
        }
        headers.put("Content-Type", mimeType);
        return headers;
    }

    public final String buildUrl(String origin, JSONObject params) {
        Uri.Builder builder = Uri.parse(origin).buildUpon();
        // Each key of params is added as a query parameter after any already in origin, with
        // Uri.Builder encoding it, and keys whose string form is empty are skipped. Example:
        // origin path /p?a=1 with params {b: "2", c: ""} gives /p?a=1&b=2.
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = params.optString(key);
            boolean empty = value == null || value.length() == 0;
            if (!empty) {
                builder.appendQueryParameter(key, params.optString(key));
            }
        }
        return builder.build().toString();
    }
}
