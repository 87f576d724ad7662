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
     * A function to log the user out in [BaseModule]
     */
    fun onLogout(cxt: Context)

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
    fun getCommonHeaders(): Map<String, String>

    /**
     * A function to get the React Native bundle version from base module.
     */
    fun getReactNativeBundleVersion(): String

    /**
     * A function to get the app version name from base module.
     */
    fun getAppVersionName(): String

    /**
     * A function to get the app version code from base module.
     */
    fun getAppVersionCode(): String

    /**
     * A function to get user session id from base module.
     */
    fun getSessionId(): String?

    /**
     * A function to log exception
     */
    fun logException(exception: Throwable)

    /**
     * A function to track a confirmed calendar date
     */
    fun trackCalendarDateConfirmed(trackingData: TrackingData)

    /**
     * A function to track a CTA click on the info bottom sheet
     */
    fun trackInfoBottomSheetCtaClicked(trackingData: TrackingData)

    /**
     * A function to track a CTA click on the info dialog
     */
    fun trackInfoDialogCtaClicked(trackingData: TrackingData)

    /**
     * A function to track a selected calendar date
     */
    fun trackCalendarDateSelected(trackingData: TrackingData)

    /**
     * A function to track the info bottom sheet being opened
     */
    fun trackInfoBottomSheetCtaOpened(trackingData: TrackingData)

    /**
     * A function to track the info dialog being opened
     */
    fun trackInfoDialogCtaOpened(trackingData: TrackingData)

    /**
     * A function to log message
     */
    fun logMessage(tag: String, msg: String, priority: Int?)

    /**
     * A function to track the terms (warranty) CTA.
     */
    fun trackLoadTnc(eventAction: String?, status: String?)

    /**
     * A function to set the crash log's user identification from base module.
     */
    fun setCrashlyticsUserId(userId: String?)


    /**
     * A function to log performance trace
     */
    fun logPerformanceTrace(eventType: String, pageName: String, traceKey: String, args: HashMap<String, String>?)

    /**
     * A function to stop (end) trace
     */
    fun stopTrace(traceKey: String)

    /**
     * A function to show the progress dialog over [UcBaseActivity]
     */
    fun showProgressDialog(ucBaseActivity: UcBaseActivity)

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
     * A function to get the current screen's name
     */
    fun getCurrentScreenName(): String

    /**
     * A function to get the currency prefix of a country
     */
    fun getCurrencyPrefix(countryId: String, context: Context?): String

    /**
     * A function to get the currency code of a country.
     */
    fun getCurrencyCode(countryId: String?): String

    /**
     * A function to fetch (true) or refresh (false) the app config
     */
    fun toggleConfigOverride(enableOverride: Boolean)

    /**
     * A function to get the network speed level
     */
    fun getNetSpeedLevel(): Int

    /**
     * A function to show login bottom sheet
     */
    fun showLoginBottomSheet(activity: AppCompatActivity, phoneNumber: String?, tow: String?)

    /**
     * A function to show login bottom sheet
     */
    fun showLoginBlocker(activity: AppCompatActivity, loginCallback: LoginBottomSheetCallback)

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
        eventSource: String?,
        eventSection: String?,
        extraNameGeneric: String,
        extraValueGeneric: String?
    )

    /**
     * A function to track a CTA click on the subscription plan bottom sheet
     */
    fun trackSubscriptionPlanBottomSheetCtaClicked(
        eventSection: String?,
        page: String?,
        eventValue: String?,
        eventAction: String?,
        categoryKey: String?
    )

    /**
     * A function to track the subscription plan bottom sheet being loaded
     */
    fun trackSubscriptionPlanBottomSheetLoaded(page: String?, eventValue: String?, eventAction: String?, categoryKey: String?)

    /**
     * A function to track a screen event
     */
    fun trackScreenEvent(pageName: String?, value: String?, triggerSource: String?, categoryKey: String?, questionTag: String?)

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
     * Backs UcSharedModuleInteractor.getRegistrationId and must return a non-null String.
     */
    fun getRegistrationId(): String
    /**
     * Backs UcSharedModuleInteractor.flushEvents.
     */
    fun flushEvents()
    /**
     * Receives the activity from UcSharedModuleInteractor.openHomeScreen.
     */
    fun openHomeScreen(activity: Activity)
    /**
     * Backs UcSharedModuleInteractor.hideSoftKeyboard3 and accepts any Activity, not only
     * UcBaseActivity.
     */
    fun hideSoftKeyboard(baseActivity: Activity)
}
