package com.galvoza.magic.common.model;

import org.json.JSONObject;

/**
 * State report of a device, with its settings and data
 */
public abstract class StateReport {

    /**
     * Subclass constructors set these fields; the empty fallback state uses 0 for both timestamps.
     */
    protected String udid;
    protected JSONObject settings;
    protected JSONObject data;
    protected long lastStateUpdateTs;
    protected long lastConnStateUpdateTs;
    protected boolean isConnected;

    public JSONObject getData() {
        return data;
    }

    public long getLastConnStateUpdateTs() {
        return lastConnStateUpdateTs;
    }

    public long getLastStateUpdateTs() {
        return lastStateUpdateTs;
    }

    public JSONObject getSettings() {
        return settings;
    }

    public String getUdid() {
        return udid;
    }

    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Implementations may return null, as GalvoZaDeviceState does when the component has no settings
     * entry.
     */
    public abstract ComponentStateReport getComponentState(String componentId);
}
