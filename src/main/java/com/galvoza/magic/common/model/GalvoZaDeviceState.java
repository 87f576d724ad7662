/*
 * Turns a stored DeviceStatus into the StateReport form that callbacks receive, with per-component
 * lookup into its settings and data. Settings or data that fail to load become empty objects
 * instead of failing the whole state. getEmptyState gives a placeholder state for a udid that has
 * no stored status.
 */
package com.galvoza.magic.common.model;

import com.galvoza.magic.core.db.DeviceStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class GalvoZaDeviceState extends StateReport {

    /**
     * Fallback that is used only by getEmptyState; it sets the state to disconnected with zero
     * timestamps.
     */
    private GalvoZaDeviceState(String udid) {
        this.udid = udid;
        this.settings = new JSONObject();
        this.data = new JSONObject();
        this.isConnected = false;
        this.lastStateUpdateTs = 0L;
        this.lastConnStateUpdateTs = 0L;
    }

    public GalvoZaDeviceState(DeviceStatus deviceStatus) {
        this.udid = deviceStatus.getUdid();
        JSONObject settings;
        // Each part falls back separately, so bad settings still keep valid data, and bad data
        // still keeps valid settings.
        try {
            settings = deviceStatus.getSettings();
        } catch (JSONException ignored) {
            settings = new JSONObject();
        }
        this.settings = settings;
        JSONObject data;
        try {
            data = deviceStatus.getData();
        } catch (JSONException ignored) {
            data = new JSONObject();
        }
        this.data = data;
        this.lastStateUpdateTs = deviceStatus.getTimestamp();
        this.lastConnStateUpdateTs = deviceStatus.getStatusTimestamp();
        this.isConnected = deviceStatus.isConnected();
    }

    /**
     * First tries a DeviceStatus built from empty objects. If that constructor throws
     * JSONException, it uses the private constructor instead.
     */
    public static GalvoZaDeviceState getEmptyState(String udid) {
        try {
            JSONObject settings = new JSONObject();
            JSONObject data = new JSONObject();
            DeviceStatus deviceStatus = new DeviceStatus(udid, settings, data);
            return new GalvoZaDeviceState(deviceStatus);
        } catch (JSONException e) {
            return new GalvoZaDeviceState(udid);
        }
    }

    @Override
    public ComponentStateReport getComponentState(String componentId) {
        // Settings are required: a missing or non-object entry throws, and the method returns
        // null. Data is optional, so settings {"l1":{}} with data {} give a report whose data is
        // null.
        try {
            JSONObject settings = this.settings.getJSONObject(componentId);
            JSONObject data = this.data.optJSONObject(componentId);
            return new ComponentStateReport(settings, data);
        } catch (JSONException ignored) {
        }
        return null;
    }
}
