/*
 * Extends a licence request with the licence server's reply, so one object carries both what was
 * sent and what came back. The reply covers validity, a day count, an error result, an activation
 * key, a validation code, two components and server ids. Each field is public and mutable.
 */
package License;

import org.elrilin.btbplibrary.LicenseErrorInfo;

public class LicenseInfo extends LicenseRequest {

    /**
     * Defaults to false until setValid is called.
     */
    public boolean valid;
    public int days;
    /**
     * Stays null until setResult is called.
     */
    public LicenseErrorInfo result;
    public String activationKey;
    public String validationCode;
    /**
     * Both components stay null until their setters run, so callers must check before reading.
     */
    public LicenseComponent primaryComponent;
    public LicenseComponent secondaryComponent;

    public LicenseComponent getPrimaryComponent() {
        return primaryComponent;
    }

    public LicenseComponent getSecondaryComponent() {
        return secondaryComponent;
    }

    public String getActivationKey() {
        return activationKey;
    }

    public String getValidationCode() {
        return validationCode;
    }

    public LicenseErrorInfo getResult() {
        return result;
    }

    public int getDays() {
        return days;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Stores the reference as given, so later changes to the component show through here.
     */
    public void setPrimaryComponent(LicenseComponent primaryComponent) {
        this.primaryComponent = primaryComponent;
    }

    public void setSecondaryComponent(LicenseComponent secondaryComponent) {
        this.secondaryComponent = secondaryComponent;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }

    public void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public void setResult(LicenseErrorInfo result) {
        this.result = result;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * The licence server's ids for this system, its company and the app.
     */
    public String systemId;
    public String companyUid;
    public String appId;

    public String getSystemId() {
        return systemId;
    }

    public String getCompanyUid() {
        return companyUid;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setCompanyUid(String companyUid) {
        this.companyUid = companyUid;
    }

    /**
     * appId has a setter but no getter, so it can only be read through the public field.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }
}
