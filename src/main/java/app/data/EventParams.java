/*
 * Wraps the JSON parameters merged into a reported event.
 */
package app.data;

import org.json.JSONObject;

public final class EventParams {
    public JSONObject params;
}
