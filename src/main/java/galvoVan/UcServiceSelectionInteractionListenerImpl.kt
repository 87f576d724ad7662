/*
 * Implements ServiceSelectionNavigator so the service selection module can open app screens,
 * format prices, fetch headers, download files and log analytics through app-level helpers. Most
 * overrides forward to NavigationUtil, AppUtil, RequestManager or the analytics wrappers. Screens
 * that return data are either started with startActivityForResult or handed back as Intents for
 * the caller to launch. The location screen's result intent is decoded back through
 * getLocationScreenResult. The class holds no state of its own.
 */
package galvoVan

import com.welbevia.welbevia.checkout.container.CheckoutActivity
import com.welbevia.welbevia.checkout.container.CheckoutActivityModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.loadPictureInternal
import com.welbevia.welbevia.core.luminosity.PageDetailActivityModel
import com.welbevia.welbevia.core.luminosity.startPageDetailActivity
import com.welbevia.welbevia.core.app_init.wrappers.FirebaseAnalyticsWrapper
import com.welbevia.welbevia.core.app_init.wrappers.ThirdPartyAnalyticsWrapper
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.welbevia.welbevia.core.shortcut.trackShortcutUsed
import com.welbevia.welbevia.service_selection.ServiceSelectionNavigator
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.common.ByteResponseListener
import com.welbevia.welbevia.ucshared.common.RequestResult
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.ucshared.location.LocationScreenResult
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.wrappers.EventTracker
import com.welbevia.welbevia.widgetstore.ImageUriTarget
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.analytics_client.third_party_analytics.AnalyticsEventTracker
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import engine.ApiResponseParser
import engine.RequestManager
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
class UcServiceSelectionInteractionListenerImpl : ServiceSelectionNavigator {
  override fun getAllAddressFromApi() {
  }

  /**
   * Checkout receives all its arguments as one CheckoutActivityModel under the "data" extra, so
   * CheckoutActivity must read that key. Its result returns to the caller's onActivityResult with
   * requestCode.
   */
  override fun startCheckoutActivityForResult(activity: Activity, preRequestId: String, categoryKey: String, projectName: String, requestCode: Int) {
    activity.startActivityForResult(Intent(activity, CheckoutActivity::class.java)
        .putExtra("data", CheckoutActivityModel(preRequestId, categoryKey, projectName)), requestCode)
  }

  override fun checkoutBack(): Int = 2

  /**
   * countryId and context may be null and are passed to the formatter unchanged.
   */
  override fun getDisplayAmount(amount: Int, countryId: String?, context: Context?): String? =
      AppUtil.formatPriceWithCountry(amount, countryId, context)

  override fun startLoginSignUpActivityForResult(
    activity: Activity,
    sourceEvent: String?,
    reqCode: Int,
    removeScheduleBooking: Boolean
  ) {
    // A missing source event defaults to "wallet". For example, null becomes "wallet" while "cart"
    // stays "cart".
    val source = sourceEvent ?: "wallet"
    // The cast needs a FragmentActivity and throws ClassCastException for a plain Activity.
    // Because the callback is a no-op, nothing here reacts to a login success or skip.
    NavigationUtil.startLoginV2(WeakReference(activity as FragmentActivity), source, NoOpLoginCallback(), reqCode)
  }

  override fun startTOCActivity(context: Context) {
    NavigationUtil.startTOCActivity(context)
  }

  override fun startBottomNavigationActivity(context: Context, index: Int) {
    NavigationUtil.startBottomNavigationActivity(context, index)
  }

  override fun startBottomNavigationActivity(context: Context, shouldTurnOnLocationServices: Boolean, ignoreSettings: Boolean, index: Int) {
    NavigationUtil.startBottomNavigationActivity(context, shouldTurnOnLocationServices, ignoreSettings, index)
  }

