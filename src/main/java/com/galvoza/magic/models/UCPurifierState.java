/*
 * Builds the purifier's reported view. getData copies the listed state keys from the parent's data
 * and adds a "filters" array derived from the components in deviceJson, while getSettings copies
 * the listed setting keys. Each filter's "used" percentage is read from the copied state, so a
 * filter's metric only counts when it is one of the state keys.
 */
package com.galvoza.magic.models;

import com.galvoza.magic.common.model.GalvoZaDeviceState;
import com.galvoza.magic.core.db.DeviceStatus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UCPurifierState extends GalvoZaDeviceState {
    private final JSONObject deviceJson;

    /**
     * Keys copied into getData; any missing from the parent's data are left out rather than
     * failing.
     */
    private static final String[] stateKeys = {
            "tdsout",
            "lps",
            "pump",
            "wl",
            "flow",
            "hours",
            "rst",
            "rssi"
    };

    private static final String[] settingKeys = {
            "reset",
            "src"
    };

    public UCPurifierState(DeviceStatus status, JSONObject deviceJson) {
        super(status);
        this.deviceJson = deviceJson;
    }

    @Override
    public JSONObject getData() {
        JSONObject data = new JSONObject();
        for (String k : stateKeys) {
            try {
                data.put(k, super.getData().get(k));
            } catch (JSONException ignored) { }
        }

        JSONArray filters = new JSONArray();
        try {
            // If deviceJson has no "components" array, the result carries no "filters" key at all.
            JSONArray components = this.deviceJson.getJSONArray("components");
            for (int i = 0; i < components.length(); i++) {
                try {
                    JSONObject component = components.getJSONObject(i);
                    if (component.optString("type", "").equalsIgnoreCase("filter")) {
                        JSONObject filter = new JSONObject();
                        filter.put("id", component.optString("name", ""));
                        filter.put("name", component.optString("label", ""));

                        // A component without "config" throws here and is dropped from the list,
                        // unlike one lacking "life", which is kept with used 0.
                        JSONObject config = component.getJSONObject("config");
                        // without a life configuration the filter counts as unused
                        double used = 0;
                        try {
                            JSONObject lifeConfig = config.getJSONObject("life").getJSONObject("data");

                            // The metric is looked up in the copied state, not the parent's data,
                            // and an unknown metric reads as 0.
                            double currentValue = data.optDouble(lifeConfig.optString("metric", ""), 0);
                            int baseline = lifeConfig.optInt("baseline", 0);
                            int max = lifeConfig.optInt("max", 0);

                            double total = max + baseline;

                            // used percentage = 100 - remaining life, remaining = (max + baseline - current) / max
                            used = 100 - (((total - currentValue) * 100) / max);
                            // Clamped so a current value below baseline or beyond total stays
                            // within 0 to 100.
                            if (used < 0) {
                                used = 0;
                            }
                            else if (used > 100) {
                                used = 100;
                            }

                        } catch (JSONException ignored) { }

                        filter.put("used", used);
                        filters.put(filter);
                    }
                }
                catch (JSONException ignored) { }
            }
            data.put("filters", filters);
        }
        catch (JSONException ignored) { }

        return data;
    }

    @Override
    public JSONObject getSettings() {
        JSONObject settings = new JSONObject();
        for (String k : settingKeys) {
            try {
                settings.put(k, super.getSettings().get(k));
            } catch (JSONException ignored) {
                // A single missing setting key makes the whole result null, so callers must handle
                // null.
                return null;
            }
        }
        return settings;
    }
}
