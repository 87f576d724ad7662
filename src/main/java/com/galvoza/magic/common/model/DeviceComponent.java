/*
 * Builds one component of a device from its config JSON entry and the device's user config. The
 * type comes from the "type" string, the display name from user config, label or type name in that
 * order, and the config is kept as a String. Equality uses only id and type.
 */
package com.galvoza.magic.common.model;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceComponent implements Serializable {

    private final String id;
    private String name;
    private final int type;
    private final String config;

    public DeviceComponent(JSONObject config, JSONObject userConfig) throws JSONException {
        // A missing name throws JSONException, which GalvoZaDevice catches to skip the entry.
        this.id = config.getString("name");
        // Matching ignores case and falls back to SINGLE_SWITCH for a missing or unknown type. For
        // example, "Light" gives LED_TYPE and "dimmer" gives SINGLE_SWITCH.
        String componentType = config.optString("type", "").toLowerCase();
        switch (componentType) {
            case "fan":
                this.type = DeviceType.FAN_TYPE;
                break;
            case "light":
                this.type = DeviceType.LED_TYPE;
                break;
            default:
                this.type = DeviceType.SINGLE_SWITCH;
        }
        // A user-set name keyed by the component id wins over the label. With neither, a "light"
        // component is named "LED".
        if (userConfig.has(this.id)) {
            this.name = userConfig.getString(this.id);
        } else {
            this.name = config.optString("label", DeviceType.getDeviceTypeName(this.type));
        }
        // A missing or non-object "config" is stored as "{}", so getConfig always has a JSON
        // object to parse.
        JSONObject componentConfig = config.optJSONObject("config");
        if (componentConfig != null) {
            this.config = componentConfig.toString();
        } else {
            this.config = new JSONObject().toString();
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The stored String is parsed again on each call, so editing the returned object does not
     * change the component.
     */
    public JSONObject getConfig() {
        try {
            return new JSONObject(this.config);
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The name is left out, so renaming through setName keeps equals and hashCode stable. The id
     * comparison is case-sensitive.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceComponent component = (DeviceComponent) o;
        return type == component.type && id.equals(component.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }
}