  override fun startImageGalleryActivity(context: Context, photoEntities: List<PhotoEntity>, position: Int) {
    NavigationUtil.startImageGalleryActivity(context, photoEntities, position)
  }

  override fun startLocationScreenActivityForResult(
    activity: Activity,
    showCurrentLocation: Boolean,
    showSavedAddresses: Boolean,
    startingScreen: String,
    showSkip: Boolean,
    isEditFlow: Boolean,
    mapZoomLevel: Float,
    categoryKey: String,
    showAddressForm: Boolean,
    requestCode: Int
  ) {
    // The result intent delivered to onActivityResult can be turned into a LocationScreenResult
    // with getLocationScreenResult below.
    activity.startActivityForResult(
        LocationScreenActivity.buildNavigationIntent(activity, 0, showCurrentLocation, showSavedAddresses, startingScreen,
            showSkip, isEditFlow, mapZoomLevel, categoryKey, showAddressForm
        ),
        requestCode
    )
  }

  override fun startCategoryLandingPageActivity(context: Context, categoryKey: String) {
    // The landing page is keyed by the category and the city key stored at call time; the model's
    // last two fields are left null.
    context.startPageDetailActivity(
          PageDetailActivityModel(categoryKey, LocationUtilImpl.cityKey, null, null)
    )
  }

  /**
   * Only builds and returns the intent and starts nothing, so the caller must launch it. A null
   * screenSource becomes an empty string.
   */
  override fun startCreateRequestActivity(
    activity: Activity,
    categoryKey: String,
    categoryName: String?,
    screenSource: String?,
    scheduledBookingContext: ScheduledBookingContext,
    action: String?
  ): Intent = NavigationUtil.getCreateRequestActivityIntent(
      activity, categoryKey, categoryName,
      screenSource ?: "", scheduledBookingContext, action
  )

  override fun startUcWebViewActivity(context: Context, uri: String?, startBasePath: String?, title: String?, data: WebViewListenerMetaData?) {
    NavigationUtil.startUcWebViewActivity(context, uri, startBasePath, title, data)
  }

  override fun openStaticPageDetailActivity(activity: Activity, pageId: String, categoryKey: String) {
    // Latitude and longitude are sent as their toString text. The city key and place id are the
    // LocationUtilImpl values at call time.
    val bundle = Bundle().apply {
      putString("pageId", pageId)
      putString("categoryKey", categoryKey)
      putString("lat", LocationUtilImpl.lat.toString())
      putString("long", LocationUtilImpl.long.toString())
      putString("cityKey", LocationUtilImpl.cityKey)
      putString("placeId", LocationUtilImpl.placeId)
    }
    // 109 is the request code of the react native screen
    ReactNativeLauncher.startReactActivity(activity, ScreenName.STATIC_PAGE.value, bundle,
        109
    )
  }

  /**
   * Like startCreateRequestActivity, this returns an intent for the caller to launch. Only the
   * screen source (null becomes ""), the booking context and the action are forwarded; categoryKey
   * and categoryName are not.
   */
  override fun startSingleSelectOptionsActivity(activity: Activity,
    categoryKey: String?,
    categoryName: String?,
    screenSource: String?,
    scheduledBookingContext: ScheduledBookingContext,
    action: String?
  ): Intent = NavigationUtil.getSingleSelectOptionActivityIntent(
      activity,
      screenSource ?: "", scheduledBookingContext, action
  )

  override fun openPageDetailActivity(context: Context, pageId: String) {}

  override fun getSubscriptionPageUrl(
    deviceId: String,
    categoryKey: String,
    cityKey: String,
    planId: String,
    source: String,
    isPaymemtEnabled: Boolean,
    voucherId: String?,
    scrollToTemplate: String
  ): String? {
    // The URL is built entirely by AppUrls. A null voucherId is passed on, and the result may be
    // null.
    return AppUrls.subscriptionsUrl(
        deviceId, categoryKey, cityKey, planId, source, isPaymemtEnabled, voucherId, scrollToTemplate
    )
  }

