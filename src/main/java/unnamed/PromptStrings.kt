/*
 * Maps each BTBP string key to the English text the library shows during its photo-capture flow.
 * This covers preparation instructions, capture modes, face-quality rejection titles paired with
 * reasons, status alerts, permission errors and skin-attribute labels. The table is one mutable
 * map held by a singleton, so it is shared across the whole process. In this file, only
 * overrideStrings assigns the table to BTBP.settings. That call must therefore run before the
 * library needs the texts.
 */
package unnamed

import org.elrilin.btbplibrary.BTBP

object PromptStrings {

    /**
     * Keys come from BTBP.Strings constants, and hashMapOf keeps the later value when two pairs
     * share a key. Several distinct keys share the same text: the two left-rotation titles, the
     * two right-rotation titles, the guideline and settings prompts, and most lighting reasons.
     * Editing one of these entries does not change its twins. As a public JvmField, Java callers
     * can read and change the map directly without going through overrideStrings.
     */
    @JvmField
    val messages = hashMapOf<String, String>(
            Pair(BTBP.Strings.howToPrepareForYourPhoto, "How to prepare for your photo"),
            Pair(BTBP.Strings.resetAlert, "Are you sure you want to reset ?"),
            Pair(BTBP.Strings.no, "No"),
            Pair(BTBP.Strings.yes, "Yes"),
            Pair(BTBP.Strings.instructionsTitle, "Instructions"),
            Pair(BTBP.Strings.instruction1Text, "Remove Makeup & glasses"),
            Pair(BTBP.Strings.instruction2Text, "Pull your hair back"),
            Pair(BTBP.Strings.instruction3Text, "Ensure even lighting on face"),
            Pair(BTBP.Strings.instruction4Text, "Align face correctly"),
            Pair(BTBP.Strings.autoCaptureMode, "Auto Capture Mode"),
            Pair(BTBP.Strings.manualCaptureMode, "Manual Capture Mode"),
            Pair(BTBP.Strings.on, "ON"),
            Pair(BTBP.Strings.ok, "Ok"),
            Pair(BTBP.Strings.retake, "Retake"),
            Pair(BTBP.Strings.faceNotDetectedTitle, "We could not detect your face."),
            Pair(
                BTBP.Strings.faceNotDetectedReason,
                "Please align yourself with the camera preview"
            ),
            Pair(BTBP.Strings.faceIsTooFarTitle, "Your face is too far away."),
            Pair(BTBP.Strings.faceIsTooFarReason, "Please move closer to the camera"),
            Pair(BTBP.Strings.faceIsTooCloseTitle, "Your face is too close to the camera."),
            Pair(BTBP.Strings.faceIsTooCloseReason, "Please move further away from the camera"),
            Pair(BTBP.Strings.yourMouthIsOpenTitle, "Your mouth is open."),
            Pair(BTBP.Strings.yourMouthIsOpenReason, "Please keep a neutral expression"),
            Pair(BTBP.Strings.faceIsTooDarkTitle, "The photo is too dark."),
            Pair(BTBP.Strings.faceIsTooDarkReason, "Please use a brighter environment."),
            Pair(BTBP.Strings.faceNotCenterAlignedTitle, "Your face is not centrally aligned."),
            Pair(BTBP.Strings.faceNotCenterAlignedReason, "Please adjust position of your face"),
            Pair(BTBP.Strings.headTiltLeftTitle, "Your face is rotated toward the left."),
            Pair(BTBP.Strings.headTiltLeftReason, "Please straighten and center it"),
            Pair(BTBP.Strings.headTiltRightTitle, "Your face is rotated toward the right."),
            Pair(BTBP.Strings.headTiltRightReason, "Please straighten and center it"),
            Pair(BTBP.Strings.unevenlyLitOrBlurryTitle, "The photo is unevenly lit or blurry."),
            Pair(
                BTBP.Strings.unevenlyLitOrBlurryReason,
                "Please use an even lighting environment and stay still."
            ),
            Pair(BTBP.Strings.headTiltedUpwardTitle, "Your face is tilted upward."),
            Pair(BTBP.Strings.headTiltedUpwardReason, "Please face the camera directly"),
            Pair(BTBP.Strings.headTiltedDownwardTitle, "Your face is tilted downward."),
            Pair(BTBP.Strings.headTiltedDownwardReason, "Please face the camera directly"),
            Pair(BTBP.Strings.rotatedTowardLeftTitle, "Your face is rotated toward the left."),
            Pair(BTBP.Strings.rotatedTowardLeftReason, "Please face the camera directly"),
            Pair(BTBP.Strings.rotatedTowardRightTitle, "Your face is rotated toward the right."),
            Pair(BTBP.Strings.rotatedTowardRightReason, "Please face the camera directly"),
            Pair(
                BTBP.Strings.unevenlyLitOnTheForeheadTitle, "Your face is unevenly lit on the forehead."
            ),
            Pair(BTBP.Strings.unevenlyLitOnTheForeheadReason, "Please ensure an even lighting environment"),
            Pair(BTBP.Strings.faceHasLeftToRightGradientTitle, "Your face is unevenly lit left to right."),
            Pair(
                BTBP.Strings.faceHasLeftToRightGradientReason,
                "Please ensure an even lighting environment"
            ),
            Pair(BTBP.Strings.faceHasTopToBottomGradientTitle, "Your face is unevenly lit top to bottom."),
            Pair(
                BTBP.Strings.faceHasTopToBottomGradientReason,
                "Please ensure an even lighting environment"
            ),
            Pair(
                BTBP.Strings.faceIsTooBrightTitle, "Your photo is too bright and may be over saturated."
            ),
            Pair(BTBP.Strings.faceIsTooBrightReason, "Please ensure an even lighting environment"),
            Pair(BTBP.Strings.leftSide, "Left Side"),
            Pair(BTBP.Strings.rightSide, "Right Side"),
            Pair(BTBP.Strings.analyzing, "Analyzing..."),
            Pair(BTBP.Strings.imageHasBeenRejectedPleaseTryAgain, "Image has been rejected, Please try again"),
            Pair(BTBP.Strings.alertPleaseWait, "Please Wait..."),
            Pair(BTBP.Strings.cameraGuideline, "For the best results frame your face within the red box"),
            Pair(BTBP.Strings.cameraSettings, "For the best results frame your face within the red box"),
            Pair(BTBP.Strings.initialization, "Initializing..."),
            Pair(BTBP.Strings.alertInternetConnectionLost, "Please check your internet connection or try again later"),
            Pair(BTBP.Strings.alertCheckInternetConnection, "Please check your internet connection"),
            Pair(BTBP.Strings.cannotRunCameraPermissionDenied, "Can not run the application because camera service permission not granted!"),
            Pair(BTBP.Strings.cannotRunExternalStoragePermissionDenied, "Can not run the application because write external storage service permission not granted!"),
            Pair(BTBP.Strings.darkCircles, "DARK CIRCLES"),
            Pair(BTBP.Strings.wrinkles, "WRINKLES"),
            Pair(BTBP.Strings.pores, "PORES"),
            Pair(BTBP.Strings.unevenSkintone, "UNEVEN SKINTONE"),
            Pair(BTBP.Strings.oiliness, "OILINESS"),
            Pair(BTBP.Strings.acne, "ACNE"),
            Pair(BTBP.Strings.redness, "REDNESS"),
            Pair(BTBP.Strings.dehydration, "DEHYDRATION"),
            Pair(BTBP.Strings.lipRoughness, "LIP ROUGHNESS"),
            Pair(BTBP.Strings.lipHealth, "LIP HEALTH"),
            Pair(BTBP.Strings.spots, "SPOTS")
        )

    // Merges the given key/text pairs into the table and hands the table to the library
    fun overrideStrings(instructions: List<Pair<String, String>>) {
        // onEach runs the block only for its side effect, and the list it returns is discarded.
        // Pairs are applied in list order, so a later pair with the same key wins; for example,
        // [(ok,"Fine"),(ok,"Done")] leaves "Done". Keys not already in the table are added rather
        // than rejected.
        instructions.onEach {
            messages[it.first] = it.second
        }
        // This runs even for an empty list, so overrideStrings(emptyList()) just publishes the
        // current table. Changes from earlier calls stay in place, because nothing here resets the
        // map to its defaults.
        BTBP.settings = messages
    }
}
