/*
 * Static helpers shared across the logging code: reading system properties, copying keys between
 * JSON objects, closing cursors, streams and transactions, loading classes by name without
 * throwing, validating ID strings and testing whether a view is on screen. Helpers that catch
 * errors report them through AppLogger and return a neutral value such as "" or null.
 */
package app.applog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build.VERSION_CODES;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.Closeable;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类包含各种工具方法
 */
public class AppUtils {
	/**
	 * Calls SystemProperties directly. If that throws, it falls back to reflection on a lazily
	 * created instance, and returns "" when that also fails.
	 */
	public static String getSystemProperty(String key) {
		try {
			return SystemProperties.get(key);
		} catch (Throwable e) {
			AppLogger.errorOf(e);
			try {
				// Double-checked locking; the field is volatile so other threads see the finished
				// instance.
				if (systemPropsInstance == null) {
					synchronized (AppUtils.class) {
						if (systemPropsInstance == null) {
							try {
								Class<?> aClass = Class.forName("android.os.SystemProperties");
								systemPropsInstance = aClass.newInstance();
							} catch (Throwable t) {
								t.printStackTrace();
							}
						}
					}
				}
				Object obj = systemPropsInstance;
				Method method = obj.getClass().getMethod("get", new Class[]{String.class});
				return (String) method.invoke(obj, key);
			} catch (Throwable t) {
				AppLogger.errorOf(t);
				return "";
			}
		}
	}

