// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager). The real SDK registers with the Getui
// service for a client id and sends click feedback there; here the client id is made once per install
// (kept in the app's preferences) and each feedback message is kept in order for whoever reads it.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();
    /** Feedback sent so far, one "taskId|messageId|actionId" entry each. */
    public final List<String> sentFeedback = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        if (!prefs.contains("cid")) {
            prefs.edit().putString("cid", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** The client id, or null before {@link #initialize}. */
    public String getClientid(Context context) {
        return context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE).getString("cid", null);
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (getClientid(context) == null || taskId == null || messageId == null) {
            return false;
        }
        return sentFeedback.add(taskId + "|" + messageId + "|" + actionId);
    }
}
