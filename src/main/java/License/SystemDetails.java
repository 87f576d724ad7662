/*
 * Holds device and app details as public String fields that callers fill in and read directly,
 * with no checking or derived values.
 */
package License;

/**
 * The device details sent with a licence request. Every field starts null.
 */
public class SystemDetails {

    /**
     * deviceId is the only field that has both a getter and a setter.
     */
    public String deviceId;
    /**
     * platform through deviceManufacturer have setters but no getters, so they can only be read
     * through the fields themselves.
     */
    public String platform;
    public String productName;
    public String version;
    public String osVersion;
    public String deviceModel;
    public String deviceBrand;
    public String deviceManufacturer;
    /**
     * systemUniqueId through applicationName have getters but no setters, so they can only be
     * filled by assigning the public fields.
     */
    public String systemUniqueId;
    public String deviceType;
    public String systemName;
    public String processor;
    public String ram;
    public String clientName;
    public String applicationName;

    public String getSystemUniqueId() {
        return systemUniqueId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getProcessor() {
        return processor;
    }

    public String getRam() {
        return ram;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }
}
