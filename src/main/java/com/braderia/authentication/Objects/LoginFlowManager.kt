/*
 * Drives the login flow as a single shared state holder. startLogin records the presentation
 * style, page source, callback, helper model and a weak activity reference, then opens either a
 * full-page or a transparent bottom-sheet activity for a result. The screens later report progress
 * through onLoginStateChanged, which reads the same stored state to choose the next fragment (OTP,
 * signup or login) or to finish the flow. startLogin must therefore run before any state change,
 * because the later steps depend on pageType, pageSource and the callback it sets.
 */
package com.braderia.authentication.Objects

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.welbevia.plugins.type.UserInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.braderia.authentication.AuthActivity
import com.braderia.authentication.CodeUtil
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.ViewIds
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2 as BottomSheetDialogFragmentV2
import com.braderia.authentication.bottomsheet.BottomsheetTransparentActivity
import com.braderia.authentication.dataModels.GenerateOtpResponse
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.AuthState
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.fragments.OrionLoginFragment
import com.braderia.authentication.fragments.OrionSignUpFragment
import com.braderia.authentication.fragments.OtpFragment
import com.braderia.authentication.widgetStore.Helpers.FontCacheUtil
import java.lang.ref.WeakReference
import org.json.JSONObject

object LoginFlowManager {

    val userInfoPlugin: UserInfoPlugin = UcReactApplication.getInstance().userInfoPlugin
    var loginHelperModel: LoginHelperModel? = null
    /**
     * Assigned from outside; while it is null, every bottom-sheet fragment switch and dismissal is
     * silently skipped.
     */
    var bottomSheetFragment: BottomSheetDialogFragmentV2? = null
    var loginCompletionCallback: LoginCompletionCallback?= null
    /**
     * Kept weak so this long-lived object does not keep the starting activity alive.
     */
    var activityRef:WeakReference<FragmentActivity>? = null

    fun dismissBottomSheet() {
        bottomSheetFragment?.dismiss()
    }

    var pageType: PresentationStyle = PresentationStyle.FullPage
    var pageSource = "unknown"

    /**
     * The state fields are stored even when the activity has already been collected; in that case
     * only a log line is written and no screen opens.
     */
    fun startLogin(
        startingActivity: WeakReference<FragmentActivity>,
        requestCode: Int,
        pageType: PresentationStyle,
        pageSource: String,
        model: LoginHelperModel?,
        loginCompletionCallback: LoginCompletionCallback
    ) {
        CodeUtil.logInfo("<LoginV2>: Starting Login V2 from pageSource: $pageSource")
        this.pageType = pageType
        this.pageSource = pageSource
        this.loginCompletionCallback = loginCompletionCallback
        this.loginHelperModel = model
        this.activityRef = startingActivity
        startingActivity.get()?.let {
            FontCacheUtil.preloadFonts()
            launchLogin(it, requestCode)
        }?: run {
            CodeUtil.logInfo("<LoginV2>: Unable to Start Login V2 from pageSource: $pageSource as activity context is null")
        }
    }

    /**
     * The request code is passed through unchanged, so the caller's onActivityResult receives it
     * for both presentation styles.
     */
    private fun launchLogin(activity: FragmentActivity, requestCode: Int) {
        when (pageType) {
            PresentationStyle.FullPage -> {
                CodeUtil.logInfo("<LoginV2>: Trying to open Full Page Login from: $pageSource")
                startFullPageLogin(activity, requestCode)
            }
            PresentationStyle.BottomSheet -> {
                CodeUtil.logInfo("<LoginV2>: Trying to open BottomSheet Login from: $pageSource")
                startBottomSheetLogin(activity, requestCode)
            }
        }
    }

    private fun startFullPageLogin(activity: FragmentActivity,requestCode:Int) {
        val i = Intent(activity, AuthActivity::class.java)
        CodeUtil.logInfo("<LoginV2>: Starting AuthActivity For Result: $pageSource")
        activity.startActivityForResult(i,requestCode)
    }

