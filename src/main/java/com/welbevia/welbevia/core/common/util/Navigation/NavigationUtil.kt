/*
 * Builds Android Intents for the app's screens and starts them, usually by putting a model object
 * under the shared "data" extra and calling startActivity, startActivities or
 * startActivityForResult. Most screens pair a private get...Intent builder with one or more public
 * start... wrappers that add nothing but defaults. Every bottom-navigation overload funnels into
 * the full-parameter getHomeActivityIntent, which validates the tab through
 * createHomeActivityModel and then applies task flags through setActivityFlags. City, country and
 * user ids are read from LocationUtilImpl and LoginUtilImpl at call time, and the object-wide
 * triggerSource field changes how the React Native post-request screen is launched. Browser and
 * store launches resolve external handlers and fall back when the first choice is missing.
 */
package com.welbevia.welbevia.core.common.util.Navigation

import analytics.PerformanceEvent
import analytics.OrionPerformanceTracker
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.third_party_analytics.sourcetracking.SourceType
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.AboutUsActivity
import com.welbevia.welbevia.core.ArticleActivity
import com.welbevia.welbevia.core.DeeplinkActivity
import com.welbevia.welbevia.core.DevSettingsActivity
import com.welbevia.welbevia.core.SettingsActivity
import com.welbevia.welbevia.core.TOCActivity
import com.welbevia.welbevia.core.WebViewActivity
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.launchProfilePreferenceSelection
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.DialogUtil
import com.welbevia.welbevia.core.common.util.Navigation.models.ArticleActivityModel
import com.welbevia.welbevia.core.common.util.Navigation.models.HomeActivityModel
import com.welbevia.welbevia.core.common.util.Navigation.models.LocationScreenActivityModel
import com.welbevia.welbevia.core.common.util.Navigation.models.UnsubscribeOrModifyReminderModel
import com.welbevia.welbevia.core.common.util.Navigation.models.ViewAllCategoriesActivityModel
import com.welbevia.welbevia.core.common.util.Navigation.models.YoutubeActivityModel
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivity
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.core.compassclient.locationOnboarding.LocationOnboardingActivity
import com.welbevia.welbevia.core.edit_profile.EditProfileActivity
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import com.welbevia.welbevia.core.imageGalleryScreen.ImageGalleryActivity
import com.welbevia.welbevia.core.imageGalleryScreen.ImageGalleryActivityModel
import com.welbevia.welbevia.core.luminosity.PageDetailActivity
import com.welbevia.welbevia.core.luminosity.PageDetailActivityModel
import com.welbevia.welbevia.core.luminosity.PageRenderType
import com.welbevia.welbevia.core.luminosity.startPageDetailActivity
import com.welbevia.welbevia.core.nb_flow.listing.LocationScreenActivity
import com.welbevia.welbevia.core.referral.accept_invite.AcceptInviteActivity
import com.welbevia.welbevia.core.referral.invite_referral.InviteReferralActivity
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionActivity
import com.welbevia.welbevia.core.scheduled_bookings.SingleSelectOptionActivityModel
import com.welbevia.welbevia.core.subscription.subscription_profile_section.MySubscriptionActivity
import com.welbevia.welbevia.core.svg_icons.SvgIconsActivity
import com.welbevia.welbevia.core.view_all.ViewAllCategoriesActivity
import com.welbevia.welbevia.core.wallet_new.openWallet
import com.welbevia.welbevia.payments.manage_payment_options.ManagePaymentOptionsActivity
import com.welbevia.welbevia.service_selection.CreateRequestActivity
import com.welbevia.welbevia.service_selection.CreateRequestActivityModel
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionHelpers
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.LocationModel
import com.welbevia.welbevia.ucshared.models.ScheduledBookingContext
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.model.UserType
import com.braderia.tabLayout.LoginLauncher
import com.welbevia.plugins.enums.NotificationLaunchType
import enums.VideoSourceType
import plugin.UcLoggerPlugin
import gardeVia.ucModels.HSNotificationDialogModel
import youtube.YoutubeActivity
import java.lang.ref.WeakReference
import org.json.JSONObject

object NavigationUtil {
    /**
     * Object-wide mutable state read by getPostRequestActivityIntent: while it holds
     * "notification" or "deeplink", every post-request launch gets NOTIFICATION_DEEPLINK whatever
     * source is passed. Nothing in this object resets it, so a value set for one launch stays in
     * force for later ones.
     */
    var triggerSource: String? = null

    /**
     * Extra key under which most builders here put their model, so the receiving activities must
     * read the same key. startDeeplinkActivity and the location onboarding starters put a Boolean
     * under it instead of a model.
     */
    val KEY_DATA = "data"
    val CITY_KEY = "cityKey"
    /**
     * Extra key for the plain source string that getAcceptInviteActivityIntent puts on its intent.
     */
    val SOURCE_DATA = "source"

    val POST_REQUEST = "post_request"

    /**
     * Request code that startLoginV2 uses when the caller passes none.
     */
    val DEFAULT_NAVIGATION_REQUEST_CODE = 576567

    /**
     * Copies the home-screen arguments into a HomeActivityModel in the same order. Returning null
     * instead of throwing lets getHomeActivityIntent still open the home screen, just without a
     * "data" extra.
     */
    private fun createHomeActivityModel(
        userType: String?,
        message: String?,
        title: String?,
        image: String?,
        notificationType: String?,
        categoryKey: String?,
        data: String?,
        cta: String?,
        isFormGCM: Boolean,
        askToRate: Boolean,
        tabIndex: Int,
        source: String?,
        referringParams: String?,
        uri: String?,
        citiesData: CitiesData?,
        unsubscribeOrModifyReminderModel: UnsubscribeOrModifyReminderModel?
    ): HomeActivityModel? {
        // Accepts the tabs' ordinals, 0 up to BottomNavigationTab.values().size - 1; others return null.
        if (tabIndex >= 0 && tabIndex < BottomNavigationTab.values().size){
            return HomeActivityModel(
                userType,
                message,
                title,
                image,
                notificationType,
                categoryKey,
                data,
                cta,
                isFormGCM,
                askToRate,
                tabIndex,
                source,
                referringParams,
                uri,
                citiesData,
                unsubscribeOrModifyReminderModel
            )
        }else {
            // For example, a tabIndex of -1, or one equal to the enum's size, ends here. The
            // caller then drops any notification dialog model along with the rest of the fields.
            return null
        }
    }

