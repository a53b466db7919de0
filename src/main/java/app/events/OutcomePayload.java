/*
 * Payload with event name outcome: serialize stores the given data, or an empty object, as
 * commonData, converts each event with eventToJson and hands the array to buildPayload.
 */
package app.events;

import com.ironsource.environment.c.a_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OutcomePayload extends EventPayload {

    public OutcomePayload(int adType) {
        this.adType = adType;
    }

    @Override
    public final String serialize(ArrayList<a_2> events, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }
        // Must be set before buildPayload, which returns an empty string while commonData is null.
        commonData = data;
        JSONArray array = new JSONArray();
        if (!events.isEmpty()) {
            for (a_2 event : events) {
                JSONObject eventJson = EventPayload.eventToJson(event);
                // Events whose JSON fails to parse are left out rather than added as null.
                if (eventJson != null) {
                    array.put(eventJson);
                }
            }
        }
        return buildPayload(array);
    }

    @Override
    public final String getUrl() {
        return "https://outcome-ssp.supersonicads.com/mediation?adUnit=3";
    }

    @Override
    public final String getEventName() {
        return "outcome";
    }
}
