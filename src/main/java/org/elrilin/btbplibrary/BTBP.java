/*
 * Holds process-wide static state for the library and starts a license check. requestLicense
 * builds a license request from device details, hands it to LicenseManager, and maps each
 * LicenseCallback outcome onto the static licenseStatus field before forwarding it to the caller's
 * LicenseStatusCallback. The static mirrorCallback is read by CameraActivity when it starts and
 * receives that activity's numeric status codes, so it must be assigned before the activity is
 * launched. The nested drawable and Strings classes expose resource ids and identifier strings as
 * mutable static fields, so a reassignment is seen by every later reader in the process.
 */
package org.elrilin.btbplibrary;

import License.LicenseInfo;
import License.LicenseRequest;
import License.SystemDetails;

import android.content.Context;

import com.elrilin.LicenseCallback;
import com.elrilin.LicenseManager;

import java.io.Serializable;
import java.util.HashMap;

import com.welbevia.welbevia.core.DrawableIds;

import org.elrilin.btbplibrary.Utilities.DeviceHelper;
import org.elrilin.btbplibrary.Utilities.StaticVars;

/**
 * Library-wide state, license request and shared resource and string keys.
 */
abstract public class BTBP implements Serializable {

    /**
     * One map shared by every user of the class for the life of the process; it starts empty.
     */
    static public HashMap<String, String> settings = new HashMap<>();
    //Mirror Callback
    public static MirrorCallback mirrorCallback;
    public static LicenseStatusCallback licenseCallback;
    /**
     * Last license outcome set by requestLicense: -1 until a result arrives, then 1 for valid, 2
     * for expiring and 0 for error. Each result overwrites it, so with several checks in flight it
     * holds whichever answered last.
     */
    public static int licenseStatus = -1;
    public static int initialStatus = 3;

    /**
     * Sends one check through a new LicenseManager. licenseFilePath serves both as the request id
     * and as StaticVars.libraryPath, which is assigned before the check runs, so it is recorded
     * even if the check fails. statusCallback must be non-null, because every outcome is forwarded
     * to it.
     */
    public static void requestLicense(Context context, final String licenseFilePath, final String version, final LicenseStatusCallback statusCallback) {
        LicenseManager lm = new LicenseManager(context);
        String deviceId = DeviceHelper.getAndroidId(context);
        LicenseRequest licReq = new LicenseRequest();
        licReq.setRequestId(licenseFilePath);
        StaticVars.libraryPath = licenseFilePath;
        // The request's device-name field carries the UTC timestamp from LicenseManager; the
        // actual model, brand and manufacturer travel in SystemDetails instead.
        licReq.setDeviceName(LicenseManager.getUtcTimestamp());
        SystemDetails sysDetails = new SystemDetails();
        sysDetails.setDeviceId(deviceId);
        sysDetails.setPlatform("android");
        sysDetails.setProductName("SkinCareWidget_And");
        sysDetails.setVersion(version);
        sysDetails.setOsVersion(String.valueOf(DeviceHelper.getOsVersion()));
        sysDetails.setDeviceModel(DeviceHelper.getDeviceModel());
        sysDetails.setDeviceBrand(DeviceHelper.getDeviceBrand());
        sysDetails.setDeviceManufacturer(DeviceHelper.getDeviceManufacturer());
        licReq.setSystemDetails(sysDetails);
        // Each branch updates licenseStatus before calling statusCallback, so a callback that
        // reads BTBP.licenseStatus already sees the new value.
        lm.checkLicense(licReq, new LicenseCallback() {
            @Override
            public void onLicenseExpiring(LicenseInfo s) {
                // An expiring license is reported through onLicenseExpired, with status 2 keeping
                // it distinct from the validated status 1.
                BTBP.licenseStatus = 2;
                statusCallback.onLicenseExpired(s);
            }

            @Override
            public void onLicenseValid(LicenseInfo s) {
                BTBP.licenseStatus = 1;
                statusCallback.onLicenseValidated(s);
            }

            @Override
            public void onLicenseError(LicenseErrorInfo e) {
                // Errors carry a LicenseErrorInfo rather than a LicenseInfo, and set the status to
                // 0.
                BTBP.licenseStatus = 0;
                statusCallback.onLicenseError(e);
            }
        });
    }