    private fun getAboutUsActivityIntent(context: Context): Intent {
        return Intent(context, AboutUsActivity::class.java)
    }

    /**
     * Public builder that puts a plain source string under SOURCE_DATA. startAcceptInviteActivity
     * puts a Uri under "branch_data" instead, so the two entry points hand the same screen
     * different extras.
     */
    fun getAcceptInviteActivityIntent(context: Context, source: String): Intent {
        val intent = Intent(context, AcceptInviteActivity::class.java)
        intent.putExtra(SOURCE_DATA, source)
        return intent
    }

    /**
     * Chooses the React Native route name for the bookings list from a ConfigUtil flag. The flag
     * is read on every call, so a change applies to the next navigation.
     */
    fun getBookingsListRNRoute(): String {
        return if (ConfigUtil.getInstance().isBookingsListV2Enabled) {
            ScreenName.BOOKINGS_LIST_V2.value
        } else {
            ScreenName.BOOKINGS_LIST.value
        }
    }

    private fun getEditProfileActivityIntent(context: Context): Intent {
        return Intent(context, EditProfileActivity::class.java)
    }

    /**
     * Returns an array for startActivities. For SourceType.deeplink it is [post-request screen,
     * article], so pressing back from the article lands on the post-request screen of the same
     * customerRequestId. Any other source gives only the article. The identity check === is enough
     * here because enum constants are singletons.
     */
    private fun getIntentForArticleActivity(
        context: Context,
        customerRequestId: String?,
        articleId: String?,
        source: SourceType
    ): Array<Intent> {
        val articleActivityModel =
            ArticleActivityModel(customerRequestId, articleId, source)
        val articleActivityIntent = Intent(context, ArticleActivity::class.java)
        articleActivityIntent.putExtra(KEY_DATA, articleActivityModel)
        return if (source === SourceType.deeplink) {
            // Built with source "deeplink" and no uri, so no deeplink bundle is merged in. The
            // launch type still becomes NOTIFICATION_DEEPLINK because of the source value.
            val homeActivityIntent =
                getPostRequestActivityIntent(context, customerRequestId, false, "deeplink", null)
            // The clear flags go on the first intent of the array: the current task is wiped, the
            // post-request screen becomes its root, and the article is stacked on top of it.
            setActivityClearAllFlags(homeActivityIntent)
            arrayOf(homeActivityIntent, articleActivityIntent)
        } else {
            arrayOf(articleActivityIntent)
        }
    }

    private fun getIntentForWebViewActivity(
        context: Context,
        model: WebViewActivityModel
    ): Intent {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(KEY_DATA, model)
        return intent
    }

    /**
     * Landmark variant: the model is filled from a locality, a search radius and a category. The
     * public overload that takes hideFlag and the other display options builds the same screen
     * from a different model constructor.
     */
    fun getLocationScreenActivityIntentForLandmark(
        context: Context,
        locality: LocationModel?,
        searchRadius: Double,
        categoryKey: String?
    ): Intent {
        val locationScreenActivityModel =
            LocationScreenActivityModel(locality, searchRadius, categoryKey)
        return getLocationScreenActivityIntent(
            context,
            locationScreenActivityModel
        )
    }

    private fun getLocationScreenActivityIntent(
        context: Context,
        model: LocationScreenActivityModel
    ): Intent {
        val intent = Intent(context, LocationScreenActivity::class.java)
        intent.putExtra(KEY_DATA, model)
        return intent
    }

    /**
     * Both luminosity builders store their model under "pageDetailActivityModel" rather than
     * KEY_DATA, so the page detail screen reads a key that differs from the other screens.
     */
    private fun getLuminosityActivityIntent(
        context: Context,
        model: PageDetailActivityModel
    ): Intent {
        val intent = Intent(context, PageDetailActivity::class.java)
        intent.putExtra("pageDetailActivityModel", model)
        return intent
    }

    /**
     * Convenience overload whose source fields default to null. For example,
     * getLuminosityActivityIntent(ctx, "x", city) yields the model (x, city, null, null).
     */
    private fun getLuminosityActivityIntent(
        context: Context,
        categoryKey: String?,
        cityKey: String,
        sourceCategoryKey: String? = null,
        sourceScreenName: String? = null
    ): Intent {
        val model = PageDetailActivityModel(
            categoryKey,
            cityKey,
            sourceCategoryKey,
            sourceScreenName
        )
        return getLuminosityActivityIntent(context, model)
    }

    private fun getManagePaymentOptionIntent(context: Context):Intent{
        return Intent(context, ManagePaymentOptionsActivity::class.java)
    }

    /**
     * All three arguments default to null and travel together in one
     * SingleSelectOptionActivityModel under KEY_DATA. The public
     * getSingleSelectOptionActivityIntent only forwards to this builder.
     */
    private fun getSingleSelectOptionsActivityIntent(
        context: Context,
        screenSource:String? = null,
        scheduledBookingContext: ScheduledBookingContext? = null,
        action: String? = null
    ) :Intent{
        val intent = Intent(context,SingleSelectOptionActivity::class.java)
        val model = SingleSelectOptionActivityModel(screenSource,scheduledBookingContext,action)
        intent.putExtra(KEY_DATA, model)

        return intent
    }

    fun getMySubscriptionIntent(context: Context): Intent {
        return Intent(context, MySubscriptionActivity::class.java)
    }

