/*
 * Base for serialized event batches: subclasses give a URL, an event name and serialize().
 * eventToJson builds one event's object, and buildPayload wraps an array of them in a copy of
 * commonData, which must be set first or the result is an empty string.
 */
package app.events;

import android.text.TextUtils;

import com.ironsource.environment.c.a_2;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventPayload {
    public int adType;
    public JSONObject commonData;
    public String tag;

    public abstract String getUrl();

    public abstract String getEventName();

    public abstract String serialize(ArrayList<a_2> events, JSONObject data);

    /**
     * Starts from the JSON text of c() when it is non-empty, then adds eventId and timestamp;
     * malformed JSON gives null.
     */
    public static JSONObject eventToJson(a_2 event) {
        JSONObject json;
        try {
            if (!TextUtils.isEmpty(event.c())) {
                json = new JSONObject(event.c());
            } else {
                json = new JSONObject();
            }
            json.put("eventId", event.a());
            json.put("timestamp", event.b());
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    public final String buildPayload(JSONArray events) {
        try {
            if (this.commonData != null) {
                JSONObject json = new JSONObject(this.commonData.toString());
                json.put("timestamp", IronSourceUtils.getTimestamp());
                // Only adType 2 uses the key InterstitialEvents; any other value, e.g. 3, uses
                // events.
                json.put(this.adType != 2 ? "events" : "InterstitialEvents", events);
                return json.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