    /**
     * Receiver for requestLicense outcomes: onLicenseValidated goes with status 1,
     * onLicenseExpired with 2 and onLicenseError with 0. requestLicense itself never calls
     * onLicenseStatus.
     */
    public static abstract class LicenseStatusCallback {
        public abstract void onLicenseStatus(int status);

        public abstract void onLicenseExpired(LicenseInfo licenseInfo);

        public abstract void onLicenseError(LicenseErrorInfo error);

        public abstract void onLicenseValidated(LicenseInfo licenseInfo);
    }

    /**
     * CameraActivity.finishWithError passes only the numeric code to onMirrorStatus, for example 1
     * when the camera cannot be opened, 2 or 3 when camera or storage permission is refused, and 3
     * also when the captured image file cannot be opened for writing; the message text is not
     * forwarded.
     */
    public static abstract class MirrorCallback {
        public abstract void onMirrorResult(MirrorDetails details, String licenseText);

        public abstract void onMirrorStatus(int status);
    }

    /**
     * Resource ids copied from DrawableIds when the class is first loaded. Because the fields are
     * not final, an app can assign its own drawable ids before use; CameraActivity reads
     * toggleCamera from here when it sets the camera toggle icon.
     */
    public static class drawable {
        public static int toggleCamera = DrawableIds.toggle_camera;
        public static int instruction1 = DrawableIds.instruction1;
        public static int instruction2 = DrawableIds.instruction2;
        public static int instruction3 = DrawableIds.instruction3;
        public static int instruction4 = DrawableIds.instruction4;
        public static int closeInstructionsButton = DrawableIds.close_instructions_btn;
        public static int gallery = DrawableIds.gallery_icon_skincare;
        public static int captureButton = DrawableIds.capture_icon_skincare;
        public static int instructionImageIcon = DrawableIds.switch_cam_skincare;
        public static int instructionsBorder = DrawableIds.instruction_border_for_toggle;
        public static int customSwitchSelctor = DrawableIds.customswitchselector;
        public static int customTrack = DrawableIds.custom_track;
        public static int autoFeedbackTextBackground = DrawableIds.auto_feedback_text_gb;
        public static int outlineRed = DrawableIds.outline_red;
        public static int galleryImage = DrawableIds.gallery;
        public static int click = DrawableIds.camera_click;
        public static int outlineOrange = DrawableIds.outline_orange;
        public static int outlineGreen = DrawableIds.outline_green;
    }

