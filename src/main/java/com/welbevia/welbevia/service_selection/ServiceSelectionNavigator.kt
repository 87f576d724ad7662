/*
 * Declares the operations the service selection screens need from their host: opening other
 * screens, logging analytics and crash events, formatting amounts, downloading files, building a
 * subscription URL, supplying request headers and fetching addresses. The only state are the two
 * tracker properties, which the implementer supplies. Screens started for a result take a request
 * code from the caller, who must match it when the result returns. For the location screen, the
 * returned Intent is then turned into a typed result through getLocationScreenResult.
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

interface ServiceSelectionNavigator {
    /**
     * Exposed as properties so callers log through the implementer's tracker instances instead of
     * creating their own.
     */
    val analyticsEvents: AnalyticsEventTracker
    val fbAndAppsflyrEventsManagerWrapper: EventTracker

    fun updateCategoryCountForShortcut(categoryKey: String)

    fun openPageDetailActivity(context: Context, pageId: String)

    fun openStaticPageDetailActivity(activity: Activity, pageId: String, title: String)

    fun checkoutBack(): Int

    /**
     * checkoutRequest is the request code that comes back with the checkout result, so the caller
     * must use the same value when matching it.
     */
    fun startCheckoutActivityForResult(activity: Activity, cartId: String, categoryKey: String, source: String, checkoutRequest: Int)

    /**
     * metaDataObj defaults to null, so callers with no web view metadata can leave it out.
     */
    fun startUcWebViewActivity(context: Context, url: String?, title: String?, source: String?, metaDataObj: WebViewListenerMetaData? = null)

    /**
     * Returns an Intent to the caller. The launching activity is passed in as well, so the caller
     * receives the Intent rather than building one itself.
     */
    fun startSingleSelectOptionsActivity(activity: Activity, categoryKey: String?, categoryName: String?, screenSource: String?, scheduledBookingContext: ScheduledBookingContext, action: String?): Intent

    fun logCrashalyticsCustomEvent(category: String, action: String, name: String)

    /**
     * Both the result and the context may be null, so callers must handle a missing display
     * string.
     */
    fun getDisplayAmount(amount: Int, countryId: String?, context: Context?): String?

    fun startBottomNavigationActivity(context: Context, flag: Int)

    /**
     * Overload that takes explicit clearTop and newTask choices. The two-argument form takes only
     * the flag.
     */
    fun startBottomNavigationActivity(context: Context, clearTop: Boolean, newTask: Boolean, flag: Int)

    fun startCategoryLandingPageActivity(context: Context, categoryKey: String)

    fun startYoutubeActivity(context: Context, videoId: String?)

    fun startImageGalleryActivity(context: Context, photoEntityList: List<PhotoEntity>, selectedIndex: Int)

    fun startCreateRequestActivity(activity: Activity, categoryKey: String, categoryName: String?, screenSource: String?, scheduledBookingContext: ScheduledBookingContext, action: String?): Intent

    fun startLoginSignUpActivityForResult(activity: Activity, screenSource: String?, loginRequestCode: Int, showSkipCage: Boolean)

    /**
     * The bytes arrive through the callback, not as a return value, so callers must not expect
     * data when this returns.
     */
    fun downloadFile(url: String, callback: ByteResponseListener)

    fun getSubscriptionPageUrl(deviceId: String, categoryKey: String, cityKey: String, planId: String, source: String, isPaymemtEnabled: Boolean, voucherId: String?, scrollToTemplate: String): String?

    fun getLocationScreenResult(intent: Intent): LocationScreenResult

    fun hideSoftKeyboard(activity: Activity)

    fun getAllAddressFromApi()

    /**
     * When the caller gives no size, width and height default to -1 and aspectRatio to 0f.
     */
    fun trackAndSetImage(image: PictureObject, mView: ImageUriTarget, source: String, placeHolderEntity: String?,
                         width: Int = -1, height: Int = -1, aspectRatio: Float = 0f)

    /**
     * locationRequest is the request code for the result. The returned Intent is read back through
     * getLocationScreenResult.
     */
    fun startLocationScreenActivityForResult(activity: Activity, isAddLocationFlow: Boolean, isAllLocationFlowEnabled: Boolean,
                                             screenSource: String, retryAllowed: Boolean, arePreferencesNeeded: Boolean, boundsMapProgress: Float,
                                             boundsLatLong: String, showRelativePoly: Boolean, locationRequest: Int)

    fun getApiCallHeaders(): Map<String, String>

    fun makeWhatsAppPermissionUpdateCall(showWhatsAppChecked: Boolean)

    fun startTOCActivity(context: Context)
}
