/*
 * Abstract string store that resolves persisted identifiers and may be chained to a parent store.
 * resolveValue chooses between a candidate, the stored value and a fallback, using a
 * StoreOperation that loads, saves, validates and compares one key. With a parent, the choice is
 * passed up the chain, and each level saves the final value when it differs from its own.
 */
package app.applog;

import android.os.Handler;
import android.text.TextUtils;

public abstract class KeyValueStore {
	public Handler handler;
	public KeyValueStore parent;

	public abstract String getString(String panId);

	public abstract void putString(final String key, final String panId);

	public abstract String[] getStringArray(final String key);

	public abstract void putStringArray(final String key, final String[] value);

	public abstract void removeValue(String key);

	/**
	 * Per-key strategy used by resolveValue; merge should resolve the same key in the given parent
	 * store.
	 */
	public interface StoreOperation<L> {
		boolean isValid(L value);

		boolean valuesEqual(L t1, L t2);

		L load();

		void save(L value);

		L merge(L l, L r, KeyValueStore parentStore);
	}


	/**
	 * props is the candidate and props1 the fallback. Without a parent: candidate "" and stored
	 * "abc" return "abc" with no write. Candidate "xyz" and stored "abc" return and save "xyz".
	 * Candidate "", nothing stored and fallback "old" return and save "old".
	 */
	public final <T> T resolveValue(T props, T props1, StoreOperation<T> operation) {
		KeyValueStore parent = this.parent;
		T localProps = operation.load();
		boolean validLocal = operation.isValid(props);
		boolean validLocal1 = operation.isValid(localProps);
		// An invalid candidate is replaced by a valid stored value before any merging.
		if (!validLocal && validLocal1) {
			props = localProps;
		}

		if (parent != null) {
			T finalVal = operation.merge(props, props1, parent);
			if (!operation.valuesEqual(finalVal, localProps)) {
				operation.save(finalVal);
			}
			return finalVal;
		}
		// With no valid value at all, the fallback is used instead
		boolean useFallback = false;
		if (!validLocal && !validLocal1) {
			useFallback = true;
		} else {
			props1 = props;
		}
		if (useFallback && operation.isValid(props1)
				|| validLocal && !operation.valuesEqual(props1, localProps)) {
			operation.save(props1);
		}
		return props1;
	}


	/**
	 * Sets the handler on every store up the parent chain, parents first.
	 */
	public void setHandler(Handler handler) {
		KeyValueStore parent = this.parent;
		if (parent != null) {
			parent.setHandler(handler);
		}
		this.handler = handler;
	}

	public String getDeviceId(final String def, final String oldDeviceId) {
		return (resolveValue((def), oldDeviceId, new StoreOperation<String>() {
			@Override
			public String load() {
				return (getString("device_id"));
			}

			@Override
			public boolean isValid(String value) {
				return !TextUtils.isEmpty(value);
			}

			@Override
			public boolean valuesEqual(String t1, String t2) {
				return AppUtils.equalsNullSafe(t1, t2);
			}

			@Override
			public void save(final String value) {
				putString("device_id", value);
			}

			@Override
			public String merge(String l, String r,
			                         KeyValueStore parentStore) {
				return parentStore.getDeviceId(l, r);
			}
		}));
	}

	public String getOpenUdid(final String openUdid, final String fallback) {
		return (resolveValue((openUdid), fallback, new StoreOperation<String>() {
			@Override
			public String load() {
				return (getString("openudid"));
			}

			@Override
			public boolean isValid(String value) {
				// Open UDIDs must pass the hex-ID rule, while device IDs only need to be
				// non-empty.
				return AppUtils.isValidHexId(value);
			}

			@Override
			public boolean valuesEqual(String t1, String t2) {
				return AppUtils.equalsNullSafe(t1, t2);
			}

			@Override
			public void save(final String value) {
				putString("openudid", value);
			}

			@Override
			public String merge(String l, String r,
			                    KeyValueStore parentStore) {
				return parentStore.getOpenUdid(l, r);
			}
		}));
	}
}