    /**
     * Values are constant identifiers in upper snake case. Most mirror the field name, but some
     * differ, for example instruction1Text holds INSTRUCTION1 and cannotRunCameraPermissionDenied
     * holds CAN_NOT_RUN_APPLICATION_CAMERA_PERMISSION_DENIED, so search by value rather than by
     * field name. The fields are not final and can be reassigned at run time.
     */
    public static class Strings {
        static public String headTiltLeftTitle = "HEAD_TILT_LEFT_TITLE";
        static public String headTiltLeftReason = "HEAD_TILT_LEFT_REASON";
        static public String headTiltRightTitle = "HEAD_TILT_RIGHT_TITLE";
        static public String headTiltRightReason = "HEAD_TILT_RIGHT_REASON";
        static public String unevenlyLitOrBlurryTitle = "UNEVENLY_LIT_OR_BLURRY_TITLE";
        static public String unevenlyLitOrBlurryReason = "UNEVENLY_LIT_OR_BLURRY_REASON";
        static public String headTiltedUpwardTitle = "HEAD_TILTED_UPWARD_TITLE";
        static public String headTiltedUpwardReason = "HEAD_TILTED_UPWARD_REASON";
        static public String headTiltedDownwardTitle = "HEAD_TILTED_DOWNWARD_TITLE";
        static public String headTiltedDownwardReason = "HEAD_TILTED_DOWNWARD_REASON";
        static public String rotatedTowardLeftTitle = "ROTATED_TOWARD_LEFT_TITLE";
        static public String rotatedTowardLeftReason = "ROTATED_TOWARD_LEFT_REASON";
        static public String rotatedTowardRightTitle = "ROTATED_TOWARD_RIGHT_TITLE";
        static public String rotatedTowardRightReason = "ROTATED_TOWARD_RIGHT_REASON";
        static public String unevenlyLitOnTheForeheadTitle = "UNEVENLY_LIT_ON_THE_FOREHEAD_TITLE";
        static public String unevenlyLitOnTheForeheadReason = "UNEVENLY_LIT_ON_THE_FOREHEAD_REASON";
        static public String faceHasLeftToRightGradientTitle = "FACE_HAS_LEFT_TO_RIGHT_GRADIENT_TITLE";
        static public String faceHasLeftToRightGradientReason = "FACE_HAS_LEFT_TO_RIGHT_GRADIENT_REASON";
        static public String faceHasTopToBottomGradientTitle = "FACE_HAS_TOP_TO_BOTTOM_GRADIENT_TITLE";
        static public String faceHasTopToBottomGradientReason = "FACE_HAS_TOP_TO_BOTTOM_GRADIENT_REASON";
        static public String faceIsTooBrightTitle = "FACE_IS_TOO_BRIGHT_TITLE";
        static public String faceIsTooBrightReason = "FACE_IS_TOO_BRIGHT_REASON";
        static public String leftSide = "LEFT_SIDE";
        static public String rightSide = "RIGHT_SIDE";
        static public String analyzing = "ANALYZING";
        static public String imageHasBeenRejectedPleaseTryAgain = "IMAGE_HAS_BEEN_REJECTED_PLEASE_TRY_AGAIN";
        static public String resetAlert = "RESET_ALERT";
        static public String alertPleaseWait = "ALERT_PLEASE_WAIT";
        static public String no = "NO";
        static public String cameraGuideline = "CAMERA_GUIDELINE";
        static public String yes = "YES";
        static public String cameraSettings = "CAMERA_SETTINGS";
        static public String howToPrepareForYourPhoto = "HOW_TO_PREPARE_FOR_YOUR_PHOTO";
        static public String initialization = "INITIALIZATION";
        static public String instructionsTitle = "INSTRUCTIONS_TITLE";
        static public String alertInternetConnectionLost = "ALERT_INTERNET_CONNECTION_LOST";
        static public String instruction1Text = "INSTRUCTION1";
        static public String alertCheckInternetConnection = "ALERT_CHECK_INTERNET_CONNECTION";
        static public String instruction2Text = "INSTRUCTION2";
        static public String cannotRunCameraPermissionDenied = "CAN_NOT_RUN_APPLICATION_CAMERA_PERMISSION_DENIED";
        static public String instruction3Text = "INSTRUCTION3";
        static public String cannotRunExternalStoragePermissionDenied = "CAN_NOT_RUN_APPLICATION_EXTERNAL_STORAGE_PERMISSION_DENIED";
        static public String instruction4Text = "INSTRUCTION4";
        static public String darkCircles="DARK_CIRCLES";
        static public String autoCaptureMode ="AUTO_CAPTURE_MODE";
        static public String wrinkles="WRINKLES";
        static public String manualCaptureMode ="MANUAL_CAPTURE_MODE";
        static public String pores = "PORES";
        static public String on = "ON";
        static public String unevenSkintone = "UNEVEN_SKINTONE";
        static public String ok = "OK";
        static public String oiliness="OILINESS";
        static public String retake = "RETAKE";
        static public String acne="ACNE";
        static public String faceNotDetectedTitle = "FACE_NOT_DETECTED_TITLE";
        static public String redness="REDNESS";
        static public String faceNotDetectedReason = "FACE_NOT_DETECTED_REASON";
        static public String dehydration="DEHYDRATION";
        static public String faceIsTooFarTitle = "FACE_IS_TOO_FAR_TITLE";
        static public String lipRoughness="LIP_ROUGHNESS";
        static public String faceIsTooFarReason = "FACE_IS_TOO_FAR_REASON";
        static public String lipHealth="LIP_HEALTH";
        static public String faceIsTooCloseTitle = "FACE_IS_TOO_CLOSE_TITLE";
        static public String spots="SPOTS";
        static public String faceIsTooCloseReason = "FACE_IS_TOO_CLOSE_REASON";
        static public String yourMouthIsOpenTitle = "YOUR_MOUTH_IS_OPEN_TITLE";
        static public String yourMouthIsOpenReason = "YOUR_MOUTH_IS_OPEN_REASON";
        static public String faceIsTooDarkTitle = "FACE_IS_TOO_DARK_TITLE";
        static public String faceIsTooDarkReason = "FACE_IS_TOO_DARK_REASON";
        static public String faceNotCenterAlignedTitle = "FACE_NOT_CENTER_ALIGNED_TITLE";
        static public String faceNotCenterAlignedReason = "FACE_NOT_CENTER_ALIGNED_REASON";
    }
}
