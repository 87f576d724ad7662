package org.elrilin.btbplibrary;

/**
 * Why a licence was refused: the licence server's error code and message.
 */
public class LicenseErrorInfo {
    private final String errorCode;
    private final String errorMessage;

    public LicenseErrorInfo(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
