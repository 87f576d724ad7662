package com.welbevia.welbevia.ucshared

import android.app.Activity
import android.content.Context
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
 * A interface to provided interaction between [UcSharedModule] and [BaseModule] to perform operations
 */
interface UcSharedModuleInteractionListener {

    /**
     * A function to initialize [BaseModule]
     */
    fun initialize(cxt: Context)

    /**
     * A function to attach [UcSharedModule] with [UcBaseActivity] in [BaseModule]
     */
    fun attachActivity(ucBaseActivity: UcBaseActivity)

    /**
     * A function to detach [UcSharedModule] with [UcBaseActivity] in [BaseModule]
     */
    fun detachActivity(ucBaseActivity: UcBaseActivity)

    /**
     * A function to get common headers from base module.
     */
    fun getCommonHeaders(): MutableMap<String, String?>

    /**
     * A function to get country code from base module.
     */
    fun getCountryCode(): String

    /**
     * A function to get device id from base module.
     */
    fun getDeviceId(): String

    /**
     * A function to get user token id from base module.
     */
    fun getUserToken(): String

    /**
     * A function to get user session id from base module.
     */
    fun getSessionId(): String?

    /**
     * A function to log exception
     */
    fun logException(exception: Throwable)

    /**
     * A function to track screen
     */
    fun trackScreenView(trackingData: TrackingData)

    /**
     * A function to track offer
     */
    fun trackOffer(trackingData: TrackingData)

    /**
     * A function to track purchase
     */
    fun trackPurchase(trackingData: TrackingData)

    /**
     * A function to track search
     */
    fun trackSearch(trackingData: TrackingData)

    /**
     * A function to track click
     */
    fun trackClick(trackingData: TrackingData)

    /**
     * A function to track view
     */
    fun trackView(trackingData: TrackingData)

    /**
     * A function to log message
     */
    fun logMessage(tag: String, msg: String, priority: Int?)

    /**
     * A function to set a user property.
     */
    fun setUserProperty(propertyKey: String?, propertyValue: String?)

    /**
     * A function to set user identification from base module.
     */
    fun setUserId(userId: String?)


    /**
     * A function to log performance trace
     */
    fun logPerformanceTrace(eventType: String, pageName: String, traceKey: String, args: HashMap<String, String>?)

    /**
     * A function to stop (end) trace
     */
    fun stopTrace(traceKey: String)

    /**
     * A function to clear cache
     */
    fun clearCache()

    /**
     * A function to load font
     */
    fun loadFont(fontFileUrl: String)

    /**
     * A function to load picture
     */
    fun loadPicture(
        image: PictureObject,
        imageView: CachedImageView,
        workflowName: String?,
        height: Int,
        width: Int,
        ratio: Float
    )


    /**
     * A function to get city name
     */
    fun getCityName(): String

    /**
     * A function to get localized country
     */
    fun getLocalizedCountry(countryId: String, context: Context?): String

    /**
     * A function to get country name.
     */
    fun getCountryName(countryId: String?): String

    /**
     * A function to set debug mode
     */
    fun setDebugMode(isDebug: Boolean)

    /**
     * A function to get [appVersionCode]
     */
    fun getAppVersionCode3(): Int

    /**
     * A function to show login bottom sheet
     */
    fun showLoginBottomSheet(activity: AppCompatActivity, phoneNumber: String?, tow: String?)

    /**
     * A function to show login bottom sheet
     */
    fun showLoginSheetWithCallback(activity: AppCompatActivity, loginCallback: LoginBottomSheetCallback)

    /**
     * A function to verify OTP
     */
    fun verifyOtp(activity: AppCompatActivity, otp: String)

    /**
     * A Function to start activity
     */
    fun startActivityWithOptions(fragment: Activity, bundle: Bundle)

    /**
     * A function to show subscription event
     */
    fun trackSubscriptionEvent(
        eventAction: SubscriptionPlanBottomSheet.EventAction,
        subscriptionType: String?,
        currentPlan: String?,
        source: String,
        entityName: String?
    )

    /**
     * A function to track an event with fields and params
     */
    fun trackEventWithFields(
        eventKey: String?,
        paramsAsJson: String?,
        category: String?,
        data: String?,
        eventName: String?
    )

    /**
     * A function to screen event
     */
    fun trackScreenEvent(eventKey: String?, pageName: String?, eventName: String?, data: String?)

    /**
     * Reached through UcSharedModuleInteractor.trackCustomEvent, whose pageName argument arrives
     * here as label.
     */
    fun trackEventWithParams(eventKey: String?, action: String?, category: String?, label: String?, data: String?)

    /**
     * The return type is non-null, so an implementation must always produce a strategy, even when
     * sectionList is empty or categoryKey is null.
     */
    fun createPricingStrategy(
        strategy: QuestionNewPackageModel.PricingStrategy,
        pricingModel: QuestionNewPackageModel.PricingModel,
        sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel>,
        categoryKey: String?
    ): DynamicFragmentPricingStrategy

    /**
     * Backs UcSharedModuleInteractor.getCurrencyCode and must return a non-null String.
     */
    fun getCurrencyCode3(): String
    /**
     * Backs UcSharedModuleInteractor.flushEvents.
     */
    fun flushEvents()
    /**
     * Receives the paused activity from UcSharedModuleInteractor.onActivityPause.
     */
    fun onActivityPause(activity: Activity)
    /**
     * Backs UcSharedModuleInteractor.hideSoftKeyboard3 and accepts any Activity, not only
     * UcBaseActivity.
     */
    fun hideSoftKeyboard(baseActivity: Activity)
}
