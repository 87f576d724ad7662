/*
 * Holds one device record, built either from a bare udid or from a server JSON object, with its
 * config and user config kept as JSON text and an optional attached DeviceStatus. The display
 * helpers pick a label from the name, model, ssid or type code, and getAdjustedHardwareId derives
 * a shifted hardware id. AppStorage saves the attached state separately from the device itself.
 */
package com.galvoza.magic.core.db;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmartThing {
    public String fLibVersion;
    public String fCcVersion;
    public String hardwareId;
    public String firmwareVersion;
    public String modelId;
    /**
     * The only field that both constructors set, and the key AppStorage uses to find, update or
     * replace a device.
     */
    private final String udid;
    private int type;
    private String ssid;
    public String password;
    private String model;
    private String name;
    private String uat;
    private String config;
    private String configVer;
    private String wifiSsid;
    private DeviceStatus thingState;
    public boolean ota;
    private boolean isPrimaryUser;
    private boolean isAdmin;
    public boolean isVirtual;
    public String roomId;
    private String userConfig;
    public boolean isBridge;

    public SmartThing(String udid) {
        this.udid = udid;
    }

    /**
     * udid, hardware_id, type, password, f_lib_ver, and either firmware or f_ver are required, so
     * a missing one throws JSONException; every other field falls back to a default.
     */
    public SmartThing(JSONObject jsonObj) throws JSONException {
        this.udid = jsonObj.getString("udid");
        this.hardwareId = jsonObj.getString("hardware_id");
        this.type = jsonObj.getInt("type");
        this.ssid = jsonObj.optString("ssid", "");
        this.password = jsonObj.getString("password");
        // "firmware" takes precedence over "f_ver" when both are present.
        if (jsonObj.has("firmware")) {
            this.firmwareVersion = jsonObj.getString("firmware");
        } else {
            this.firmwareVersion = jsonObj.getString("f_ver");
        }
        this.fLibVersion = jsonObj.getString("f_lib_ver");
        this.fCcVersion = jsonObj.optString("f_cc_ver", "0");
        this.modelId = jsonObj.optString("model_id", "");
        this.model = jsonObj.optString("model", "");
        // A user_config object overrides the top-level name and uat, which are then read from
        // inside it; without one, userConfig is stored as an empty string.
        if (jsonObj.optJSONObject("user_config") != null) {
            this.userConfig = jsonObj.optJSONObject("user_config").toString();
            JSONObject userConfigObj = new JSONObject(this.userConfig);
            this.name = userConfigObj.optString("name", "");
            this.uat = userConfigObj.optString("uat", "");
        } else {
            this.name = jsonObj.optString("name", "");
            this.uat = jsonObj.optString("uat", "");
            this.userConfig = "";
        }
        // Only a JSON object is kept as config text; a missing key or any other value type gives
        // an empty string.
        if (jsonObj.optJSONObject("config") != null) {
            this.config = jsonObj.optJSONObject("config").toString();
        } else {
            this.config = "";
        }
        this.configVer = jsonObj.optString("config_ver", "0");
        this.ota = jsonObj.optBoolean("ota", false);
        // optBoolean without a default yields false when the key is missing or not a boolean.
        this.isPrimaryUser = jsonObj.optBoolean("is_primary_user");
        this.isAdmin = jsonObj.optBoolean("is_admin");
        this.isVirtual = jsonObj.optBoolean("is_virtual", false);
        // Reads the camelCase key "roomId", unlike the snake_case keys read elsewhere.
        this.roomId = jsonObj.optString("roomId", "");
        // Virtual devices get a fixed Wi-Fi SSID; a non-virtual device without internet_info
        // leaves wifiSsid null.
        if (this.isVirtual) {
            this.wifiSsid = "the_matrix";
        } else if (jsonObj.has("internet_info")) {
            this.wifiSsid = jsonObj.getJSONObject("internet_info").optString("ssid", "");
        }
        this.isBridge = jsonObj.optBoolean("is_bridge", false);
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setPrimaryUser(boolean primaryUser) {
        isPrimaryUser = primaryUser;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUat(String uat) {
        this.uat = uat;
    }

    public String getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(String userConfig) {
        this.userConfig = userConfig;
    }

    /**
     * Text that does not parse as a JSON object, including the empty string set when no
     * user_config was present, yields an empty object.
     */
    public JSONObject getUserConfigJson() {
        try {
            return new JSONObject(userConfig);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(JSONObject conObj) {
        this.config = conObj.toString();
    }

    /**
     * Null or empty config returns an empty object without parsing; unparsable text does the same.
     */
    public JSONObject getConfigJson() {
        try {
            if (config == null || config.isEmpty()) {
                return new JSONObject();
            }
            return new JSONObject(config);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void setConfigVer(String configVer) {
        this.configVer = configVer;
    }

    public String getConfigVer() {
        return configVer;
    }

    public void setModel(String modelId) {
        this.model = modelId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPrimaryUser() {
        return isPrimaryUser;
    }

    public int getType() {
        return type;
    }

    public String getUdid() {
        return udid;
    }

    public String getSsid() {
        return ssid;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public DeviceStatus getThingState() {
        return thingState;
    }

    public void setThingState(DeviceStatus thingState) {
        this.thingState = thingState;
    }

    public String getUat() {
        return uat;
    }

    public void setWifiSsid(String ssid) {
        this.wifiSsid = ssid;
    }

    /**
     * Uses model when non-empty, otherwise the second dash-separated part of ssid, e.g.
     * "Magic-Fan-12" gives "Fan". An ssid with no dash splits into one element, so index 1 throws
     * and the type table is used: type 5 gives "Fan", and 100 or any unlisted type gives "Device".
     */
    public String getModelName() {
        if (model != null && !model.isEmpty())
            return model;
        try {
            return ssid.split("-")[1];
        } catch (IndexOutOfBoundsException e) {
            switch (type) {
                case 1:
                    return "LED";
                case 2:
                    return "Cooler";
                case 4:
                    return "AC";
                case 5:
                    return "Fan";
                case 6:
                    return "Plug";
                case 8:
                    return "Downlight";
                case 9:
                    return "TubeLight";
                case 12:
                    return "Power Strip";
                case 10:
                    return "Switch Set";
                case 14:
                    return "UVC LED";
                case 11:
                    return "Chimney";
                case 13:
                    return "Geyser";
                case 15:
                    return "Battery";
                case 16:
                    return "Touch Switch";
                case 19:
                    return "LED Strip";
                case 18:
                    return "Door Sensor";
                case 23:
                    return "Door Lock";
                case 100:
                default:
                    return "Device";
            }
        }
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Without a name, the label is the model name, a dash and the first four udid characters, e.g.
     * type 5, no dash in ssid, udid "a1b2c3" gives "Fan-a1b2"; udid must be at least four
     * characters.
     */
    public String getDisplayName() {
        if (name != null && !name.isEmpty())
            return name;
        else
            return getModelName() +"-"+udid.substring(0,4);
    }

    public String getModelId() {
        return modelId;
    }

    public String getAdjustedHardwareId() {
        // Reads the first two characters as hex, adds 2 and writes the result back as uppercase
        // hex: "0A1234" gives 10 + 2 = 12, so "0C1234". A prefix of "FE" or "FF" produces three
        // hex digits, and a non-hex prefix throws NumberFormatException.
        int adjustedIntId = Integer.parseInt(hardwareId.substring(0, 2), 16) + 2;
        String adjustedPrefix = String.format("%02x", adjustedIntId).toUpperCase();
        return adjustedPrefix + hardwareId.substring(2);
    }
}
