/*
 * Reads an OAID from a device content provider. Support is decided once, from a system property
 * equal to "1", and cached in a static LazyValue. getIds returns an IdResult whose id is null when
 * the query fails or yields no row.
 */
package app.applog;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

public final class VivoIdProvider implements IdProvider {

    public static final LazyValue supportedCheck = new LazyValue(0) {
        @Override
        public Object create(Object... args) {
            return "1".equals(getSystemProperty("persist.sys.identifierid.supported", "0"));
        }
    };

    public static String getSystemProperty(String key, String defVal) {
        String val = defVal;
        try {
            // Any Throwable while reading the property yields defVal, so support then defaults to
            // false.
            val = SystemProperties.get(key, defVal);
        } catch (Throwable t) {
        }
        return val;
    }

    @Override
    public IdResult getIds(Context context) {
        IdResult result = new IdResult();
        String id = null;
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        if (uri != null) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, null, null, null, null);
                // Only the value column of the first row is read.
                if (cursor != null && cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex("value");
                    id = cursor.getString(columnIndex);
                }
            } catch (Exception exception) {
                AppLogger.errorOf(exception);
            } finally {
                // The cursor is closed even when the query or the read throws.
                AppUtils.closeCursor(cursor);
            }
        }
        result.id = id;
        return result;
    }

    @Override
    public boolean isSupported(Context context) {
        return (Boolean)supportedCheck.get();
    }
}
