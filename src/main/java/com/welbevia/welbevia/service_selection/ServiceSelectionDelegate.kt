/*
 * Makes one shared object stand in for a ServiceSelectionNavigator by passing each method call and
 * property read to whatever navigator is stored in the lateinit listener field. The host has to
 * call initialize before any other member is used. Until then, reading listener throws
 * UninitializedPropertyAccessException, so every forwarded call fails. Calling initialize again
 * swaps the target for all later calls. Return values come straight from the target, and the
 * delegate adds no logic of its own.
 */
package com.welbevia.welbevia.service_selection

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welbevia.analytics_client.third_party_analytics.AnalyticsEventTracker
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.ucshared.common.ByteResponseListener
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.wrappers.EventTracker
import com.welbevia.welbevia.widgetstore.ImageUriTarget

// Forwards every call to the navigator registered through initialize().
object ServiceSelectionDelegate: ServiceSelectionNavigator {

    /**
     * Kept in a singleton, so the reference lives until it is replaced. It is public and mutable,
     * so code can also assign it directly without going through initialize.
     */
    lateinit var listener: ServiceSelectionNavigator

    @JvmStatic
    fun initialize(ucServiceSelectionInteractionListener: ServiceSelectionNavigator) {
        listener = ucServiceSelectionInteractionListener
    }

    /**
     * Returns whatever Int the target produces. No default is supplied here.
     */
    override fun checkoutBack(): Int {
        return listener.checkoutBack()
    }

    override fun downloadFile(url: String, downloadListener: ByteResponseListener) {
        listener.downloadFile(url, downloadListener)
    }

    override fun getAllAddressFromApi() {
        listener.getAllAddressFromApi()
    }

    /**
     * The getter reads through the current listener on every access, so after a re-initialize it
     * reports the new target's tracker rather than a cached one.
     */
    override val analyticsEvents: AnalyticsEventTracker
        get() = listener.analyticsEvents

    override fun getApiCallHeaders(): Map<String, String> {
        return listener.getApiCallHeaders()
    }

    override fun getDisplayAmount(amount: Int, countryId: String?, context: Context?): String? {
        return listener.getDisplayAmount(amount, countryId, context)
    }

    /**
     * Like analyticsEvents, this is resolved from the current listener on each read and is not
     * stored.
     */
    override val fbAndAppsflyrEventsManagerWrapper: EventTracker
        get() = listener.fbAndAppsflyrEventsManagerWrapper

    override fun getLocationScreenResult(intent: Intent): LocationScreenResult {
        return listener.getLocationScreenResult(intent)
    }

    /**
     * All eight arguments are passed positionally in the declared order, and a null voucherId is
     * passed on as null.
     */
    override fun getSubscriptionPageUrl(deviceId: String, categoryKey: String, cityKey: String, planId: String, source: String, isPaymemtEnabled: Boolean, voucherId: String?, scrollToTemplate: String): String? {
        return listener.getSubscriptionPageUrl(deviceId, categoryKey, cityKey, planId, source, isPaymemtEnabled, voucherId, scrollToTemplate)
    }

    override fun hideSoftKeyboard(context: Activity) {
        listener.hideSoftKeyboard(context)
    }

    override fun logCrashalyticsCustomEvent(eventName: String, customAttributeKey: String, customAttributeValue: String) {
        listener.logCrashalyticsCustomEvent(eventName, customAttributeKey, customAttributeValue)
    }

    override fun makeWhatsAppPermissionUpdateCall(isEnabled: Boolean) {
        listener.makeWhatsAppPermissionUpdateCall(isEnabled)
    }

    override fun openPageDetailActivity(context: Context, pageId: String) {
        listener.openPageDetailActivity(context, pageId)
    }

    override fun openStaticPageDetailActivity(activity: Activity, pageId: String, categoryKey: String) {
        listener.openStaticPageDetailActivity(activity, pageId, categoryKey)
    }

