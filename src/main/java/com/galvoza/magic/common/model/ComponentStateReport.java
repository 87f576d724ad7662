/*
 * Pairs one component's settings and data JSON as given, with no copying or checks.
 * GalvoZaDeviceState passes null data when the component has no data entry.
 */
package com.galvoza.magic.common.model;

import org.json.JSONObject;

public class ComponentStateReport {

    private JSONObject settings;
    private JSONObject data;

    public ComponentStateReport(JSONObject settings, JSONObject data) {
        this.settings = settings;
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getSettings() {
        return settings;
    }
}
