// Stand-in for the AppLog SDK's event record (com.bytedance.bdtracker): a named event whose params are
// JSON text, sent under "event_v3".
package com.bytedance.bdtracker;

import org.json.JSONException;
import org.json.JSONObject;

import app.applog.EventRecord;

public class OooO0O0_2 extends EventRecord {
    /** The event's name. */
    public String OooOo;
    /** The params as JSON text (null: none). */
    public String OooOo0;
    public boolean isBav;
    public int extraTag;

    public OooO0O0_2(String appId, String event, boolean isBav, String params) {
        this(appId, event, isBav, params, 0);
    }

    public OooO0O0_2(String appId, String event, boolean isBav, String params, int extraTag) {
        if (appId != null) this.appId = appId;
        this.OooOo = event;
        this.isBav = isBav;
        this.OooOo0 = params;
        this.extraTag = extraTag;
    }

    /** Fills OooOo0 from the subclass's fields before the record is written. */
    public void OooOOo0() throws JSONException {
    }

    @Override
    public String getEventName() {
        return "event_v3";
    }

    @Override
    public void writeJson(JSONObject json) throws JSONException {
        OooOOo0();
        super.writeJson(json);
        json.put("event", OooOo);
        json.put("is_bav", isBav ? 1 : 0);
        if (OooOo0 != null) json.put("params", new JSONObject(OooOo0));
    }

    @Override
    public String describe() {
        return OooOo + " " + OooOo0;
    }
}