  override fun getApiCallHeaders(): Map<String, String> =
      RequestManager.getInstance().defaultHeaders

  override fun updateCategoryCountForShortcut(categoryKey: String) {
    // ShortcutManager exists only from API 25, so the lookup and tracking run only when CodeUtil's
    // version check passes. On older devices the call does nothing.
    if (CodeUtil.checkVersionGreaterThanN()) {
      val shortcutManager = UcSharedApplication.appContext.getSystemService(ShortcutManager::class.java)
      shortcutManager.trackShortcutUsed(categoryKey)
    }
  }

  override fun hideSoftKeyboard(context: Activity) {
    AppUtil.hideKeyboardFromActivity(context)
  }

  /**
   * Not part of the navigator contract: it parses a finished network result into the base response
   * model via ApiResponseParser.
   */
  fun getResponseModel(context: Context, networkEvent: RequestResult): ApiResponseBaseModel =
      ApiResponseParser.parseResponse(context, networkEvent)

  /**
   * Stopping the tracker amounts to logging the result's payload size under the given id.
   */
  fun stopApiTracker(id: String, networkEvent: RequestResult) {
    AppUtil.logEventPayloadSize(id, networkEvent)
  }

  override fun startYoutubeActivity(context: Context, youtubeUri: String?) {
    NavigationUtil.startYoutubeActivity(context, youtubeUri)
  }

  override fun makeWhatsAppPermissionUpdateCall(showWhatsAppNotification: Boolean) {
    AppUtil.requestWhatsAppPermission(showWhatsAppNotification)
  }

  override fun downloadFile(url: String, downloadListener: ByteResponseListener) {
    // Every file URL here goes through RequestManager's font download queue, and the bytes are
    // returned to downloadListener.
    RequestManager.getInstance().enqueueFontDownload(url, downloadListener)
  }

  override fun trackAndSetImage(imageData: PictureObject, imageView: ImageUriTarget, page: String, category: String?, width: Int, height: Int, aspectThreshold: Float) {
    // The image is loaded and tracked by loadPictureInternal, which gets the page, category,
    // target size and aspect threshold unchanged.
    loadPictureInternal(imageData, imageView, page, category, width, height, aspectThreshold)
  }

  override fun logCrashalyticsCustomEvent(eventName: String, customAttributeKey: String, customAttributeValue: String) {
    // The custom attribute goes into a one-entry bundle, and the event is logged to Firebase
    // Analytics through FirebaseAnalyticsWrapper with the application context.
    Bundle().also {
      it.putString(customAttributeKey, customAttributeValue)
      FirebaseAnalyticsWrapper.logEvent(UcSharedApplication.appContext, eventName, it)
    }
  }

  /**
   * The getter returns the shared ThirdPartyAnalyticsWrapper object on every read.
   */
  override val fbAndAppsflyrEventsManagerWrapper: EventTracker get() = ThirdPartyAnalyticsWrapper

  override fun getLocationScreenResult(intent: Intent): LocationScreenResult = LocationScreenActivity.getLocationResult(intent)

  /**
   * This custom getter calls createAnalyticsTracker again on each read, so a caller that wants a
   * single tracker should keep the value it receives.
   */
  override val analyticsEvents: AnalyticsEventTracker get() = RequestManager.getInstance().createAnalyticsTracker()

  /**
   * Login callback that ignores both skip and success. startLoginSignUpActivityForResult passes it
   * so that no extra handling runs here when login finishes.
   */
  class NoOpLoginCallback : LoginCompletionCallback {
    override fun onLoginSkipped(
      activity: WeakReference<FragmentActivity>,
      pageSource: String
    ) {
    }

    override fun onLoginSuccess(
      activity: WeakReference<FragmentActivity>,
      pageSource: String,
      bundle: Bundle?
    ) {
    }

  }
}