    /**
     * This is one of two startBottomNavigationActivity overloads. Each one forwards to the
     * overload with the same signature on the target.
     */
    override fun startBottomNavigationActivity(context: Context, cancelRedirection: Boolean, performFinish: Boolean, index: Int) {
        listener.startBottomNavigationActivity(context, cancelRedirection, performFinish, index)
    }

    override fun startCategoryLandingPageActivity(context: Context, categoryKey: String) {
        listener.startCategoryLandingPageActivity(context, categoryKey)
    }

    override fun startCheckoutActivityForResult(activity: Activity, preRequestId: String, categoryKey: String, projectName: String, requestCode: Int) {
        listener.startCheckoutActivityForResult(activity, preRequestId, categoryKey, projectName, requestCode)
    }

    /**
     * The Intent returned is the one the target builds. This object neither starts nor changes it.
     */
    override fun startCreateRequestActivity(activity: Activity, categoryKey: String, categoryName: String?, screenSource: String?, scheduledBookingContext: ScheduledBookingContext, action: String?): Intent {
        return listener.startCreateRequestActivity(activity, categoryKey, categoryName, screenSource, scheduledBookingContext, action)
    }

    override fun startImageGalleryActivity(context: Context, photoEntities: List<PhotoEntity>, firstDisplayIndex: Int) {
        listener.startImageGalleryActivity(context, photoEntities, firstDisplayIndex)
    }

    /**
     * Ten arguments are forwarded in the same order. Reordering the parameters here without
     * matching the interface would silently swap the adjacent Boolean flags.
     */
    override fun startLocationScreenActivityForResult(activity: Activity, shouldAllowOnly: Boolean, shouldShowSkipOption: Boolean, startingScreen: String, askForAddNicknameOrSave: Boolean, shouldShowLandmark: Boolean, radiusN: Float, categoryKey: String, hasCart: Boolean, requestCode: Int) {
        listener.startLocationScreenActivityForResult(activity, shouldAllowOnly, shouldShowSkipOption, startingScreen, askForAddNicknameOrSave, shouldShowLandmark, radiusN, categoryKey, hasCart, requestCode)
    }

    override fun startLoginSignUpActivityForResult(activity: Activity, screenSource: String?, requestCode: Int, isSignUpScreen: Boolean) {
        listener.startLoginSignUpActivityForResult(activity, screenSource, requestCode, isSignUpScreen)
    }

    /**
     * Unlike startCreateRequestActivity, categoryKey may be null here and is passed through as is.
     */
    override fun startSingleSelectOptionsActivity(activity: Activity, categoryKey: String?, categoryName: String?, screenSource: String?, scheduledBookingContext: ScheduledBookingContext, action: String?): Intent {
        return listener.startSingleSelectOptionsActivity(activity, categoryKey, categoryName, screenSource, scheduledBookingContext, action)
    }

    override fun startTOCActivity(context: Context) {
        listener.startTOCActivity(context)
    }

    override fun startUcWebViewActivity(context: Context, url: String?, title: String?, heading: String?, params: WebViewListenerMetaData?) {
        listener.startUcWebViewActivity(context, url, title, heading, params)
    }

    override fun startYoutubeActivity(context: Context, videoId: String?) {
        listener.startYoutubeActivity(context, videoId)
    }

    /**
     * The image data, target view, pixel bounds and crumb size all go to the target unchanged.
     */
    override fun trackAndSetImage(imageData: PictureObject, imageView: ImageUriTarget, page: String, screenName: String?, maxPixels: Int, minPixels: Int, lightCrumbSize: Float) {
        listener.trackAndSetImage(imageData, imageView, page, screenName, maxPixels, minPixels, lightCrumbSize)
    }

    override fun updateCategoryCountForShortcut(categoryKey: String) {
        listener.updateCategoryCountForShortcut(categoryKey)
    }

    override fun startBottomNavigationActivity(context: Context, selectedPosition: Int) {
        listener.startBottomNavigationActivity(context, selectedPosition)
    }
}
