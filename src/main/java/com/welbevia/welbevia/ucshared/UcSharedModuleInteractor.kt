package com.welbevia.welbevia.ucshared

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingStrategy
import com.welbevia.welbevia.ucshared.subscription.SubscriptionPlanBottomSheet
import com.welbevia.welbevia.widgetstore.CachedImageView

/**
 * A class to interact [UcSharedModule]
 */
class UcSharedModuleInteractor {
    companion object {

        /**
         * A [lateinit] variable to store [UcSharedModuleInteractionListener]
         */
        lateinit var ucSharedModuleInteractionListner: UcSharedModuleInteractionListener

        /**
         * Get [UcSharedModuleInteractionListener]
         */
        private fun getInteractionListener() = ucSharedModuleInteractionListner

        /**
         * A function to register [UcSharedModuleInteractionListener]
         */
        fun registerInteractionListener(ucSharedModuleInteractionListner: UcSharedModuleInteractionListener) {
            // Replaces any earlier listener, so the last registration wins. Calls made before this
            // point went to the previous listener.
            this.ucSharedModuleInteractionListner = ucSharedModuleInteractionListner
        }

        /**
         * A function to tell the base module that the user logged out
         */
        @JvmStatic
        fun onLogout(cxt: Context) {
            // Needs a registered listener, so registration has to come before onLogout.
            getInteractionListener().onLogout(cxt)
        }

        /**
         * A function to attach [UcSharedModule] with [UcBaseActivity]
         */
        @JvmStatic
        fun attachActivity(ucBaseActivity: UcBaseActivity) {
            getInteractionListener().attachActivity(ucBaseActivity)
        }

        /**
         * A function to detach [UcSharedModule] with [UcBaseActivity]
         */
        @JvmStatic
        fun detachActivity(ucBaseActivity: UcBaseActivity) {
            getInteractionListener().detachActivity(ucBaseActivity)
        }

        /**
         * A function to get common headers from base module.
         */
        @JvmStatic
        fun getHeaders(): Map<String, String> {
            // The map is returned exactly as the listener gives it; nothing here copies it.
            return getInteractionListener().getCommonHeaders()
        }

        /**
         * A function to get the React Native bundle version from base module.
         */
        @JvmStatic
        fun getReactNativeBundleVersion(): String {
            return getInteractionListener().getReactNativeBundleVersion()
        }

        /**
         * A function to get the app version name from base module.
         */
        @JvmStatic
        fun getAppVersionName(): String {
            return getInteractionListener().getAppVersionName()
        }

        /**
         * A function to get the app version code from base module.
         */
        @JvmStatic
        fun getAppVersionCode(): String {
            return getInteractionListener().getAppVersionCode()
        }

        /**
         * A function to get user session id from base module.
         */
        @JvmStatic
        fun getSessionId(): String? {
            return getInteractionListener().getSessionId()
        }

        /**
         * A function to log exception
         */
        @JvmStatic
        fun logException(exception: Throwable) {
            getInteractionListener().logException(exception)
        }

        /**
         * A function to track screen
         */
        fun trackCalendarCtaClicked(trackingData: TrackingData) {
            getInteractionListener().trackCalendarDateConfirmed(trackingData)
        }

        /**
         * A functioKn to track offer
         */
        fun sendCtaClickedEvent(trackingData: TrackingData) {
            getInteractionListener().trackInfoBottomSheetCtaClicked(trackingData)
        }

        /**
         * A function to track purchase
         */
        fun trackInfoDialogItemClicked(trackingData: TrackingData) {
            getInteractionListener().trackInfoDialogCtaClicked(trackingData)
        }

        /**
         * A function to track search
         */
        fun trackCalendarDateSelected(trackingData: TrackingData) {
            getInteractionListener().trackCalendarDateSelected(trackingData)
        }

        /**
         * A function to track click
         */
        fun sendCtaOpenedEvent(trackingData: TrackingData) {
            getInteractionListener().trackInfoBottomSheetCtaOpened(trackingData)
        }

        /**
         * A function to track view
         */
        fun trackInfoDialogLoaded(trackingData: TrackingData) {
            getInteractionListener().trackInfoDialogCtaOpened(trackingData)
        }

        /**
         * A function to log message
         */
        @JvmStatic
        fun logToCrashlytics(tag: String, msg: String, priority: Int?) {
            getInteractionListener().logMessage(tag, msg, priority)
        }

        /**
         * A function to track the warranty CTA (request id as the event action) and its status.
         */
        fun triggerWarrantyCTAEvent(requestId: String?, status: String?) {
            getInteractionListener().trackLoadTnc(requestId, status)
        }

        /**
         * A function to set the crash log's user identification from base module.
         */
        fun setCrashlyticsUserId(userId: String?) {
            getInteractionListener().setCrashlyticsUserId(userId)
        }

        /**
         * A function to log performance trace
         */
        fun logPerformanceTrace(
            eventType: String,
            pageName: String,
            traceKey: String,
            args: HashMap<String, String>?
        ) {
            getInteractionListener().logPerformanceTrace(eventType, pageName, traceKey, args)
        }

        /**
         * A function to stop (end) trace
         */
        fun stopPerformanceTrace(traceKey: String) {
            getInteractionListener().stopTrace(traceKey)
        }

        /**
         * A function to show the progress dialog over [UcBaseActivity]
         */
        @JvmStatic
        fun showProgressDialog(ucBaseActivity: UcBaseActivity) {
            getInteractionListener().showProgressDialog(ucBaseActivity)
        }

        /**
         * A function to get the current screen's name
         */
        @JvmStatic
        fun getCurrentScreenName(): String {
            return getInteractionListener().getCurrentScreenName()
        }

        /**
         * A function to get the currency prefix of a country
         */
        @JvmStatic
        fun getCurrencyPrefix(countryId: String, context: Context?): String {
            return getInteractionListener().getCurrencyPrefix(countryId, context)
        }

        /**
         * A function to get the currency code of a country.
         */
        @JvmStatic
        fun getCurrencyCode(countryId: String?): String {
            return getInteractionListener().getCurrencyCode(countryId)
        }

        /**
         * A function to tell the base module that the location changed: the app config is fetched again
         */
        fun onLocationUpdated(isUpdated: Boolean) {
            getInteractionListener().toggleConfigOverride(isUpdated)
        }

        /**
         * A function to tell the base module that the login state changed: the app config is fetched again
         */
        fun onLoginStateChanged(isLoggedIn: Boolean) {
            getInteractionListener().toggleConfigOverride(isLoggedIn)
        }

        /**
         * A function to get the network speed level
         */
        @JvmStatic
        fun getNetSpeedLevel(): Int {
            return getInteractionListener().getNetSpeedLevel()
        }

        /**
         * A function to show login bottom sheet
         */
        fun showLoginSheet(activity: AppCompatActivity, phoneNumber: String?, tow: String?) {
            // tow is passed through unchanged and may be null.
            getInteractionListener().showLoginBottomSheet(activity, phoneNumber, tow)
        }

        /**
         * A function to verify OTP
         */
        fun verifyOtp(activity: AppCompatActivity, otp: String) {
            getInteractionListener().verifyOtp(activity, otp)
        }

        /**
         * A Function to start activity
         */
        fun startActivityWithOptions(activity: Activity, launchOptions: Bundle) {
            getInteractionListener().startActivityWithOptions(activity, launchOptions)
        }

        /**
         * A function to load picture
         */
        @JvmStatic
        fun loadPicture(
            pictureObject: PictureObject,
            imageView: CachedImageView,
            workflowName: String?,
            height: Int = -1,
            width: Int = -1,
            ratio: Float = 0.0F
        ) {
            // The defaults of -1 for height and width and 0.0F for ratio go to the listener as
            // they are; how they are read is up to the listener. Because there is no
            // @JvmOverloads, Java callers must pass all six arguments.
            getInteractionListener().loadPicture(pictureObject, imageView, workflowName, height, width, ratio)
        }

        /**
         * A function to load font which contains in fontFileUrl
         */
        @JvmStatic
        fun loadFont(fontFileUrl: String) {
            getInteractionListener().loadFont(fontFileUrl)
        }

        /**
         * A function to show subscription event
         */
        fun trackSubscriptionEvent(
            eventAction: SubscriptionPlanBottomSheet.EventAction,
            eventSource: String?,
            eventSection: String?,
            extraNameGeneric: String,
            extraValueGeneric: String?
        ) {

            getInteractionListener().trackSubscriptionEvent(
                eventAction,
                eventSource,
                eventSection,
                extraNameGeneric,
                extraValueGeneric
            )
        }

        /**
         * A function to show the login screen (login blocker) with callback
         */
        fun openLoginScreen(
            activity: AppCompatActivity, iLoginBottomSheetCallback: LoginBottomSheetCallback
        ) {
            getInteractionListener().showLoginBlocker(activity, iLoginBottomSheetCallback)
        }

        /**
         * A function to track a CTA event (section, page, value, action, category key)
         */
        fun trackCustomEvent(
            eventSection: String?, page: String?, eventValue: String?, eventAction: String?, categoryKey: String?
        ) {
            getInteractionListener().trackSubscriptionPlanBottomSheetCtaClicked(eventSection, page, eventValue, eventAction, categoryKey)
        }

        /**
         * A function to track screen event
         */
        fun trackScreenEvent(source: String?, eventName: String?, requestId: String?, categoryKey: String?) {
            getInteractionListener().trackSubscriptionPlanBottomSheetLoaded(source, eventName, requestId, categoryKey)
        }

        /**
         * Arguments pass through unchanged; the strategy returned is whatever the listener builds.
         */
        fun createPricingStrategy(
            strategy: QuestionNewPackageModel.PricingStrategy,
            pricingModel: QuestionNewPackageModel.PricingModel,
            sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel>,
            categoryKey: String?
        ):
                DynamicFragmentPricingStrategy {
            return getInteractionListener().createPricingStrategy(strategy, pricingModel, sectionList, categoryKey)
        }

        /**
         * A function to get the push registration id from base module.
         */
        @JvmStatic
        fun getRegistrationId(): String {
            return getInteractionListener().getRegistrationId()
        }

        /**
         * Forwards without arguments to the listener's flushEvents.
         */
        fun flushEvents() {
            getInteractionListener().flushEvents()
        }

        /**
         * A function to open the home screen from an activity
         */
        fun openHomeScreen(activity: Activity) {
            getInteractionListener().openHomeScreen(activity)
        }

        // Android 13+ requires an explicit export flag for runtime-registered receivers
        @JvmStatic
        fun registerReceiverCompat(context: Context, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
            // This is the only method here that does not use the listener, so it also works before
            // registration.
            when {
                // From TIRAMISU on, the receiver is registered as not exported, with no sender
                // permission and a null handler, so delivery runs on the main thread. Older
                // versions use the two-argument overload without a flag.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    context.registerReceiver(broadcastReceiver, intentFilter, null, null, Context.RECEIVER_NOT_EXPORTED)
                else -> context.registerReceiver(broadcastReceiver, intentFilter)
            }
        }

        /**
         * Forwards to the listener's hideSoftKeyboard despite the different name.
         */
        @JvmStatic
        fun hideSoftKeyboard3(context: Activity) {
            getInteractionListener().hideSoftKeyboard(context)
        }
    }
}
