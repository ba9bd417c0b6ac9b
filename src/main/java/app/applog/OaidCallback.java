package app.applog;

import java.util.Map;

/** Told the OAID map once a lookup has found one. */
public interface OaidCallback {
    void reportOaid(Map<String, String> oaid);
}
