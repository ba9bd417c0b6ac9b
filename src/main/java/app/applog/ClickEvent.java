/*
 * Holds one click with its page, element path, id, type, size, touch point, texts and positions,
 * and turns it into a JSON string kept in the inherited OooOo0 field. The event name "bav2b_click"
 * is fixed in the constructor, and the JSON is built on the first OooOOo0 call only.
 */
package app.applog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickEvent extends com.bytedance.bdtracker.OooO0O0_2 {
    public String pageKey;
    public String pageTitle;
    public String elementPath;
    public String elementId;
    public String elementType;

    public int elementWidth;
    public int elementHeight;
    /**
     * Texts and positions go into the JSON only when they are non-null and non-empty.
     */
    public ArrayList<String> texts;
    public ArrayList<String> positions;
    public int touchX;
    public int touchY;


    public ClickEvent(final String pageKey, final String pageTitle, final String elementPath, final String elementId, final String elementType, final int elementWidth, final int elementHeight, final int touchX, final int touchY, final ArrayList<String> texts, final ArrayList<String> positions) {
        super(null, "bav2b_click", true, null);

        this.pageKey = pageKey;
        this.pageTitle = pageTitle;
        this.elementPath = elementPath;
        this.elementId = elementId;
        this.elementType = elementType;
        this.texts = texts;
        this.positions = positions;
        this.elementWidth = elementWidth;
        this.elementHeight = elementHeight;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public void OooOOo0() throws JSONException {
        // Later calls keep the cached string even if the fields have changed since.
        if (OooOo0 == null) {
            final JSONObject content = new JSONObject();
            // Here and below, org.json's put removes a key whose value is null, so null strings
            // are left out rather than written as JSON null.
            content.put("element_path", this.elementPath);
            content.put("page_key", this.pageKey);
            if (positions != null && positions.size() > 0) {
                content.put("positions", new JSONArray(this.positions));
            }

            if (texts != null && texts.size() > 0) {
                content.put("texts", new JSONArray(this.texts));
            }
            content.put("element_width", this.elementWidth);
            content.put("element_height", this.elementHeight);
            content.put("touch_x", this.touchX);
            content.put("touch_y", this.touchY);
            content.put("page_title", this.pageTitle);
            content.put("element_id", this.elementId);
            content.put("element_type", this.elementType);

            this.OooOo0 = content.toString();
        }

    }

}