    /**
     * No-animation flag so the transparent host appears without a transition before the sheet
     * shows.
     */
    private fun startBottomSheetLogin(activity: FragmentActivity,requestCode:Int) {
        val intent = Intent(activity, BottomsheetTransparentActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        CodeUtil.logInfo("<LoginV2>: Starting BottomSheetTransparent Activity For Result: $pageSource")
        activity.startActivityForResult(intent,requestCode)
    }

    /**
     * In bottom-sheet mode the activity reference is not used, so this still runs after the
     * activity is gone.
     */
    private fun showOtpFragment(activityRef: WeakReference<FragmentActivity>) {
        when (pageType) {
            PresentationStyle.FullPage -> {
                CodeUtil.logInfo("<LoginV2>: Trying to open Full Page Otp Fragment when login started from: $pageSource")
                showFullPageOtp(activityRef)
            }
            PresentationStyle.BottomSheet -> {
                CodeUtil.logInfo("<LoginV2>: Trying to open Bottomsheet Otp Fragment when login started from: $pageSource")
                showBottomSheetOtp()
            }
        }
    }

    private fun showBottomSheetOtp() {
        CodeUtil.logInfo("<LoginV2>: Replacing FragmentContainer with Bottomsheet otp Fragment: $pageSource")
        val otpFragmentV2 = OtpFragment(PresentationStyle.BottomSheet)
        bottomSheetFragment?.getFragmentTransaction(otpFragmentV2)?.commit()
    }

    /**
     * Uses add plus a named back-stack entry, so pressing back pops the OTP screen and shows the
     * previous fragment again.
     */
    private fun showFullPageOtp(activityRef: WeakReference<FragmentActivity>) {
        activityRef.get()?.let {
            CodeUtil.logInfo("<LoginV2>: Replacing FragmentContainer with Full Page otp Fragment: $pageSource")
            val otpFragmentV2 = OtpFragment(PresentationStyle.FullPage)
            val fragmentManager = it.supportFragmentManager
            fragmentManager.beginTransaction()
                .add(
                    ViewIds.fragment_container_view,
                    otpFragmentV2
                )
                .addToBackStack("otp")
                .commit()
        }
    }

    private fun showSignupFragment(activityRef: WeakReference<FragmentActivity>) {
        // This check covers both branches, so when the activity has been collected, bottom-sheet
        // signup is skipped too.
        activityRef.get()?.let {
            when (pageType) {
                PresentationStyle.FullPage -> {
                    CodeUtil.logInfo("<LoginV2>: Trying to open Full Page Signup Fragment when login started from: $pageSource")
                    showFullPageSignup(activityRef)
                }
                PresentationStyle.BottomSheet -> {
                    CodeUtil.logInfo("<LoginV2>: Trying to open Bottomsheet Signup Fragment when login started from: $pageSource")
                    showBottomSheetSignup()
                }
            }
        }

    }

    private fun showBottomSheetSignup() {
        CodeUtil.logInfo("<LoginV2>: Replacing FragmentContainer with Bottomsheet Signup Fragment: $pageSource")
        val signUpFragmentV2 = OrionSignUpFragment(PresentationStyle.BottomSheet)
        bottomSheetFragment?.getFragmentTransaction(signUpFragmentV2)?.commit()
    }

    /**
     * Added with a "signup" back-stack entry, so pressing back returns to the screen below it.
     */
    private fun showFullPageSignup(activityRef: WeakReference<FragmentActivity>) {
        activityRef.get()?.let {
            CodeUtil.logInfo("<LoginV2>: Replacing FragmentContainer with Full Page Signup Fragment: $pageSource")
            val fragmentManager = it.supportFragmentManager
            val signUpFragmentV2 = OrionSignUpFragment(PresentationStyle.FullPage)
            fragmentManager.beginTransaction()
                .add(
                    ViewIds.fragment_container_view,
                    signUpFragmentV2
                )
                .addToBackStack("signup")
                .commit()
        }
    }

    /**
     * Central state router. Initial parses the OTP-generation reply and picks the next screen.
     * Failure shows OTP. Loading stores the session and finishes. Cancelled ends the flow as
     * skipped. Success shows the login fragment in the sheet.
     */
    fun onLoginStateChanged(
        activityRef: WeakReference<FragmentActivity>,
        state: AuthState,
        responseObject: JSONObject?
    ) {
        if (state == AuthState.Initial) {
            // Expects a non-null response here, since it is serialised to text and mapped onto
            // GenerateOtpResponse.
            val generateOtpResponse: GenerateOtpResponse = Gson().fromJson(responseObject.toString(), GenerateOtpResponse::class.java)
            // Existing users go to OTP. A new user goes to signup only when missingFields is
            // non-null and non-empty; a null or empty list also leads to OTP.
            if (generateOtpResponse.isExistingUser) {
                showOtpFragment(activityRef)
            } else {
                val missingFields = generateOtpResponse.missingFields
                if (missingFields?.isNotEmpty() == true) {
                    showSignupFragment(activityRef)
                } else {
                    showOtpFragment(activityRef)
                }
            }
        } else if (state == AuthState.Failure) {
            showOtpFragment(activityRef)
        } else if (state == AuthState.Loading) {
            // Nothing happens without a response: no token is saved and the screen is neither
            // closed nor notified.
            responseObject?.let {
                // optString yields "" when the key is absent; saving that leaves isLoggedIn false.
                val token = responseObject.optString("token")
                AuthStore.token = token
                userInfoPlugin.setUserProfile(responseObject)
                // Marks the hosting activity's result as OK before notifying, so the caller of
                // startActivityForResult sees success.
                activityRef.get()?.setResult(Activity.RESULT_OK)
                when (pageType) {
                    PresentationStyle.FullPage -> {
                        // Full-page success always passes a null bundle; the JSON response reaches
                        // callers only through the user profile plugin.
                        loginCompletionCallback?.onLoginSuccess(activityRef,pageSource, null)
                            ?: kotlin.run {
                                CodeUtil.logInfo("<LoginV2>: loginCompletionCallback is null: $pageSource")
                            }
                    }
                    PresentationStyle.BottomSheet -> {
                            // In bottom-sheet mode the raw response goes to the sheet as its
                            // result just before dismissal, instead of through the callback.
                            bottomSheetFragment?.result = responseObject
                        bottomSheetFragment?.dismiss()
                    }
                }
            }
        } else if (state == AuthState.Cancelled) {
            when (pageType) {
                PresentationStyle.FullPage -> {
                    loginCompletionCallback?.let {
                        CodeUtil.logInfo("<LoginV2>: skipping Full Page Login Flow as pageStatus is SkipLoginFlow : $pageSource")
                        it.onLoginSkipped(activityRef, pageSource)
                    } ?: kotlin.run {
                        CodeUtil.logInfo("<LoginV2>: loginCompletionCallback is null: $pageSource")
                    }
                }
                PresentationStyle.BottomSheet -> {
                    CodeUtil.logInfo("<LoginV2>: skipping BottomSheet Login Flow as pageStatus is SkipLoginFlow : $pageSource")
                    // The response, possibly null, is handed to the sheet as its result before it
                    // closes.
                    bottomSheetFragment?.result = responseObject
                    bottomSheetFragment?.dismiss()
                }
            }
        } else if (state == AuthState.Success) {
            CodeUtil.logInfo("<LoginV2>: fragment container replaced back to Login BottomSheet : $pageSource")
            showLoginFragment()
        }
    }

    private fun showLoginFragment() {
        CodeUtil.logInfo("<LoginV2>: Replacing FragmentContainer with Bottomsheet Login Fragment: $pageSource")
        val i = OrionLoginFragment(PresentationStyle.BottomSheet)
        // Pushed with a "login" back-stack entry, unlike the bottom-sheet OTP and signup switches,
        // which add none.
        bottomSheetFragment?.getFragmentTransaction(i)?.addToBackStack("login")?.commit()
    }
}