    @JvmOverloads
    fun getPostRequestActivityIntent(
        context: Context,
        requestId: String?,
        fromCreateRequest: Boolean = false,
        source: String? = "",
        uri: Uri? = null
    ): Intent {
        val moduleName = ScreenName.BPR_V2.value

        // triggerSource is checked before source. For example, triggerSource "notification" with
        // source "home" gives NOTIFICATION_DEEPLINK; triggerSource null with source "deeplink"
        // also gives NOTIFICATION_DEEPLINK; the default source "" with triggerSource null gives
        // DEFAULT.
        val launchType = when {
            triggerSource == "notification" || triggerSource == "deeplink" -> NotificationLaunchType.NOTIFICATION_DEEPLINK
            source == "notification" || source == "deeplink" -> NotificationLaunchType.NOTIFICATION_DEEPLINK
            else -> NotificationLaunchType.DEFAULT
        }
        // A logged-out user with no id is sent as an empty string rather than null.
        val userId = LoginUtilImpl.getUserId() ?: ""
        val cityKey = LocationUtilImpl.cityKey
        val countryId = LocationUtilImpl.countryId
        val extras = Bundle().apply {
            putString("requestId", requestId)
            putString("source", source)
            // Deeplink parameters are merged only when a uri is present and source is exactly
            // "deeplink". Because putAll runs after the two putString calls, a "requestId" or
            // "source" key inside the deeplink bundle overwrites the values set just above.
            if (uri != null && source == "deeplink") {
                putAll(AppUtils.buildDeeplinkBundle(uri))
            }
        }
        return ReactNativeLauncher.getReactNativeIntent(
            context,
            moduleName,
            userId,
            cityKey,
            countryId,
            extras,
            fromCreateRequest,
            launchType
        )
    }

    private fun getSvgIconsActivityIntent(context: Context): Intent {
        return Intent(context, SvgIconsActivity::class.java)
    }

    private fun getTOCActivityIntent(context: Context): Intent {
        return Intent(context, TOCActivity::class.java)
    }

    private fun getUcWebViewActivityIntent(context: Context): Intent {
        return Intent(context, UcWebViewActivity::class.java)
    }

    private fun getViewAllCategoriesActivityIntent(
        context: Context,
        viewAllCategoriesModel: ViewAllCategoriesActivityModel
    ): Intent {
        val intent = Intent(context, ViewAllCategoriesActivity::class.java)
        intent.putExtra(KEY_DATA, viewAllCategoriesModel)
        return intent
    }

    private fun getYoutubeActivityIntent(
        context: Context,
        youtubeActivityModel: YoutubeActivityModel
    ): Intent {
        val intent = Intent(context, YoutubeActivity::class.java)
        intent.putExtra(KEY_DATA, youtubeActivityModel)
        return intent
    }

    /**
     * Starts page detail through the startPageDetailActivity extension, using the current city
     * key. Unlike the getLuminosityIntent paths, this one also passes pageKey and a render type,
     * which defaults to CATEGORY_DETAIL.
     */
    fun openPageDetailActivity(
        context: Context,
        categoryKey: String? = null,
        sourceScreenName: String?,
        sourceCategoryKey: String? = null,
        pageRenderType: PageRenderType = PageRenderType.CATEGORY_DETAIL,
        pageKey: String? = null
    ) {
        val cityKey = LocationUtilImpl.cityKey
        context.startPageDetailActivity(
            PageDetailActivityModel(categoryKey, cityKey, sourceCategoryKey, sourceScreenName, pageKey, pageRenderType)
        )
    }

    /**
     * WAITS-: a screen whose file waits on this object (see the WAITS- marks) is named by its class
     * name until it builds; then the marked Intent(context, X::class.java) comes back.
     */
    private fun waitingScreen(context: Context, className: String): Intent =
        Intent().setClassName(context, className)

    /**
     * addFlags ORs these flags into any flags already set. CLEAR_TASK only takes effect together
     * with NEW_TASK; with both set, the activities in the target task are finished and the
     * launched one becomes the task's root.
     */
    private fun setActivityClearAllFlags(intent: Intent) {
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
    }

