/*
 * Decides whether the app's license holds and reports the outcome through a LicenseCallback.
 * checkLicense stores the callback and reads the newest stored record for the request id. It then
 * reuses that record, refreshes it from the server through LicenseClient, or registers afresh when
 * none exists. Server replies are parsed by parseLicenseJson, which AES-decrypts each component's
 * dates and name, and are then inserted or updated through LicenseDatabaseHelper. handleLicense,
 * isLicenseValid and checkComponentDates compare the dates with today and choose onLicenseValid,
 * onLicenseExpiring or onLicenseError.
 */
package com.elrilin;

import License.LicenseComponent;
import License.LicenseInfo;
import License.LicenseRequest;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.elrilin.btbplibrary.Models.ServiceResponse;
import org.elrilin.btbplibrary.LicenseClient;
import org.elrilin.btbplibrary.LicenseErrorInfo;
import org.elrilin.btbplibrary.Utilities.DeviceHelper;
import org.json.JSONArray;
import org.json.JSONObject;

public class LicenseManager {

    public Context context;
    public LicenseDatabaseHelper dbHelper;
    /**
     * Set only by checkLicense and called without a null check, so checkLicense must run before
     * any path that reports a result.
     */
    public LicenseCallback callback;
    /**
     * When true, a stored record already validated today is reported without contacting the
     * server. It starts false, so by default every stored record is refreshed or judged offline.
     */
    public boolean dailyCheckEnabled = false;

    public LicenseManager(Context context) {
        this.context = context;
        dbHelper = new LicenseDatabaseHelper(context);
    }

    public static LicenseInfo parseLicense(String jsonLicense) {
        return parseLicenseJson(jsonLicense);
    }

    public final void notifyError(LicenseError error) {
        // Wraps the enum's code and message in the library's error type so both error paths reach
        // the same callback method.
        callback.onLicenseError(new LicenseErrorInfo(error.getCode(), error.getMessage()));
    }

    public final void notifyErrorInfo(LicenseErrorInfo errorInfo) {
        callback.onLicenseError(errorInfo);
    }

    // validation_code is the sync date (yyyy-MM-dd)

