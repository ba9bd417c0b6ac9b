/*
 * Plain holder for one event rule: identity, JSON conditions, action, priority, count limit.
 */
package app.data;

import org.json.JSONArray;

public final class EventRule {
    public String eventId;
    public String eventName;

    public JSONArray conditions;

    public String action;

    public int priority;

    public int maxCount;
}
