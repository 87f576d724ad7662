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
         * A function to initialize module
         */
        @JvmStatic
        fun initialize(cxt: Context) {
            // Needs a registered listener, so registration has to come before initialize.
            getInteractionListener().initialize(cxt)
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
        fun getCommonHeaders(): MutableMap<String, String?> {
            // The map is returned exactly as the listener gives it; nothing here copies it.
            return getInteractionListener().getCommonHeaders()
        }

        /**
         * A function to get country code from base module.
         */
        @JvmStatic
        fun getCountryCode(): String {
            return getInteractionListener().getCountryCode()
        }

        /**
         * A function to get device id from base module.
         */
        @JvmStatic
        fun getDeviceId(): String {
            return getInteractionListener().getDeviceId()
        }

        /**
         * A function to get user token id from base module.
         */
        @JvmStatic
        fun getUserToken(): String {
            return getInteractionListener().getUserToken()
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
        fun trackScreenView(trackingData: TrackingData) {
            getInteractionListener().trackScreenView(trackingData)
        }

        /**
         * A functioKn to track offer
         */
        fun trackOffer(trackingData: TrackingData) {
            getInteractionListener().trackOffer(trackingData)
        }

        /**
         * A function to track purchase
         */
        fun trackPurchase(trackingData: TrackingData) {
            getInteractionListener().trackPurchase(trackingData)
        }

        /**
         * A function to track search
         */
        fun trackSearch(trackingData: TrackingData) {
            getInteractionListener().trackSearch(trackingData)
        }

        /**
         * A function to track click
         */
        fun trackClick(trackingData: TrackingData) {
            getInteractionListener().trackClick(trackingData)
        }

        /**
         * A function to track view
         */
        fun trackView(trackingData: TrackingData) {
            getInteractionListener().trackView(trackingData)
        }

        /**
         * A function to log message
         */
        @JvmStatic
        fun logMessage(tag: String, msg: String, priority: Int?) {
            getInteractionListener().logMessage(tag, msg, priority)
        }

        /**
         * A function to set a user property.
         */
        fun setUserProperty(propertyKey: String?, propertyValue: String?) {
            getInteractionListener().setUserProperty(propertyKey, propertyValue)
        }

        /**
         * A function to set user identification from base module.
         */
        fun setUserId(userId: String?) {
            getInteractionListener().setUserId(userId)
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
        fun stopTrace(traceKey: String) {
            getInteractionListener().stopTrace(traceKey)
        }

        /**
         * A function to clear cache
         */
        @JvmStatic
        fun clearCache() {
            getInteractionListener().clearCache()
        }

        /**
         * A function to get city name
         */
        @JvmStatic
        fun getCityName(): String {
            return getInteractionListener().getCityName()
        }

        /**
         * A function to get localized country
         */
        @JvmStatic
        fun getLocalizedCountry(countryId: String, context: Context?): String {
            return getInteractionListener().getLocalizedCountry(countryId, context)
        }

        /**
         * A function to get country name.
         */
        @JvmStatic
        fun getCountryName(countryId: String?): String {
            return getInteractionListener().getCountryName(countryId)
        }

        /**
         * A function to set debug mode
         */
        fun setDebugMode(isDebug: Boolean) {
            getInteractionListener().setDebugMode(isDebug)
        }

        /**
         * A function to get [appVersionCode]
         */
        @JvmStatic
        fun getAppVersionCode(): Int {
            // The public name differs from the listener method it forwards to, getAppVersionCode3.
            return getInteractionListener().getAppVersionCode3()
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
            eventType: SubscriptionPlanBottomSheet.EventAction,
            subscriptionType: String?,
            currentPlan: String?,
            eventKey1: String,
            entityName: String?
        ) {

            // eventKey1 reaches the listener as its source parameter.
            getInteractionListener().trackSubscriptionEvent(
                eventType,
                subscriptionType,
                currentPlan,
                eventKey1,
                entityName
            )
        }

        /**
         * A function to show login bottom sheet with callback
         */
        fun showLoginSheetWithCallback(
            activity: AppCompatActivity, iLoginBottomSheetCallback: LoginBottomSheetCallback
        ) {
            getInteractionListener().showLoginSheetWithCallback(activity, iLoginBottomSheetCallback)
        }

        /**
         * A function to track an event with fields and params
         */
        fun trackEventWithFields(
            eventKey: String?, paramsAsJson: String?, category: String?, data: String?, eventName: String?
        ) {
            getInteractionListener().trackEventWithFields(eventKey, paramsAsJson, category, data, eventName)
        }

        /**
         * A function to track an event
         */
        fun trackCustomEvent(
            eventKey: String?, action: String?, category: String?, pageName: String?, data: String?
        ) {

            // Forwards to trackEventWithParams, where pageName lands in the label parameter.
            getInteractionListener().trackEventWithParams(eventKey, action, category, pageName, data)
        }

        /**
         * A function to track screen event
         */
        fun trackScreenEvent(eventKey: String?, pageName: String?, eventName: String?, data: String?) {
            getInteractionListener().trackScreenEvent(eventKey, pageName, eventName, data)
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
         * Forwards to getCurrencyCode3 on the listener.
         */
        fun getCurrencyCode(): String {
            return getInteractionListener().getCurrencyCode3()
        }

        /**
         * Forwards without arguments to the listener's flushEvents.
         */
        fun flushEvents() {
            getInteractionListener().flushEvents()
        }

        /**
         * A function to catch activity on pause
         */
        fun onActivityPause(activity: Activity) {
            // Forwards the paused activity to the listener; nothing is done here.
            getInteractionListener().onActivityPause(activity)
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