    /**
     * The full clear set, which adds CLEAR_TASK and SINGLE_TOP, is applied only when both booleans
     * are true. Otherwise each flag is added on its own: (true, false) gives CLEAR_TOP alone, and
     * (false, false) leaves the intent's flags as they were.
     */
    private fun setActivityFlags(
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        intent: Intent
    ) {
        if (flagActivityClearTop && flagActivityNewTask) {
            setActivityClearAllFlags(intent)
        } else {
            if (flagActivityClearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (flagActivityNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Private full-parameter starter that every public startBottomNavigationActivity overload
     * reaches. It only starts the intent built by getHomeActivityIntent.
     */
    private fun startBottomNavigationActivity(
        context: Context,
        userType: String?,
        message: String?,
        title: String?,
        image: String?,
        notificationType: String?,
        categoryKey: String?,
        data: String?,
        cta: String?,
        isFormGCM: Boolean,
        askToRate: Boolean,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int,
        source: String?,
        referringParams: String?,
        uri: String?,
        citiesData: CitiesData?,
        unsubscribeOrModifyReminderModel: UnsubscribeOrModifyReminderModel? = null,
        hsNotificationDialogModel: HSNotificationDialogModel? = null
    ) {
        context.startActivity(
            getHomeActivityIntent(
                context,
                userType,
                message,
                title,
                image,
                notificationType,
                categoryKey,
                data,
                cta,
                isFormGCM,
                askToRate,
                flagActivityClearTop,
                flagActivityNewTask,
                tabIndex,
                source,
                referringParams,
                uri,
                citiesData,
                unsubscribeOrModifyReminderModel,
                hsNotificationDialogModel
            )
        )
    }

    /**
     * Builds the home-screen intent in three steps: the model, then the optional notification
     * dialog, then the task flags. Flags are applied last and do not depend on whether the model
     * was valid.
     */
    fun getHomeActivityIntent(
        context: Context,
        userType: String?,
        message: String?,
        title: String?,
        image: String?,
        notificationType: String?,
        categoryKey: String?,
        data: String?,
        cta: String?,
        isFormGCM: Boolean,
        askToRate: Boolean,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int,
        source: String?,
        referringParams: String?,
        uri: String?,
        citiesData: CitiesData?,
        unsubscribeOrModifyReminderModel: UnsubscribeOrModifyReminderModel?,
        hsNotificationDialogModel: HSNotificationDialogModel?,
    ): Intent {
        val homeActivityModel = createHomeActivityModel(
            userType, message, title, image, notificationType, categoryKey, data,
            cta, isFormGCM, askToRate, tabIndex, source,
            referringParams, uri, citiesData, unsubscribeOrModifyReminderModel
        )
        // The dialog can be attached only to a model, so with an out-of-range tabIndex the
        // hsNotificationDialogModel passed in is dropped without notice.
        if (hsNotificationDialogModel != null && homeActivityModel != null) {
            homeActivityModel.setNotificationDialog(hsNotificationDialogModel)
        }
        val homeActivityIntent =
            Intent(context, BottomNavigationBaseActivity::class.java)
        // A null model means the home screen starts with no "data" extra at all.
        if (homeActivityModel != null) {
            homeActivityIntent.putExtra(KEY_DATA, homeActivityModel)
        }

        setActivityFlags(flagActivityClearTop, flagActivityNewTask, homeActivityIntent)
        return homeActivityIntent
    }

    /**
     * Model-based overload: the task flags come from model.requestCode instead of caller booleans.
     * For example, requestCode 1, 2 or 3 applies the full clear set, while 0, 4 or any negative
     * value adds no flags.
     */
    fun getHomeActivityIntent(context: Context, model: HomeActivityModel): Intent {
        val intent = Intent(context, BottomNavigationBaseActivity::class.java)
        intent.putExtra(KEY_DATA, model)
        // Tabs other than the first one open on a cleared task
        if (model.requestCode > 0 && model.requestCode < 4) {
            setActivityFlags(true, true, intent)
        } else {
            setActivityFlags(false, false, intent)
        }
        return intent
    }

    fun getLocationOnboardingActivityIntent(context: Context): Intent {
        return Intent(context, LocationOnboardingActivity::class.java)
    }

    /**
     * Short overload: categoryKey is forwarded a second time as sourceCategoryKey. userType,
     * providerId, reminderSource, the prefill map and the animation detail are all null, and
     * itemKey keeps its null default.
     */
    fun getCreateRequestActivityIntent(
        context: Context,
        categoryKey: String,
        projectName: String?,
        screenSource: String? = null,
        scheduledBookingContext: ScheduledBookingContext? = null,
        action: String? = null
    ): Intent {
        return getCreateRequestActivityIntent(
            context, categoryKey, projectName,
            null, null, null, null, categoryKey, null, screenSource, scheduledBookingContext, action
        )
    }

    /**
     * Display-option variant of the location screen; the options are packed into one
     * LocationScreenActivityModel and sent through the shared private builder.
     */
    fun getLocationScreenActivityIntent(
        context: Context,
        hideFlag: Int,
        showOnlyCurrentCityData: Boolean,
        isGlobalLocationAllowed: Boolean,
        startingScreen: String?,
        saveDataInPreferences: Boolean,
        showMapForPrecision: Boolean,
        localityThreshold: Float,
        categoryKey: String?,
        isComingFromMap: Boolean
    ): Intent {
        val model = LocationScreenActivityModel(
            hideFlag, showOnlyCurrentCityData, isGlobalLocationAllowed, startingScreen, saveDataInPreferences,
            showMapForPrecision, localityThreshold, categoryKey, isComingFromMap
        )
        return getLocationScreenActivityIntent(context, model)
    }

    @JvmOverloads
    fun getLuminosityIntent(
        context: Context,
        projectName: String?,
        categoryKey: String,
        sourceScreenName: String?,
        userType: String?,
        sourceCategoryKey: String? = null
    ): Intent {
        return getLuminosityActivityIntent(
            context,
            categoryKey,
            LocationUtilImpl.cityKey,
            sourceCategoryKey,
            sourceScreenName
        )
    }

    /**
     * This overload builds the page detail intent from categorykey and the current city key alone,
     * so both source fields of the model stay null.
     */
    fun getLuminosityIntent(
        context: Context,
        description: String?,
        projectName: String?,
        categorykey: String,
        screenName: String?,
        uidappflyer: String?,
        cat: Category?
    ): Intent {
        return getLuminosityActivityIntent(context, categorykey, LocationUtilImpl.cityKey)
    }

    /**
     * Reminder path: as in the overload above, only categoryKey and the current city key reach the
     * page detail model.
     */
    fun getLuminosityIntent(
        context: Context,
        categoryKey: String,
        projectName: String,
        reminderSource: String?
    ): Intent {
        return getLuminosityActivityIntent(context, categoryKey, LocationUtilImpl.cityKey)
    }

    /**
     * Public entry point to the private single-select builder; it keeps the same null defaults.
     */
    fun getSingleSelectOptionActivityIntent(
        context: Context,
        screenSource:String? = null,
        scheduledBookingContext: ScheduledBookingContext? = null,
        action: String? = null
    ):Intent{
        return getSingleSelectOptionsActivityIntent(context , screenSource, scheduledBookingContext,action)
    }

    /**
     * A finishing activity has no window left to host a dialog, so the method returns early.
     * Whatever dialog DialogUtil currently holds is dismissed first, so only the rating dialog is
     * shown.
     */
    fun showAppStoreRatingDialog(activity: Activity, categoryKey: String) {
        if (activity.isFinishing) {
            return
        }
        DialogUtil.getInstance().dismissDialog()
        DialogUtil.getInstance().showRatingDialog(
            activity,
            activity.getString(StringResources.rate_urban_clap),
            activity.getString(StringResources.rate_us_on_playstore),
            activity.getString(StringResources.ok),
            activity.getString(StringResources.cancel),
            "review_rating",
            categoryKey
        )
    }

    fun startAboutUsActivity(context: Context) {
        context.startActivity(getAboutUsActivityIntent(context))
    }

    /**
     * Passes the invite Uri under "branch_data" and adds no task flags, so the screen opens on top
     * of the caller's task.
     */
    fun startAcceptInviteActivity(context: Context, uri: Uri) {
        val intent = Intent(context, AcceptInviteActivity::class.java).apply {
            putExtra("branch_data", uri)
        }
        context.startActivity(intent)
    }

    /**
     * startActivities launches the whole array at once, which builds the back stack described in
     * getIntentForArticleActivity in a single call.
     */
    fun startArticleActivity(
        context: Context,
        customerRequestId: String?,
        articleId: String?,
        source: SourceType
    ) {
        context.startActivities(
            getIntentForArticleActivity(
                context,
                customerRequestId,
                articleId,
                source
            )
        )
    }

    /**
     * Opens tab 0 with no notification fields and no task flags.
     */
    fun startBottomNavigationActivity(context: Context, citiesData: CitiesData?) {
        startBottomNavigationActivity(
            context,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            0,
            null,
            null,
            null,
            citiesData
        )
    }

    /**
     * Same as the overload above, but the caller's task flags are passed through.
     */
    fun startBottomNavigationActivity(
        context: Context,
        citiesData: CitiesData?,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean
    ) {
        startBottomNavigationActivity(
            context,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            flagActivityClearTop,
            flagActivityNewTask,
            0,
            null,
            null,
            null,
            citiesData
        )
    }

    /**
     * Opens the given tab with no flags; an out-of-range index still starts the home screen, only
     * without a model.
     */
    fun startBottomNavigationActivity(context: Context, tabIndex: Int) {
        startBottomNavigationActivity(
            context, null, null, null, null, null, null, null, null,
            false, false, false, false,
            tabIndex, null, null, null, null
        )
    }

    /**
     * Carries the reminder model into HomeActivityModel; it is lost when tabIndex is out of range,
     * because no model is built then.
     */
    fun startBottomNavigationActivity(
        context: Context,
        tabIndex: Int,
        unsubscribeOrModifyReminderModel: UnsubscribeOrModifyReminderModel
    ) {
        startBottomNavigationActivity(
            context,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            tabIndex,
            null,
            null,
            null,
            null,
            unsubscribeOrModifyReminderModel
        )
    }

    /**
     * The dialog model reaches the screen only when tabIndex is valid; a null dialog model leaves
     * the model unchanged.
     */
    fun startBottomNavigationActivity(
        context: Context,
        tabIndex: Int,
        hsNotificationDialogModel: HSNotificationDialogModel?
    ) {
        startBottomNavigationActivity(
            context, null, null, null, null, null, null, null, null,
            false, false, false, false,
            tabIndex, null, null, null, null, null,
            hsNotificationDialogModel
        )
    }

    /**
     * Always asks for CLEAR_TOP alone (clearTop true, newTask false), so when a home screen
     * already exists in the task, the activities above it are closed. source, referringParams and
     * uri travel in the model.
     */
    fun startBottomNavigationActivity(
        context: Context,
        tabIndex: Int,
        source: String?,
        referringParams: String?,
        uri: String?
    ) {
        startBottomNavigationActivity(
            context, null, null, null, null, null, null, null, null, false, false, true,
            false,
            tabIndex,
            source,
            referringParams,
            uri,
            null
        )
    }

    /**
     * Passes the caller's task flags and tab through, with every notification field left null.
     */
    fun startBottomNavigationActivity(
        context: Context,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int
    ) {
        startBottomNavigationActivity(
            context, null, null, null, null, null, null, null, null,
            false,
            false, flagActivityClearTop, flagActivityNewTask, tabIndex, null, null, null, null
        )
    }

    /**
     * Same as the overload above, with a source string added to the model.
     */
    fun startBottomNavigationActivity(
        context: Context,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int,
        source: String?
    ) {
        startBottomNavigationActivity(
            context, null, null, null, null, null, null, null, null,
            false,
            false, flagActivityClearTop, flagActivityNewTask, tabIndex, source, null, null, null
        )
    }

    /**
     * Result variant: the context must be an Activity, because the private method it calls casts
     * it.
     */
    fun startBottomNavigationActivityForResult(
        context: Context,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int,
        source: String?,
        requestCode: Int
    ) {
        startBottomNavigationActivityForResult(
            context, null, null, null, null,
            null, null, null, null,
            false, false, flagActivityClearTop, flagActivityNewTask, tabIndex,
            source, null, null, null, requestCode
        )
    }

    /**
     * Requires an Activity context: the cast throws ClassCastException for any other Context, such
     * as the application context. The result comes back to that activity under requestCode.
     */
    private fun startBottomNavigationActivityForResult(
        context: Context,
        userType: String?,
        message: String?,
        title: String?,
        image: String?,
        notificationType: String?,
        categoryKey: String?,
        data: String?,
        cta: String?,
        isFormGCM: Boolean,
        askToRate: Boolean,
        flagActivityClearTop: Boolean,
        flagActivityNewTask: Boolean,
        tabIndex: Int,
        source: String?,
        referringParams: String?,
        uri: String?,
        citiesData: CitiesData?,
        requestCode: Int,
        unsubscribeOrModifyReminderModel: UnsubscribeOrModifyReminderModel? = null,
        hsNotificationDialogModel: HSNotificationDialogModel? = null
    ) {
        (context as Activity).startActivityForResult(
            getHomeActivityIntent(
                context,
                userType,
                message,
                title,
                image,
                notificationType,
                categoryKey,
                data,
                cta,
                isFormGCM,
                askToRate,
                flagActivityClearTop,
                flagActivityNewTask,
                tabIndex,
                source,
                referringParams,
                uri,
                citiesData,
                unsubscribeOrModifyReminderModel,
                hsNotificationDialogModel
            ), requestCode
        )
    }

    /**
     * Opens a URI in a styled custom tab, or lets the user pick another app. The query lists every
     * default activity for the VIEW intent. The first match from the hard-coded browser package is
     * launched at once as a custom tab. Otherwise every handler outside this app is collected: one
     * handler starts directly, several produce a chooser, and none means nothing is launched and
     * nothing is reported.
     */
    fun startCustomBrowser(context: Context, uri: Uri?) {
        val packageName = context.applicationContext.packageName
        val customTab = CustomTabsIntent.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    context,
                    ColorResources.primary_new
                )
            )
            .addDefaultShareMenuItem()
            .enableUrlBarHiding().build()
        // The data must be set before the query, so that resolution matches the URI's scheme and
        // host.
        customTab.intent.data = uri
        // MATCH_DEFAULT_ONLY limits results to activities declaring CATEGORY_DEFAULT, which are
        // the ones an implicit startActivity can reach.
        val packageType = PackageManager.MATCH_DEFAULT_ONLY

        val customTabsActivityList =
            context.packageManager.queryIntentActivities(customTab.intent, packageType)
        val resolvedList: MutableList<Intent> = ArrayList()
        for (resolveInfo in customTabsActivityList) {
            val activityPackageName = resolveInfo.activityInfo.packageName
            // Pinning the package makes launchUrl open in that browser as a custom tab. The return
            // skips the chooser even if other handlers were seen earlier in the loop.
            if (activityPackageName == "com.android.chrome") {
                customTab.intent.setPackage("com.android.chrome")
                customTab.launchUrl(context, uri!!)
                return
            }
            // This app's own handlers are left out, so a link the app itself declares does not
            // reopen inside it.
            if (activityPackageName != packageName) {
                // Each candidate becomes a plain VIEW intent with an explicit component, so the
                // custom tab styling does not apply to it. getPackage() is still null here,
                // because setPackage runs only in the branch that returns.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(customTab.intent.data, customTab.intent.type)
                intent.setPackage(customTab.intent.getPackage())
                intent.component = ComponentName(
                    activityPackageName,
                    resolveInfo.activityInfo.name
                )
                resolvedList.add(intent)
            }
        }
        // For example, 3 handlers give a chooser whose target is the first one, with the remaining
        // 2 in EXTRA_INITIAL_INTENTS; 1 handler starts directly; 0 handlers start nothing.
        if (resolvedList.size > 0) {
            if (resolvedList.size == 1) {
                context.startActivity(resolvedList[0])
            } else {
                val openChooser = Intent.createChooser(resolvedList.removeAt(0), "Open with")
                openChooser.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    resolvedList.toTypedArray<Parcelable>()
                )
                context.startActivity(openChooser)
            }
        }
    }

    /**
     * DeeplinkActivity receives the URI as intent data and a Boolean true under KEY_DATA, not a
     * model.
     */
    fun startDeeplinkActivity(context: Context, uri: Uri) {
        val intent = Intent(context, DeeplinkActivity::class.java)
        intent.data = uri
        intent.putExtra(KEY_DATA, true)
        context.startActivity(intent)
    }

    fun startDevSettingsActivity(activity: Activity) {
        activity.startActivity(Intent(activity, DevSettingsActivity::class.java))
    }

    /**
     * Opens the help center URL built from city and country in the in-app web view. The cookie
     * comes from CookieUtil for the given userId, and the help-center listener key tells the web
     * view which handler to use.
     */
    fun startGetHelpV2Activity(context: Context, userId: String?, city: String?, country: String?) {
        val cookie = CookieUtil.getCookie(context, userId, false)
        startUcWebViewActivity(
            context,
            AppUrls.helpCenterUrl(city, country),
            cookie,
            UcWebViewActivityIntentConstants.helpCenterActivityKey
        )
    }

    /**
     * The start position and the photo list travel together in one model; position is passed as
     * given, with no range check here.
     */
    fun startImageGalleryActivity(context: Context, photoEntities: List<PhotoEntity>, position: Int) {
        val model = ImageGalleryActivityModel(position, photoEntities)
        val intent = Intent(context, ImageGalleryActivity::class.java)
        intent.putExtra(KEY_DATA, model)
        context.startActivity(intent)
    }

    fun startInviteAndReferActivity(context: Context) {
        context.startActivity(Intent(context, InviteReferralActivity::class.java))
    }

    /**
     * Logs the source twice, once as structured logger data and once as a plain message, then
     * launches consumer login through the weak activity reference. After the launch, all three
     * app-start performance traces are stopped. The default LoginHelperModel is a new instance on
     * each call, because Kotlin evaluates default arguments per call.
     */
    @JvmOverloads
    fun startLoginV2(
        activityRef: WeakReference<FragmentActivity>,
        source: String,
        loginCompletionCallback: LoginCompletionCallback,
        requestCode: Int = DEFAULT_NAVIGATION_REQUEST_CODE,
        pageType: PresentationStyle = PresentationStyle.FullPage,
        loginHelperModel: LoginHelperModel = LoginHelperModel(null, true, false, false, false, true)
    ) {
        val data = LoggerPluginData()
        data.logLevel = "info"
        data.errorMessage = "<LoginV2>:V2 Login page Source passed from Navigation Util: $source"
        data.errorType = "infoLog"
        UcLoggerPlugin.log(this, data)
        UcLoggerPlugin.logMessage(this, "<LoginV2>:V2 Login page Source passed from Navigation Util: $source")
        LoginLauncher.launchLogin(
            activityRef,
            requestCode,
            pageType,
            source,
            loginHelperModel,
            loginCompletionCallback,
            UserType.CONSUMER
        )
        OrionPerformanceTracker.stopTrace(PerformanceEvent.HOT_START)
        OrionPerformanceTracker.stopTrace(PerformanceEvent.WARM_START)
        OrionPerformanceTracker.stopTrace(PerformanceEvent.COLD_START)
    }

    /**
     * Implicit VIEW intent for any app that claims the URL. Uri.parse throws NullPointerException
     * for a null url, and no handler means an uncaught ActivityNotFoundException.
     */
    fun startVideo(context: Context, url: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A null flag counts as false, so only an explicit true opens the React Native screen;
     * otherwise the native activity starts.
     */
    fun startManagePaymentOption(context: Context, useManagePaymentV2 : Boolean?){
        if(useManagePaymentV2 == true){
            ReactNativeLauncher.startReactNativeActivity(context, ScreenName.MANAGE_PAYMENT_OPTIONS_V2.value)
        }else{
            context.startActivity(getManagePaymentOptionIntent(context))
        }
    }

    /**
     * Forwards to getLuminosityIntent, so the started intent carries the same model fields that
     * method builds.
     */
    @JvmOverloads
    fun startLuminosityActivity(
        context: Context,
        projectName: String?,
        categoryKey: String,
        sourceScreenName: String?,
        userType: String?,
        sourceCategoryKey: String? = null,
    ) {
        context.startActivity(
            getLuminosityIntent(
                context,
                projectName,
                categoryKey,
                sourceScreenName,
                userType,
                sourceCategoryKey
            )
        )
    }

    /**
     * Eight-parameter variant: the intent is built only from categoryKey and the current city key.
     */
    fun startLuminosityActivity(
        context: Context,
        projectName: String?,
        categoryKey: String,
        sourceScreenName: String?,
        userType: String?,
        sourceCategoryKey: String?,
        trackingSource: String?,
        trackingAction: String?
    ) {
        context.startActivity(
            getLuminosityActivityIntent(context, categoryKey, LocationUtilImpl.cityKey)
        )
    }

    fun startMySubscription(context: Context) {
        context.startActivity(getMySubscriptionIntent(context))
    }

    /**
     * Tries the market: scheme first. If no store app can handle it, the https store page opens in
     * whatever handles web links; that second launch is not guarded.
     */
    fun startPlayStoreCustomerApplication(context: Context) {
        val appPackageName = context.packageName //package name for your current app.
        try {
            val uri = Uri.parse("market://details?id=$appPackageName")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Same two-step fallback as above, but for the fixed provider package id instead of this app's
     * package.
     */
    fun startPlayStoreProviderApplication(context: Context) {
        try {
            val uri = Uri.parse("market://details?id=com.welbevia.provider")

            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (anfe: ActivityNotFoundException) {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.welbevia.provider")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * Starts the React Native post-request screen with fromCreateRequest false, so only requestId,
     * source and triggerSource decide the launch.
     */
    fun startPostRequestActivity(
        context: Context,
        requestId: String?,
        source: String? = ""
    ) {
        context.startActivity(
            getPostRequestActivityIntent(
                context, requestId,
                false, source
            )
        )
    }

    /**
     * Lets the caller mark the launch as coming from the create-request flow; there is no uri, so
     * no deeplink bundle is merged.
     */
    fun startPostRequestActivity(
        context: Context,
        requestId: String?,
        fromCreateRequest: Boolean,
        source: String?
    ) {
        context.startActivity(
            getPostRequestActivityIntent(
                context, requestId,
                fromCreateRequest, source
            )
        )
    }

    /**
     * Result variant; the result returns to the given activity under requestCode, and the launch
     * type rules are the same.
     */
    fun startPostRequestActivityForResult(
        activity: Activity,
        requestId: String?,
        requestCode: Int,
        source: String? = ""
    ) {
        activity.startActivityForResult(
            getPostRequestActivityIntent(
                activity,
                requestId,
                false,
                source
            ),
            requestCode
        )
    }

    /**
     * Starts edit profile from an activity with no extras or flags.
     */
    fun startEditProfileActivity(activity: Activity) {
        activity.startActivity(getEditProfileActivityIntent(activity))
    }

    /**
     * The context only builds the intent; the fragment launches it, and Fragment.startActivity
     * throws IllegalStateException if the fragment is not attached to a host.
     */
    fun startEditProfileActivity(context: Context, fragment: Fragment) {
        fragment.startActivity(getEditProfileActivityIntent(context))
    }

    /**
     * A Boolean under KEY_DATA tells onboarding whether it was opened from the splash screen.
     */
    fun startLocationOnboardingActivity(context: Context, isComingFromSplashScreen: Boolean) {
        val onboardingActivityIntent = getLocationOnboardingActivityIntent(context)
        onboardingActivityIntent.putExtra(KEY_DATA, isComingFromSplashScreen)
        context.startActivity(onboardingActivityIntent)
    }

    /**
     * Result variant of onboarding; it carries the same Boolean extra, and the result goes to the
     * given activity.
     */
    fun startLocationOnboardingActivityForResult(
        activity: Activity,
        isComingFromSplashScreen: Boolean,
        requestCode: Int
    ) {
        val onboardingActivityIntent = getLocationOnboardingActivityIntent(activity)
        onboardingActivityIntent.putExtra(KEY_DATA, isComingFromSplashScreen)
        activity.startActivityForResult(onboardingActivityIntent, requestCode)
    }

    /**
     * Delegates to the launchProfilePreferenceSelection extension with the preference type string.
     */
    fun startProfilePreferenceActivity(context: Context, preferenceType: String) {
        context.launchProfilePreferenceSelection(preferenceType)
    }

    /**
     * Scans the "items" array for the entry whose "key" is "delete_account" and passes its
     * "displayName" to settings. The loop does not stop at a match, so the last match wins. With
     * no array or no match, the extra is null.
     */
    fun startSettingsActivity(jsonObject: JSONObject, activity: Activity) {
        var title: String? = null
        val jsonArray = jsonObject.optJSONArray("items")
        if (jsonArray != null) {
            for (i in 0 until jsonArray.length()) {
                val jsonObject2 = jsonArray.optJSONObject(i)
                if (jsonObject2.optString("key") == "delete_account") {
                    title = jsonObject2.optString("displayName")
                }
            }
        }
        val intent = Intent(activity, SettingsActivity::class.java)
        intent.putExtra("displayName", title)
        activity.startActivity(intent)
    }

    fun startSvgIconsActivity(context: Context) {
        context.startActivity(getSvgIconsActivityIntent(context))
    }

    fun startTOCActivity(context: Context) {
        context.startActivity(getTOCActivityIntent(context))
    }

    /**
     * Delegates to the openWallet extension; source is passed on unchanged.
     */
    fun startUcWalletActivity(context: Context, source: String) {
        context.openWallet(source)
    }

    /**
     * url and the listener key are always put, even when null. The cookie and the metadata are put
     * only when non-null, so the web view sees a missing key rather than a null value.
     */
    @JvmOverloads
    fun startUcWebViewActivity(
        context: Context,
        url: String?,
        cookie: String?,
        uriType: String?,
        metaData: WebViewListenerMetaData? = null
    ) {
        val intent = getUcWebViewActivityIntent(context)
        intent.putExtra(UcWebViewActivityIntentConstants.urlKey, url)
        if (cookie != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.cookiesKey, cookie)
        }
        intent.putExtra(UcWebViewActivityIntentConstants.ucWebViewListenerKey, uriType)
        if (metaData != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.metaDataKey, metaData)
        }
        context.startActivity(intent)
    }

    /**
     * Same extras as startUcWebViewActivity, but launched for a result, which returns to the given
     * activity under requestCode.
     */
    fun startUcWebViewActivityForResult(
        activity: Activity,
        url: String?,
        cookie: String?,
        uriType: String?,
        metaData: WebViewListenerMetaData?,
        requestCode: Int
    ) {
        val intent = getUcWebViewActivityIntent(activity)
        intent.putExtra(UcWebViewActivityIntentConstants.urlKey, url)
        if (cookie != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.cookiesKey, cookie)
        }
        intent.putExtra(UcWebViewActivityIntentConstants.ucWebViewListenerKey, uriType)
        if (metaData != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.metaDataKey, metaData)
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Header variant: titleKey is always put, even when headerText is null. The other extras
     * follow the same present-only-if-non-null rule.
     */
    @JvmOverloads
    fun startUcWebViewWithHeaderActivity(
        context: Context,
        url: String?,
        cookie: String?,
        uriType: String?,
        metaData: WebViewListenerMetaData? = null,
        headerText: String? = null
    ) {
        val intent = getUcWebViewActivityIntent(context)
        intent.putExtra(UcWebViewActivityIntentConstants.urlKey, url)
        intent.putExtra(UcWebViewActivityIntentConstants.titleKey, headerText)
        if (cookie != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.cookiesKey, cookie)
        }
        intent.putExtra(UcWebViewActivityIntentConstants.ucWebViewListenerKey, uriType)
        if (metaData != null) {
            intent.putExtra(UcWebViewActivityIntentConstants.metaDataKey, metaData)
        }
        context.startActivity(intent)
    }

    /**
     * Starts only when CodeUtil.isArrayNotEmpty accepts the list; otherwise nothing is started and
     * nothing is reported. The external fields default to empty strings, not null.
     */
    @JvmOverloads
    fun startViewAllCategoriesActivity(
        context: Context,
        categories: List<String>?,
        externalBaseUrl: String?,
        externalPath: String? = "",
        externalBodyJson: String? = "",
        externalResponseJson: String? = ""
    ) {
        if (CodeUtil.isArrayNotEmpty(categories)) {
            val viewAllCategoriesActivityIntent = getViewAllCategoriesActivityIntent(
                context,
                ViewAllCategoriesActivityModel(
                    categories,
                    externalBaseUrl,
                    externalPath,
                    externalBodyJson,
                    externalResponseJson
                )
            )
            context.startActivity(viewAllCategoriesActivityIntent)
        }
    }

    /**
     * External-source variant with no category list; it starts every time, and the model is built
     * from the external URL, path, body, response and response key.
     */
    fun startViewAllCategoriesActivity(
        context: Context,
        externalBaseUrl: String?,
        externalPath: String?,
        externalBodyJson: String?,
        externalResponseJson: String?,
        externalResponseKey: String?
    ) {
        val viewAllCategoriesActivityIntent = getViewAllCategoriesActivityIntent(
            context,
            ViewAllCategoriesActivityModel(
                externalBaseUrl,
                externalPath,
                externalBodyJson,
                externalResponseJson,
                externalResponseKey
            )
        )
        context.startActivity(viewAllCategoriesActivityIntent)
    }

    /**
     * Short variant: the model carries only the video code.
     */
    fun startYoutubeActivity(context: Context, videoCode: String?) {
        context.startActivity(getYoutubeActivityIntent(context, YoutubeActivityModel(videoCode)))
    }

    /**
     * Full variant: the model carries the video source type, code, titles, category and screen
     * name.
     */
    fun startYoutubeActivity(
        context: Context,
        source: VideoSourceType,
        videoCode: String?,
        title: String?,
        subtitle: String?,
        categoryKey: String?,
        screenName: String?
    ) {
        context.startActivity(
            getYoutubeActivityIntent(
                context,
                YoutubeActivityModel(source, videoCode, title, subtitle, categoryKey, screenName)
            )
        )
    }

    /**
     * Private builder that every create-request path ends in; it puts the model under KEY_DATA.
     */
    private fun getCreateRequestActivityIntent(
        context: Context,
        createRequestActivityModel: CreateRequestActivityModel
    ): Intent {
        val intent = Intent(context, CreateRequestActivity::class.java)
        intent.putExtra(KEY_DATA, createRequestActivityModel)
        return intent
    }

    fun getCreateRequestActivityIntent(
        context: Context,
        categoryKey: String,
        projectName: String?,
        userType: String?,
        providerId: String?,
        reminderSource: String?,
        basePrefillAnswerModel: HashMap<String, BasePrefillAnswerModel>?,
        sourceCategoryKey: String?,
        subscriberAnimationDetail: SubscriberAnimationDetail?,
        screenSource: String? = null,
        scheduledBookingContext: ScheduledBookingContext? = null,
        action: String? = null,
        itemKey: String? = null
    ): Intent {
        // The constructor order differs from this method's parameter order: sourceCategoryKey
        // comes before the prefill map, and reminderSource after it. Reordering either list
        // without the other would put values into the wrong fields.
        val createRequestActivityModel =
            CreateRequestActivityModel(
                categoryKey,
                projectName,
                userType,
                providerId,
                sourceCategoryKey,
                basePrefillAnswerModel,
                reminderSource,
                subscriberAnimationDetail,
                screenSource,
                scheduledBookingContext,
                action,
                itemKey
            )
        return getCreateRequestActivityIntent(context, createRequestActivityModel)
    }

    @JvmOverloads
    fun startCreateRequestActivity(
        context: Context, categoryKey: String,
        projectName: String? = null,
        userType: String = ServiceSelectionHelpers.ServiceSelectionType.Organic.name,
        providerId: String? = null,
        reminderSource: String? = null,
        basePrefillAnswerModel: HashMap<String, BasePrefillAnswerModel>? = null,
        sourceCategoryKey: String? = null,
        subscriberAnimationDetail: SubscriberAnimationDetail? = null,
        screenSource: String? = null,
        scheduledBookingContext: ScheduledBookingContext? = null,
        action: String? = null,
        itemKey: String? = null
    ) {
        context.startActivity(
            getCreateRequestActivityIntent(
                context,
                categoryKey,
                projectName,
                userType,
                providerId,
                reminderSource,
                basePrefillAnswerModel,
                sourceCategoryKey,
                subscriberAnimationDetail,
                screenSource,
                scheduledBookingContext,
                action,
                itemKey
            )
        )
    }
}
