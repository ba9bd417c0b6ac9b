package app.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.EventRule;

/** The config pushed to the config cache (JSON, field names as keys). */
public class CacheConfig {
    public String url;
    public String sessionId;
    public long sessionTimeout;
    public int trackingSwitch;
    public List<String> notifications;
    public String notifyParam1, notifyParam2, notifyParam3, notifyParam4, notifyParam5, notifyParam7, notifyParam8;
    public Map<String, EventRule> trackingRules = new HashMap<>();
}
