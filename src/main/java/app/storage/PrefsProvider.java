package app.storage;

import android.content.SharedPreferences;

/**
 * 提供 {@link SharedPreferences} 及其 {@link SharedPreferences.Editor} 的实例
 */
public interface PrefsProvider {

    /**
     * 获得{@link SharedPreferences} 的实例
     */
    SharedPreferences preferences();

    /**
     * 获得{@link SharedPreferences.Editor} 的实例
     */
    SharedPreferences.Editor editor();
}
