/*
 * Carries the fields of a licence request as a plain mutable bean with public fields and matching
 * accessors.
 */
package License;

public class LicenseRequest {

    public String serialNumber;
    public String productCode;
    public String requestId;
    public String licenseKey;
    /**
     * Kept as a reference, so changes made to it after setSystemDetails still show through here.
     */
    public SystemDetails systemDetails;
    public String deviceName;

    /**
     * Every field starts as null until its setter runs.
     */
    public LicenseRequest() {

    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public SystemDetails getSystemDetails() {
        return systemDetails;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * Stores the given object without copying, so the caller and this request share it.
     */
    public void setSystemDetails(SystemDetails systemDetails) {
        this.systemDetails = systemDetails;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
