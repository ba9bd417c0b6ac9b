// Stand-in for ActivityMessenger's intent-extra delegate ActivityExtras (com.wuyr:activitymessenger,
// not served by the registry here): an Activity property that reads the extra under its key from the
// activity's intent, or the default when there is none.
package com.wuyr.activitymessenger;

import android.app.Activity;
import android.os.Bundle;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public class ActivityExtras<T> implements ReadOnlyProperty<Activity, T> {
    private final String key;
    private final T defaultValue;

    public ActivityExtras(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue(Activity thisRef, KProperty<?> property) {
        Bundle extras = thisRef.getIntent() == null ? null : thisRef.getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