	/**
	 * Copies every entry of data into json, overwriting keys json already has, and returns json
	 * itself; a null data leaves it unchanged.
	 */
	public static JSONObject putAllJson(JSONObject json, @Nullable JSONObject data) {
		if (data != null) {
			try {
				Iterator<String> iterator = data.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					Object value = data.opt(key);
					json.put(key, value);
				}
			} catch (JSONException e) {
				AppLogger.error("U SHALL NOT PASS!", e);
			}
		}
		return json;
	}

	public static void endTransactionSafely(SQLiteDatabase database) {
		if (database != null) {
			try {
				database.endTransaction();
			} catch (Throwable t) {
				AppLogger.error("U SHALL NOT PASS!", t);
			}
		}
	}

	/**
	 * With a null side the result is true only when both are null; otherwise the two objects are
	 * compared by their serialized JSON text.
	 */
	public static boolean jsonEquals(JSONObject last, JSONObject cur) {
		if (last == null || cur == null) {
			return last == cur || (last != null && last.equals(cur));
		}else {
			return last.toString().equals(cur.toString());
		}
	}

	/**
	 * 断言
	 * @param cond 断言条件
	 * @param message 错误信息
	 * @return 是否断言错误
	 */
	public static boolean assertTrue(boolean cond, String message) {
		// Returns true when the assertion fails, so a caller can return early on a true result.
		boolean error = !cond;
		if (error) {
			AppLogger.error("[Assert failed] " + message, null);
		}
		return error;
	}

	/**
	 * 判断的对象是否与给定的类名集合中的类之一相同
	 * @param obj 进行判定的对象
	 * @param classNames 类名的集合
	 * @return true 对象与集合之一相同
	 */
	public static boolean isInstanceOfAny(Object obj, String... classNames) {
		if (classNames.length == 0) {
			return false;
		}

		// Names that fail to load are skipped rather than ending the search.
		for (String className : classNames) {
			Class<?> clazz = AppUtils.loadClassOrNull(className);
			if (clazz != null && clazz.isInstance(obj)) {
				return true;
			}
		}

		return false;
	}

	public static Class loadClassOrNull(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 *
	 * Retrieve Activity from Context.getBaseContext()
	 * @param context
	 * @return Activity
	 */
	@Nullable
	public static Activity getActivity(@NonNull Context context) {
		if (!(context instanceof ContextWrapper)) {
			return null;
		}else {
			// Walks the chain of base contexts, so an Activity wrapped in other ContextWrappers is
			// still found; returns null if the chain ends without one.
			do {
				ContextWrapper wrapper = (ContextWrapper)context;
				if (wrapper instanceof Activity) {
					return (Activity)wrapper;
				}
				context = wrapper.getBaseContext();
			} while (context instanceof ContextWrapper);
			return null;
		}
	}

	/**
	 * Copies json's entries into reversedJson, so json wins on shared keys, and returns
	 * reversedJson. Example: json {a:1} and reversedJson {a:2,b:3} give {a:1,b:3}. A null json
	 * returns reversedJson untouched.
	 */
	public static JSONObject mergeJson(JSONObject json, JSONObject reversedJson) {
		if (json == null) {
			return reversedJson;
		}
		Iterator<String> iterator = json.keys();
		try {
			while (iterator.hasNext()) {
				String key = iterator.next();
				reversedJson.put(key, json.opt(key));
			}
		} catch (JSONException e) {
			AppLogger.error("Merge json interrupted.", e);
		}
		return reversedJson;
	}

	public static boolean isValidHexId(String id) {
		int len = id == null ? 0 : id.length();
		// Accepts 13 to 128 characters, each a hex digit in either case or a hyphen. A
		// 36-character UUID passes; a string containing 'g', or shorter than 13, fails.
		if (len >= 13 && len <= 128) {
			for (int i = 0; i < len; ++i) {
				char ch = id.charAt(i);
				if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'f') && (ch < 'A' || ch > 'F')
					&& ch != '-') {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Tries the names in order and returns the first class that loads, or null when none does.
	 */
	public static Class findClass(String... names) {
		if (names.length == 0) {
			return null;
		} else {
			String[] candidates = names;
			int count = names.length;

			Class clazz;
			for(int index = 0; index < count; ++index) {
				String name = candidates[index];
				clazz = loadClassOrNull(name);
				if (clazz != null) {
					return clazz;
				}
			}

			return null;
		}
	}

	public static String toStringOrEmpty(Object obj) {
		return obj != null ? obj.toString() : "";
	}

	public static void closeCursor(Cursor cursor) {
		if (cursor != null) {
			try {
				cursor.close();
			} catch (Throwable t) {
				AppLogger.errorOf(t);
			}
		}
	}

	public static void closeStream(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable t) {
				AppLogger.errorOf(t);
			}
		}
	}

	/**
	 * Check the given string is a valid string for device info in special case.
	 * @param str the given string
	 * @return true if given value is valid, otherwise false.
	 */
	public static boolean isNotAllZeros(String str) {
		// Rejects empty strings, "unknown" and "null" in any case, and strings made only of '0'
		// such as "0000".
		if (!TextUtils.isEmpty(str) && !"unknown".equalsIgnoreCase(str) && !"Null".equalsIgnoreCase(str)) {
			boolean isNum = true;

			for(int i = 0; i < str.length(); ++i) {
				if (str.charAt(i) != '0') {
					isNum = false;
					break;
				}
			}

			return !isNum;
		} else {
			return false;
		}
	}

	/**
	 * Two empty or null strings count as equal; otherwise a must be non-null and equal to b.
	 * Example: ("", null) is true, while (null, "x") and ("x", "") are false.
	 */
	public static boolean equalsNullSafe(String a, String b) {
		return !TextUtils.isEmpty(a) || !TextUtils.isEmpty(b)
			? a != null && a.equals(b) : true;
	}

	public static boolean assertFalse(boolean value, String message) {
		return assertTrue(!value, message);
	}

	public static boolean isNonEmptyString(String value) {
		return value != null && value.length() > 0;
	}

	public static boolean isEmptyString(String value) {
		return !isNonEmptyString(value);
	}

	@RequiresApi(api = VERSION_CODES.HONEYCOMB)
	public static boolean isViewVisible(View view) {
		// The checks run in order, so a mark from ViewVisibilityChecker wins before any size,
		// alpha or clipping test.
		if (view == null) {
			return false;
		} else if (ViewVisibilityChecker.isMarkedVisible(view)) {
			return true;
		} else if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			return false;
		} else if (view.getAlpha() <= 0.0F) {
			return false;
		} else if (!view.getLocalVisibleRect(new Rect())) {
			return false;
		} else if (view.getVisibility() != 0 && view.getAnimation() != null && view.getAnimation().getFillAfter()) {
			return true;
		} else {
			return view.getVisibility() == 0;
		}
	}


	/**
	 * Instance used by the reflection fallback in getSystemProperty.
	 */
	public static volatile Object systemPropsInstance;
	public static String cachedValue;
}