    public static LicenseInfo parseLicenseJson(String lic) {
        // Null is returned when the JSON cannot be read or any decryption fails.
        LicenseInfo licenseInfo = null;
        try {
            licenseInfo = new LicenseInfo();
            JSONObject root = new JSONObject(lic);
            // A missing or non-boolean Status throws, and the method returns null.
            boolean status = root.getBoolean("Status");
            licenseInfo.setValid(status);
            if (!status) {
                String errorCode = null;
                String errorMessage = null;
                // If the Exception object or its fields are absent, the error info keeps null for
                // whatever was not read; ErrorCode is read first, so it survives a missing
                // ErrorMessage.
                try {
                    JSONObject exceptionObj = root.getJSONObject("Exception");
                    errorCode = exceptionObj.getString("ErrorCode");
                    errorMessage = exceptionObj.getString("ErrorMessage");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                licenseInfo.setResult(new LicenseErrorInfo(errorCode, errorMessage));
                // A rejected license is still stamped with today's date as its validation code.
                licenseInfo.setValidationCode(getCurrentDate());
                return licenseInfo;
            }


            JSONObject dataRoot = root.getJSONObject("SystemLicenseDetails");

            JSONArray components = dataRoot.getJSONArray("LicensedComponents");
            String lid = dataRoot.getString("LicId");
            String uid = dataRoot.getString("Uid");
            String clientId = dataRoot.getString("ClientID");
            String appId = dataRoot.getString("AppId");
            licenseInfo.setAppId(appId);
            licenseInfo.setCompanyUid(clientId);
            licenseInfo.setSystemId(uid);
            // The decryption key is Uid followed by LicId: Uid "ab" and LicId "12" give "ab12",
            // which padKeyTo16Bytes then zero-pads to 16 bytes.
            String key = uid + lid;

            // Only components whose decrypted name is CBM or Software, compared ignoring case, are
            // kept; a later component with the same name replaces an earlier one.
            for (int i = 0; i < components.length(); i++) {
                LicenseComponent licenseComponent = new LicenseComponent();
                JSONObject component = components.getJSONObject(i);

                String expiry = component.getString("ExpirationDate");
                String regDate = component.getString("RegstrationDate");
                String expDate = AesUtil.decryptBase64Aes(expiry, key);
                String regDate1 = AesUtil.decryptBase64Aes(regDate, key);
                // The value holds the expiration date and the label the registration date, both
                // expected as yyyy-MM-dd by checkComponentDates.
                licenseComponent.setValue(expDate);
                licenseComponent.setLabel(regDate1);

                new StringBuilder().append(" RegistrationDate : ").append(regDate1);

                String componentName = component.getString("ComponentKeyName");
                String name = AesUtil.decryptBase64Aes(componentName, key);

                if (name.equalsIgnoreCase("CBM")) {
                    licenseComponent.setTitle("CBM");
                    licenseInfo.setSecondaryComponent(licenseComponent);
                } else if (name.equalsIgnoreCase("Software")) {
                    licenseComponent.setTitle("Software");
                    licenseInfo.setPrimaryComponent(licenseComponent);
                }
            }
            licenseInfo.setValidationCode(getCurrentDate());

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return licenseInfo;
    }

    public static String getUtcTimestamp() {
        // Formats the current instant in UTC as fourteen digits, year through seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(new Date());
    }

    public void markDisplayed(int days) {
        // days carries the row id, so this stamps today's date on that row's
        // LastMessageDisplayDate.
        dbHelper.updateLastMessageDisplayDate(days, getCurrentDate());
    }

    public final void handleLicense(LicenseInfo licenseInfo) {
        try {
            // isLicenseValid may set a not-commenced result on the license, which the else branch
            // then reports ahead of the generic expiry error.
            if (isLicenseValid(licenseInfo)) {
                handleValidLicense(licenseInfo);
            } else {
                if (licenseInfo.getResult() != null) {
                    notifyErrorInfo(licenseInfo.getResult());
                } else {
                    notifyError(LicenseError.LICENSE_EXPIRED);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception while judging or reporting becomes an INTERNAL_ERROR callback.
            notifyError(LicenseError.INTERNAL_ERROR);
        }
    }

    /**
     * Registers the system when no record exists; a valid reply is stored and judged, and anything
     * else is reported as an error.
     */
    public final void fetchLicenseFromServer(final LicenseRequest request) {
        LicenseClient.LicenseListener licenseListener = new LicenseClient.LicenseListener() {
            @Override
            public void onLongResult(ServiceResponse serviceResponse, long l) {

            }

            @Override
            public void onRequestCodeResult(ServiceResponse serviceResponse, int code) {
                // A failed call and a successful call with empty data are both reported as
                // NO_INTERNET.
                if (serviceResponse != null && serviceResponse.success) {

                    if (serviceResponse.data != null && serviceResponse.data.length() > 0) {
                        try {
                            LicenseInfo licenseInfo = parseLicense(serviceResponse.data);
                            // The request id becomes the License_key so checkLicense finds this
                            // record next time.
                            licenseInfo.setLicenseKey(request.getRequestId());

                            if (licenseInfo.isValid()) {
                                long row = dbHelper.insertLicense(licenseInfo);
                                // insertLicense returns the new row id, or -1 when the insert
                                // fails, which becomes INTERNAL_ERROR.
                                if (row > 0) {
                                    // notifyLicenseValid runs handleLicense, which still checks
                                    // the dates and may report an error.
                                    notifyLicenseValid(LicenseManager.this, licenseInfo);
                                } else {
                                    notifyLicenseError(LicenseManager.this, LicenseError.INTERNAL_ERROR);
                                }
                            } else {
                                notifyLicenseErrorResponse(LicenseManager.this, licenseInfo.getResult());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        notifyLicenseError(LicenseManager.this, LicenseError.NO_INTERNET);
                    }
                } else {
                    notifyLicenseError(LicenseManager.this, LicenseError.NO_INTERNET);
                }
            }
        };

        LicenseClient client = new LicenseClient(licenseListener);
        client.registerSystem(request, 306);
    }

    /**
     * Re-validates an existing record. Whenever the server cannot be reached or returns nothing,
     * the stored record is judged as it is.
     */
    public final void refreshLicense(final LicenseRequest request, final LicenseInfo oldLicense) {
        LicenseClient.LicenseListener licenseListener = new LicenseClient.LicenseListener() {
            @Override
            public void onLongResult(ServiceResponse serviceResponse, long l) {

            }

            @Override
            public void onRequestCodeResult(ServiceResponse serviceResponse, int code) {
                if (serviceResponse != null && serviceResponse.success) {

                    if (serviceResponse.data != null && serviceResponse.data.length() > 0) {
                        try {
                            LicenseInfo licenseInfo = parseLicense(serviceResponse.data);
                            licenseInfo.setLicenseKey(request.getRequestId());

                            // Copying the row id and the last-notice date keeps the update on the
                            // same row and stops the expiring notice from repeating on the same
                            // day.
                            licenseInfo.setDays(oldLicense.getDays());
                            licenseInfo.setActivationKey(oldLicense.getActivationKey());
                            licenseInfo.setActivationKey(oldLicense.getActivationKey());

                            long row;

                            // On a rejection the old dates are kept, but the row is marked invalid
                            // and stamped with today's date.
                            if (!licenseInfo.isValid()) {
                                oldLicense.setValidationCode(getCurrentDate());
                                oldLicense.setValid(false);
                                row = dbHelper.updateLicense(oldLicense);
                            } else {
                                row = dbHelper.updateLicense(licenseInfo);
                            }

                            // After a successful update the fresh reply is judged, so a rejection
                            // reports its server error; if no row changed, the old record is
                            // judged instead.
                            if (row > 0) {
                                notifyLicenseValid(LicenseManager.this, licenseInfo);
                            } else {
                                notifyLicenseValid(LicenseManager.this, oldLicense);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        notifyLicenseValid(LicenseManager.this, oldLicense);
                    }

                } else {
                    notifyLicenseValid(LicenseManager.this, oldLicense);
                }
            }
        };

        LicenseClient client = new LicenseClient(licenseListener);
        client.registerSystem(request, 306);
    }

    public void checkLicense(LicenseRequest request, LicenseCallback callback) {
        this.callback = callback;

        // Records come back newest first, so element 0 is the latest stored license for this
        // request id.
        List list = dbHelper.queryLicensesByKey(request.getRequestId());
        new StringBuilder().append("License Info Size : ").append(list.size());

        if (list.size() > 0) {
            LicenseInfo info = (LicenseInfo) list.get(0);
            String lastChecked = info.getValidationCode();
            String currentDate = getCurrentDate();

            // lastChecked is the validation code, a yyyy-MM-dd date, so this matches only when
            // that date is today.
            if (dailyCheckEnabled && lastChecked.equalsIgnoreCase(currentDate) && isLicenseValid(info)) {
                handleValidLicense(info);
            } else {
                // We have license, refresh it from the server
                if (DeviceHelper.isNetworkAvailable(context)) {
                    refreshLicense(request, info);
                } else {
                    // We have license but not have internet
                    handleLicense(info);
                }
            }

        } else {
            // no license in the database
            fetchLicenseFromServer(request);
        }
    }

    public final boolean isLicenseValid(LicenseInfo license) {

        boolean isValid = false;
        // Without a primary component, or with the stored valid flag off, the dates are not
        // examined at all.
        if (license.getPrimaryComponent() == null) {
            return false;
        }

        if (!license.isValid()) {
            return false;
        }

        try {
            boolean isPrimary = true;
            boolean isSecondary = true;
            if (license.getPrimaryComponent() != null) {
                // Each date check also stores the days left in the component, which
                // handleValidLicense reads afterwards.
                isPrimary = checkComponentDates(license.getPrimaryComponent());
                // A count of -1 means today is before registration; the not-commenced result stays
                // on the license for handleLicense to report.
                if (license.getPrimaryComponent().getCount() == -1) {
                    license.setResult(new LicenseErrorInfo(LicenseError.LICENSE_NOT_COMMENCED.getCode(), LicenseError.LICENSE_NOT_COMMENCED.getMessage()));
                }
            }

            // A missing secondary component counts as passing.
            if (license.getSecondaryComponent() != null) {
                isSecondary = checkComponentDates(license.getSecondaryComponent());
                if (license.getSecondaryComponent().getCount() == -1) {
                    license.setResult(new LicenseErrorInfo(LicenseError.LICENSE_NOT_COMMENCED.getCode(), LicenseError.LICENSE_NOT_COMMENCED.getMessage()));
                }
            }

            if (isPrimary && isSecondary) {
                isValid = true;
            }

        } catch (ParseException ex) {
            // An unparsable date leaves isValid false; unless a not-commenced result was already
            // set, handleLicense then reports LICENSE_EXPIRED.
            ex.printStackTrace();
        }
        return isValid;
    }

    public final void handleValidLicense(LicenseInfo license) {
        try {
            // A primary component with 15 or fewer days left, such as a count of 10, triggers the
            // expiring notice at most once per day: the row is stamped first, then
            // onLicenseExpiring runs.
            if (license.getPrimaryComponent().getCount() <= 15) {
                String lastMessageShown = license.getActivationKey();
                String currentDate = getCurrentDate();
                if (lastMessageShown == null || !lastMessageShown.equals(currentDate)) {
                    markDisplayed(license.getDays());
                    callback.onLicenseExpiring(license);
                }
            }
        } catch (Exception e) {
            // A failure here only skips the notice; onLicenseValid still runs below.
            e.printStackTrace();
        }
        callback.onLicenseValid(license);
    }

    public final boolean checkComponentDates(LicenseComponent component) throws ParseException {

        String regDate = component.getLabel();//registration date is label
        String expiry = component.getValue();


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Expiration and registration dates are parsed in the default time zone, giving midnight
        // local time.
        Date parse = simpleDateFormat.parse(expiry);
        Date currentDate = new Date(System.currentTimeMillis());
        Date date = simpleDateFormat.parse(regDate);



       SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
       simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Today is taken as the UTC calendar date and re-parsed in the default zone, so all three
        // values are comparable local midnights.
        String format1 = simpleDateFormat2.format(currentDate);
        Date date22 = simpleDateFormat.parse(format1);

        //Checking current date should not be before the registration date
        new StringBuilder().append("Date Compare : ").append(date22.compareTo(parse));
        // Date.compareTo returns -1 when today falls before registration; count -1 marks a license
        // that has not commenced.
        if (date22.compareTo(date) == -1) {
            component.setCount(-1);
            return false;
        }

        // Past the expiration date the count is 0; on the expiration day itself the check still
        // passes with count 0.
        if (date22.compareTo(parse) > 0) {
            component.setCount(0);
            return false;
        }

        long diff = parse.getTime() - date22.getTime();
        // Counts whole days left, truncated: an expiry ten days after today gives 864000000 ms and
        // a count of 10.
        long days = diff / (24 * 60 * 60 * 1000);
        component.setCount((int) days);

        return true;
    }

    public static String getCurrentDate() {
        // Uses the default time zone, unlike the UTC date in checkComponentDates; the result is
        // compared as a string with stored validation and notice dates.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Error codes raised by this class; each code matches the constant's name, and the message is
     * the text passed to onLicenseError.
     */
    public enum LicenseError {
        INTERNAL_ERROR("INTERNAL_ERROR", "Internal Error"),
        NO_INTERNET("NO_INTERNET", "Please check your internet"),
        LICENSE_EXPIRED("LICENSE_EXPIRED", "Your license is expired"),
        LICENSE_NOT_COMMENCED("LICENSE_NOT_COMMENCED", "Your license is not yet commenced");


        private final String code;
        private final String message;

        LicenseError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * These static helpers let the anonymous listeners reach the outer manager, passed in as
     * controller.
     */
    public static void notifyLicenseValid(LicenseManager controller, LicenseInfo licenseInfo) {
        controller.handleLicense(licenseInfo);
    }

    public static void notifyLicenseError(LicenseManager controller, LicenseError error) {
        controller.notifyError(error);
    }

    public static void notifyLicenseErrorResponse(LicenseManager controller, LicenseErrorInfo error) {
        controller.notifyErrorInfo(error);
    }
}
