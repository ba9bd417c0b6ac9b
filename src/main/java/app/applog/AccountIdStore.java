/*
 * Keeps string values in an in-memory map while account is null, and in that account's user data
 * through AccountManager once account is set. Each read and write checks account on every call to
 * pick the backend, so values put into the map before an account is assigned are not read back
 * afterwards. Removal clears both backends and then repeats on the parent store. String arrays are
 * saved as one newline-joined string.
 */
package app.applog;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class AccountIdStore extends KeyValueStore {

    /**
     * Used only while account is null; null values are never put into it, which a
     * ConcurrentHashMap would reject.
     */
    public final ConcurrentHashMap<String, String> memoryStore = new ConcurrentHashMap<>();
    public final AccountManager accountManager;
    public Account account;

    @Override
    @SuppressLint("MissingPermission")
    public void removeValue(String key) {
        this.memoryStore.remove(key);
        try {
            if (account != null && accountManager != null) {
                // A failure here is swallowed without logging, so the parent removal below still
                // runs.
                accountManager.setUserData(account, key, null);
            }
        } catch (Throwable t) {
        }
        KeyValueStore p = parent;
        if (p != null) {
            p.removeValue(key);
        }
    }

    public AccountIdStore(Context context) {
        accountManager = AccountManager.get(context);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void putString(String key, String value) {
        if (account == null) {
            if (value != null) {
                memoryStore.put(key, value);
            }
        } else {
            try {
                // A null value is never written to the account or the memory map. Use remove to clear
                // a key.
                if (value != null) {
                    accountManager.setUserData(account, key, value);
                }
            } catch (Throwable t) {
                AppLogger.errorOf(t);
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public String getString(String key) {
        if (account == null) {
            return memoryStore.get(key);
        } else {
            try {
                return accountManager.getUserData(account, key);
            } catch (Throwable t) {
                AppLogger.errorOf(t);
            }
        }
        return null;
    }

    @Override
    public void putStringArray(String key, String[] items) {
        // A null array leaves the stored value unchanged. Example: {"a","b"} is saved as "a\nb";
        // an empty array saves an empty string, which getStringArray reads back as null.
        if (items != null) {
            String data = TextUtils.join("\n", items);
            putString(key, data);
        }
    }

    @Override
    public String[] getStringArray(String key) {
        String data = getString(key);
        // An element that itself contained a newline comes back as two elements.
        return (TextUtils.isEmpty(data) ? null : data.split("\n"));
    }
}
