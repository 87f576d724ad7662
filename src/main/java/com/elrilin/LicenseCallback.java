/*
 * Callback through which the license check reports a valid, expiring or failed license.
 */
package com.elrilin;

import License.LicenseInfo;

import org.elrilin.btbplibrary.LicenseErrorInfo;

public interface LicenseCallback {
    void onLicenseValid(LicenseInfo license);
    void onLicenseExpiring(LicenseInfo license);
    void onLicenseError(LicenseErrorInfo errorInfo);
}
