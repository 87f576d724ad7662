/*
 * Takes a snapshot of a SmartThing as an immutable, serializable device model. Scalar fields are
 * copied once, and both config JSONs are kept as Strings that are parsed again on each request.
 * The component list is built in the constructor from the config's "components" array. Lookups
 * then search that list by id or by type. Equality, hashing and toString depend only on udid.
 */
package com.galvoza.magic.common.model;

import com.galvoza.magic.core.db.SmartThing;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalvoZaDevice implements Serializable {

    private final String udid;
    private final int type;
    private final String deviceName;
    private final String firmwareVer;
    private final String modelName;
    private final String modelId;
    private final boolean otaUpdateAvailable;
    private final String userWifiSsid;

    /**
     * The configs are held as Strings rather than JSONObject, and each getter returns a freshly
     * parsed object.
     */
    private final String config;
    private final String userConfig;
    private final List<DeviceComponent> components;

    public GalvoZaDevice(SmartThing smartThing) {
        this.udid = smartThing.getUdid();
        this.type = smartThing.getType();
        this.firmwareVer = smartThing.getFirmwareVersion();
        this.modelName = smartThing.getModelName();
        this.modelId = smartThing.getModelId();
        this.otaUpdateAvailable = smartThing.ota;
        this.config = smartThing.getConfigJson().toString();
        this.userConfig = smartThing.getUserConfigJson().toString();
        this.deviceName = smartThing.getDisplayName();
        this.userWifiSsid = smartThing.getWifiSsid();

        // Load components
        this.components = new ArrayList<>();

        // Without a "components" array the constructor returns early, leaving an empty list rather
        // than null.
        JSONArray componentsConfigs = smartThing.getConfigJson().optJSONArray("components");
        if (componentsConfigs == null) return;
        for (int i = 0; i < componentsConfigs.length(); i++) {
            // An entry that is not an object, or a component that throws, such as one with no
            // "name", is skipped. The list can therefore be shorter than the array; three entries
            // with one nameless give two components.
            try {
                JSONObject componentConfig = componentsConfigs.getJSONObject(i);
                DeviceComponent component = new DeviceComponent(componentConfig, smartThing.getUserConfigJson());
                this.components.add(component);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Builds a new list of four types on each call, so a caller can change it without affecting
     * later calls.
     */
    public static List<Integer> getSupportedDeviceTypes() {
        List<Integer> types = new ArrayList<>();
        types.add(DeviceType.LED_TYPE);
        types.add(DeviceType.PLUG_TYPE);
        types.add(DeviceType.SWITCH_SET);
        types.add(DeviceType.WATER_PURIFIER_TYPE);
        return types;
    }

    public String getUserWifiSsid() {
        return userWifiSsid;
    }

    /**
     * Null and "" both count as no user-provided Wi-Fi.
     */
    public boolean hasUserProvidedWifi() {
        return this.userWifiSsid != null && !this.userWifiSsid.isEmpty();
    }

    /**
     * Returns an empty object if the stored String fails to parse.
     */
    public JSONObject getConfigJson() {
        try {
            return new JSONObject(this.config);
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    public JSONObject getUserConfigJson() {
        try {
            return new JSONObject(this.userConfig);
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    /**
     * Returns the first component whose id matches while ignoring case, so "Light1" finds
     * "light1". Returns null when nothing matches.
     */
    public DeviceComponent getComponentById(String componentId) {
        for (DeviceComponent component : this.components) {
            if (component.getId().equalsIgnoreCase(componentId)) {
                return component;
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DeviceComponent> getComponents() {
        return components;
    }

    /**
     * Returns a new list that is empty when no component has the given type.
     */
    public List<DeviceComponent> getComponentsByType(int componentType) {
        List<DeviceComponent> deviceComponentList = new ArrayList<>();
        for (DeviceComponent component : this.components) {
            if (component.getType() == componentType) {
                deviceComponentList.add(component);
            }
        }
        return deviceComponentList;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getFirmwareVer() {
        return firmwareVer;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public int getType() {
        return type;
    }

    public String getUdid() {
        return udid;
    }

    public boolean isOtaUpdateAvailable() {
        return otaUpdateAvailable;
    }

    /**
     * Two devices are equal when their udid matches, whatever their names, configs or components.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GalvoZaDevice that = (GalvoZaDevice) o;
        return this.getUdid().equals(that.getUdid());
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUdid());
    }

    @Override
    public String toString() {
        return "GalvoZaDevice{" +
                "udid='" + udid + '\'' +
                '}';
    }
}
