/*
 * Wires the BTBP auto-capture library into the app's screens. It requests a license, logs any
 * failure with the user id, and on failure shows a toast and finishes the hosting Activity.
 * initFragments finds the capture and result fragments, trims the capture UI and stores both
 * fragments in this singleton's shared fields. The mirror callback and showAutoCaptureFragment
 * then use those fields to switch between the camera view and the result view. For that reason,
 * initFragments has to run before a capture result comes back or a retake is requested.
 */
package com.braderia.btbpcamera

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.welbevia.welbevia.ucshared.log.LogLevel
import com.welbevia.welbevia.ucshared.log.UcLogObject
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import License.LicenseInfo
import org.elrilin.btbplibrary.AutoCaptureFragment
import org.elrilin.btbplibrary.BTBP
import org.elrilin.btbplibrary.LicenseErrorInfo
import org.elrilin.btbplibrary.MirrorDetails

object BTBPAutoCaptureUtil {

    var autoCaptureFragment: AutoCaptureFragment? = null
    var resultFragment: ResultFragment? = null
    private const val timerViewTopMargin = 10
    private const val autoFeedbackViewTopMargin = 20
    private var clientId = "BTBP"
    /**
     * Walks down the chain of ContextWrapper base contexts until it finds an Activity, and returns
     * null if the chain ends without one.
     */
    private fun Context.getActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }

    fun checkAndSetLicenseStatus(context: Context, licenseKey: String) {
        val licenseStatusCallback = object : BTBP.LicenseStatusCallback() {
            override fun onLicenseStatus(statusCode: Int) {
                // Any status code other than 1007 is logged as an error and closes the screen.
                // Code 1007 produces no action here.
                if (statusCode != 1007) {
                    val errorObject = UcLogObject("license error$statusCode")
                    errorObject.logLevel = LogLevel.ERROR
                    errorObject.customerId = LoginUtilImpl.getUserId()
                    UcSharedLogger.logError("btbp", errorObject)
                    displayErrorAndClose(context)
                }
            }

            override fun onLicenseValidated(licenseInfo: LicenseInfo) {
                UcSharedLogger.logDebug("btbp", "license available")
            }

            override fun onLicenseError(error: LicenseErrorInfo) {
                reportLicenseError(licenseError = error)
            }

            // The day count comes from the license's primary component. When there is no such
            // component, the message shows "null".
            override fun onLicenseExpired(licenseInfo: LicenseInfo) {
                val component = licenseInfo.primaryComponent
                UcSharedLogger.logDebug("btbp", "Your License will expire within ${component?.count} days")
            }

            fun reportLicenseError(licenseError: LicenseErrorInfo) {
                val errorObject = UcLogObject("license error, ${licenseError.errorCode}: ${licenseError.errorMessage}")
                errorObject.logLevel = LogLevel.ERROR
                errorObject.customerId = LoginUtilImpl.getUserId()
                UcSharedLogger.logError("btbp", errorObject)
                displayErrorAndClose(context)
            }
        }
        // The same callback object is stored on BTBP.licenseCallback and also passed to
        // requestLicense.
        BTBP.licenseCallback = licenseStatusCallback
        BTBP.requestLicense(
            context, licenseKey,
            clientId,
            licenseStatusCallback
        )
    }

    fun displayErrorAndClose(context: Context) {
        Toast.makeText(
            context, context.getString(R.string.location_screen_place_api_response_fail),
            Toast.LENGTH_SHORT
        ).show()
        // The Activity is finished only if the context unwraps to one; otherwise only the toast
        // appears.
        val activity = context.getActivity()
        activity?.finish()
    }

    fun initFragments(context: Context) {
        val activity = context.getActivity()
        // These lookups use the platform fragmentManager, so the fragments must already be
        // attached to the Activity's layout.
        autoCaptureFragment = activity?.fragmentManager?.findFragmentById(R.id.auto_capture_fragment) as AutoCaptureFragment?
        resultFragment = activity?.fragmentManager?.findFragmentById(R.id.result_fragment) as ResultFragment?

        val autoCaptureFragmentView: View? = autoCaptureFragment?.view
        autoCaptureFragmentView?.findViewById<View>(R.id.captureSettingRL)?.visibility = View.GONE
        autoCaptureFragmentView?.findViewById<View>(R.id.instruction_layout_parentRL)?.visibility = View.INVISIBLE
        // Clicking the close button runs the library's own dismiss logic for the instruction
        // overlay, on top of hiding it directly.
        autoCaptureFragmentView?.findViewById<View>(R.id.closeInstructionBtn)?.performClick()

        val autoFeedbackView = autoCaptureFragmentView?.findViewById<View>(R.id.notification2)
        val autoFeedbackLayoutParams = autoFeedbackView?.layoutParams as RelativeLayout.LayoutParams
        // topMargin is in raw pixels, so these constants are not scaled by screen density.
        autoFeedbackLayoutParams.topMargin = autoFeedbackViewTopMargin
        autoFeedbackView?.layoutParams = autoFeedbackLayoutParams

        val timerView = autoCaptureFragmentView?.findViewById<View>(R.id.notification3)
        val timerLayoutParams = timerView?.layoutParams as RelativeLayout.LayoutParams
        timerLayoutParams.topMargin = timerViewTopMargin
        timerView?.layoutParams = timerLayoutParams
    }

    /**
     * Callback which consumes the result of capture
     */
    private var mirrorCallback: BTBP.MirrorCallback = object : BTBP.MirrorCallback() {
        override fun onMirrorStatus(statusCode: Int) {
            val str = "$statusCode"
            UcSharedLogger.logErrorFormat("btbp error", str)
        }

        // Brings the result fragment in front of the camera, stops the camera and analysis, and
        // then passes it the image path, camera id, status message and gallery flag.
        override fun onMirrorResult(btbpCaptureResult: MirrorDetails, iqcStatusMessage: String) {
            val resultView: View? = resultFragment?.run {
                view
            }
            if (resultFragment != null) {
                resultView?.visibility = View.VISIBLE
                resultView?.bringToFront()
                // The size falls back to 0 when the result view is missing. It also reads 0 if the
                // view has not been laid out yet.
                val fragmentWidth: Int = resultView?.width ?: 0
                val fragmentHeight: Int = resultView?.height ?: 0

                autoCaptureFragment?.stopCameraAndAnalysis()
                resultFragment?.showCaptureResult(
                    btbpCaptureResult.imagePath, fragmentWidth, fragmentHeight,
                    btbpCaptureResult.cameraId, iqcStatusMessage, btbpCaptureResult.fromGallery
                )
            } else {
                UcSharedLogger.logErrorFormat("btbp error", "null result fragment")
            }
        }
    }

    /**
     * Registers the capture result callback globally on BTBP. A later assignment elsewhere would
     * replace it.
     */
    fun setMirrorCallback() {
        BTBP.mirrorCallback = mirrorCallback
    }

    /**
     * Undoes onMirrorResult: it hides the result view, asks the capture fragment to retake, and
     * shows the camera view again in front.
     */
    fun showAutoCaptureFragment() {
        resultFragment?.view?.visibility = View.GONE
        autoCaptureFragment?.retake()
        autoCaptureFragment?.view?.visibility = View.VISIBLE
        autoCaptureFragment?.view?.bringToFront()
    }
}
