/*
 * Resolution strategy for the "sim_serial_number" string array, where a null or empty array counts
 * as missing; merge binds a new strategy to the parent store.
 */
package app.applog;

public class SimSerialStore implements KeyValueStore.StoreOperation<String[]> {
	public final KeyValueStore store;

	public SimSerialStore(KeyValueStore store) {
		this.store = store;
	}

	@Override
	public boolean isValid(String[] value) {
		return value != null && value.length > 0;
	}

	@Override
	public boolean valuesEqual(String[] t1, String[] t2) {
		// Arrays of equal length match when every element of t1 appears somewhere in t2, compared
		// with equalsNullSafe, so order is ignored: {"a","b"} equals {"b","a"}. Two null
		// references are equal, but one null is not.
		boolean result = true;
		if (t1 != t2) {
			if (t1 != null && t2 != null && t1.length == t2.length) {
				for (final String item : t1) {
					boolean found = false;

					for (final String value : t2) {
						if (AppUtils.equalsNullSafe(value, item)) {
							found = true;
						}
					}

					if (!found) {
						result = false;
						break;
					}
				}
			} else {
				result = false;
			}
		}

			return result;
	}

		@Override
		public String[] load() {
			return store.getStringArray("sim_serial_number");
		}

		@Override
		public void save(String[] value) {
			store.putStringArray("sim_serial_number", value);
		}

		@Override
		public String[] merge(String[] l, String[] r, KeyValueStore parentStore) {
			return parentStore.resolveValue(l, r, new SimSerialStore(parentStore));
		}
}
