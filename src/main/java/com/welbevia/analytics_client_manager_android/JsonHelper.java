/*
 * Converts maps and iterables into org.json containers and returns any other value unchanged.
 */
package com.welbevia.analytics_client_manager_android;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

    public static Object toJsonValue(final Object obj) throws JSONException {
        if (obj instanceof Map<?, ?>) {
            final JSONObject json = new JSONObject();
            final Map<?, ?> map = (Map<?, ?>) obj;
            // Each key becomes its toString form and each value is converted recursively, so
            // nested maps become nested JSONObjects.
            for (final Object key : map.keySet()) {
                json.put(key.toString(), toJsonValue(map.get(key)));
            }
            return json;
        } else if (obj instanceof Iterable<?>) {
            final JSONArray json = new JSONArray();
            for (final Object entry : (Iterable<?>) obj) {
                // Entries are added as they are, without passing through toJsonValue.
                json.put(entry);
            }
            return json;
        } else {
            return obj;
        }
    }

}
