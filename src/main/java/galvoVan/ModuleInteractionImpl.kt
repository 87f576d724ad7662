/*
 * Connects a shared module to the host app. Each override of the listener interface hands off to
 * an app singleton or helper, so the shared code can send analytics, log to crash reporting and
 * performance traces, read app and network values, show login and OTP sheets, and get a pricing
 * strategy. Most tracking methods build an AnalyticsProps chain and pass it to
 * AnalyticsHandler.send with a fixed trigger. The login methods work together through fragment
 * tags: showLoginBlocker adds a LoginBlockerBottomSheet under its tag, showLoginBottomSheet looks
 * that sheet up to wire the OTP sheet's callback, and verifyOtp finds the OTP sheet by the "otp"
 * tag. The progress dialog opened by showProgressDialog is dismissed in detachActivity.
 */
package galvoVan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.reactnative.helper.JSHelperCompanion
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.AnimResources
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.UCApplication
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.app_init.AppInitApiManager
import com.welbevia.welbevia.core.app_init.wrappers.BranchWrapper
import com.welbevia.welbevia.core.app_init.wrappers.CrashlyticsWrapper
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.util.loadPictureInternal
import com.welbevia.welbevia.login.login_bottom_sheet.LoginBlockerBottomSheet
import com.welbevia.welbevia.login.login_bottom_sheet.OtpBottomSheet
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaggeredPricingStrategy
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaticPricingStrategy
import com.welbevia.welbevia.ucshared.LoginBottomSheetCallback
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractionListener
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.AppTraceName
import com.welbevia.welbevia.ucshared.common.LaunchStartType
import com.welbevia.welbevia.ucshared.common.NetworkTraceAttribute
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingStrategy
import com.welbevia.welbevia.ucshared.subscription.SubscriptionPlanBottomSheet
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.UcProgressDialog
import engine.RequestManager
import gardeVia.FireBaseMessagingService

/**
 * Each override delegates, so the real behaviour lives in the called helpers, and changing a
 * target here changes it for every shared-module caller.
 */
class ModuleInteractionImpl(applicationContext: Context) : UcSharedModuleInteractionListener {
    val context: Context = applicationContext


    /**
     * Null TrackingData fields become empty strings through orEmpty before they reach the setters,
     * so no null is passed on; for example, a null eventLeadId is sent as an empty lead id.
     */
    override fun trackCalendarDateConfirmed(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventValue = trackingData.eventValue.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.CalendarDateConfirmed,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventValue(eventValue)
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
        )
    }

    /**
     * Same shape as the calendar events, with eventSection added; every field again goes through
     * orEmpty first.
     */
    override fun trackInfoBottomSheetCtaClicked(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventSection = trackingData.eventSection.orEmpty()
        val eventValue = trackingData.eventValue.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.InfoBottomSheetCtaClicked,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventSection(eventSection)
                .setEventValue(eventValue)
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
        )
    }

    override fun trackInfoDialogCtaClicked(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventSection = trackingData.eventSection.orEmpty()
        // eventValue1 has no dedicated setter, so it is written with put under the raw key
        // event_sub_value inside apply, which keeps the chain returning the same props object.
        val eventSubValue = trackingData.eventValue1.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        val eventValue = trackingData.eventValue.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.InfoDialogCtaClicked,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventSection(eventSection)
                .apply { put("event_sub_value", eventSubValue) }
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
                .setEventValue(eventValue)
        )
    }

    override fun trackCalendarDateSelected(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventValue = trackingData.eventValue.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.CalendarDateSelected,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventValue(eventValue)
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
        )
    }

    override fun trackInfoBottomSheetCtaOpened(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventValue = trackingData.eventValue.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.InfoBottomSheetCtaOpened,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventValue(eventValue)
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
        )
    }

    /**
     * Unlike trackInfoBottomSheetCtaOpened, this event sends a section but no event value.
     */
    override fun trackInfoDialogCtaOpened(trackingData: TrackingData) {
        val eventPage = trackingData.eventPage.orEmpty()
        val eventSection = trackingData.eventSection.orEmpty()
        val triggerSource = trackingData.eventTriggerSource.orEmpty()
        val eventLeadId = trackingData.eventLeadId.orEmpty()
        AnalyticsHandler.send(
            AnalyticsTrigger.InfoDialogCtaOpened,
            AnalyticsProps.create()
                .setEventPage(eventPage)
                .setEventSection(eventSection)
                .setTriggerSource(triggerSource)
                .setLeadId(eventLeadId)
        )
    }

    /**
     * Shows the "please wait" string from resources in a progress dialog tied to this activity;
     * detachActivity dismisses it for the same activity.
     */
    override fun showProgressDialog(ucBaseActivity: UcBaseActivity) {
        UcProgressDialog.showDialog(
            ucBaseActivity,
            ucBaseActivity.resources.getString(StringResources.please_wait),
            false
        )
    }

    /**
     * These parameters are nullable and go straight to the setters without orEmpty, so null
     * handling is left to AnalyticsProps, unlike the TrackingData-based methods above.
     */
    override fun trackSubscriptionPlanBottomSheetCtaClicked(
        eventSection: String?,
        page: String?,
        eventValue: String?,
        eventAction: String?,
        categoryKey: String?
    ) {
        AnalyticsHandler.send(
            AnalyticsTrigger.SubscriptionPlanBottomSheetCtaClicked,
            AnalyticsProps.create()
                .setEventSection(eventSection)
                .setEventPage(page)
                .setEventValue(eventValue)
                .setEventAction(eventAction)
                .setCategoryKey(categoryKey)
        )
    }

    override fun trackSubscriptionPlanBottomSheetLoaded(
        page: String?,
        eventValue: String?,
        eventAction: String?,
        categoryKey: String?
    ) {
        AnalyticsHandler.send(
            AnalyticsTrigger.SubscriptionPlanBottomSheetLoaded,
            AnalyticsProps.create()
                .setEventPage(page)
                .setEventValue(eventValue)
                .setEventAction(eventAction)
                .setCategoryKey(categoryKey)
        )
    }

    /**
     * The status argument is sent as the event value.
     */
    override fun trackLoadTnc(eventAction: String?, status: String?) {
        AnalyticsHandler.send(
            AnalyticsTrigger.LoadTnc,
            AnalyticsProps.create()
                .setEventAction(eventAction)
                .setEventValue(status)
        )
    }

    override fun startActivityWithOptions(activity: Activity, launchOptions: Bundle) {
        // 103 is the request code the subscription screen is started with
        ReactNativeLauncher.launchForResult(
            activity,
            ScreenName.SUBSCRIPTION.value,
            launchOptions,
            103
        )
    }

    override fun getAppVersionName(): String {
        return AppUtil.getVersionName()
    }

    override fun getAppVersionCode(): String {
        return AppUtil.getVersionCode()
    }

    /**
     * The return type allows null, so callers must handle the case where UCApplication holds no
     * session id.
     */
    override fun getSessionId(): String? {
        return UCApplication.sessionId
    }

    override fun getRegistrationId(): String {
        return FireBaseMessagingService.getCachedToken()
    }

    /**
     * Returns the networkType held by the RequestManager singleton; what each level means is
     * defined there.
     */
    override fun getNetSpeedLevel(): Int {
        return RequestManager.getInstance().networkType
    }

    override fun getReactNativeBundleVersion(): String {
        return JSHelperCompanion.getInstance().bundleVersion
    }

    override fun getCurrentScreenName(): String {
        return ScreenTracker.getCurrentScreen().value
    }

    override fun getCurrencyCode(countryId: String?): String {
        return AppUtil.getCurrencyCode(countryId)
    }

    /**
     * The prefix is the currency symbol for the country, and the nullable context is passed
     * through unchanged.
     */
    override fun getCurrencyPrefix(countryId: String, context: Context?): String {
        return AppUtil.getCurrencySymbol(countryId, context)
    }

    /**
     * Only the Branch user is logged out by this method.
     */
    override fun onLogout(cxt: Context) {
        BranchWrapper.logoutUser(cxt)
    }

    override fun getCommonHeaders(): Map<String, String> {
        return RequestManager.getInstance().headers
    }

    override fun stopTrace(traceKey: String) {
        PerformanceWrapper.startTrace(traceKey)
    }

    /**
     * The nullable priority is forwarded as is to the crash logger.
     */
    override fun logMessage(tag: String, msg: String, priority: Int?) {
        CrashlyticsWrapper.log2(tag, msg, priority)
    }

    override fun logException(exception: Throwable) {
        CrashlyticsWrapper.recordException2(exception)
    }

    override fun setCrashlyticsUserId(id: String?) {
        CrashlyticsWrapper.setUserId(id)
    }

    override fun toggleConfigOverride(enableOverride: Boolean) {
        // A new AppInitApiManager is built on each call rather than kept in a field.
        AppInitApiManager().toggleConfigOverride(enableOverride)
    }

    override fun flushEvents() {
        AnalyticsHandler.send(
            AnalyticsTrigger.SubscriptionPageLoaded,
            AnalyticsProps.create()
                .setEventPosition(0)
                .setSource("NA")
                .setQuestionTemplateType("NA")
        )
    }

    override fun loadFont(fontFileUrl: String) {
        RequestManager.getInstance().fetchFont(fontFileUrl)
    }

    override fun hideSoftKeyboard(context: Activity) {
        AppUtil.hideKeyboardFromActivity(context)
    }

    override fun verifyOtp(activity: AppCompatActivity, otp: String) {
        // "otp" is the tag showLoginBottomSheet adds the OtpBottomSheet under. If no fragment has
        // that tag, nothing happens, and the cast assumes any fragment found under it is an
        // OtpBottomSheet.
        val fragment: Fragment? = activity.supportFragmentManager?.findFragmentByTag("otp")

        fragment?.let {
            (it as OtpBottomSheet).autoFillOtp(otp)
        }
    }

    override fun showLoginBottomSheet(
        activity: AppCompatActivity,
        phone: String?,
        source: String?
    ) {

        // The instance is created first so the same object can be added to the transaction and
        // then given the login blocker as its callback listener.
        val otpBottomSheetSheetDialog = OtpBottomSheet.newInstance(phone, source)

        val trans = activity.supportFragmentManager?.beginTransaction()
        trans?.setCustomAnimations(
            AnimResources.enter_from_right,
            AnimResources.exit_to_left
        )
        // Goes into otp_framelayout under the "otp" tag that verifyOtp searches for, so that tag
        // and this one must stay equal for OTP autofill to reach the sheet.
        trans?.add(
            ViewIds.otp_framelayout, otpBottomSheetSheetDialog,
            "otp"
        )
        // Putting the transaction on the back stack lets Back remove the sheet instead of leaving
        // the activity.
        trans?.addToBackStack(null)
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state, though the addition may then be lost on restore; showLoginBlocker uses plain
        // commit instead.
        trans?.commitAllowingStateLoss()

        // The blocker is found by LoginBlockerBottomSheet.tag, the tag showLoginBlocker adds it
        // under. When the OTP sheet opens over a blocker it reports back to that blocker; when no
        // blocker is present, no listener is set here.
        var fragment: Fragment? = null
        activity.supportFragmentManager?.let {
            fragment = it.findFragmentByTag(LoginBlockerBottomSheet.tag)
        }

        fragment?.let {
            (it as LoginBlockerBottomSheet).let { loginBlocker ->
                otpBottomSheetSheetDialog.setCallbackListener(
                    loginBlocker
                )
            }
        }
    }

    override fun logPerformanceTrace(
        eventType: String,
        pageName: String,
        traceKey: String,
        map: HashMap<String, String>?
    ) {

        // The event type is compared as a string with enum names, and only the first match runs;
        // an unknown type runs no branch but still reaches the markTrace call below.
        if (eventType == PageTraceName.INIT.name) {
            PerformanceWrapper.logPageEnd(traceKey, pageName)
        } else if (eventType == PageTraceName.PARSE.name) {
            // A null map or a missing URL or payload-size entry falls back to an empty string, so
            // logPageNetwork never gets null.
            PerformanceWrapper.logPageNetwork(
                traceKey,
                pageName,
                map?.get(NetworkTraceAttribute.URL.name) ?: "",
                map?.get(NetworkTraceAttribute.PAYLOAD_SIZE.name) ?: ""
            )
        } else if (eventType == PageTraceName.TRANSFORM.name) {
            PerformanceWrapper.logPageError(traceKey, pageName)
        } else if (eventType == PageTraceName.BIND.name) {
            PerformanceWrapper.logPageStart(traceKey, pageName)
        } else if (eventType == AppTraceName.COLD_START.name) {
            // The two launch types do not log a page event; they add the matching LaunchStartType
            // value to the trace.
            PerformanceWrapper.addEventValue(
                traceKey,
                LaunchStartType.COLD_START.value
            )
        } else if (eventType == AppTraceName.WARM_START.name) {
            PerformanceWrapper.addEventValue(
                traceKey,
                LaunchStartType.WARM_START.value
            )
        }

        // Runs after whichever branch matched, and for every eventType.
        PerformanceWrapper.markTrace(traceKey, traceKey)
    }

    override fun trackSubscriptionEvent(
        eventType: SubscriptionPlanBottomSheet.EventAction,
        page: String?,
        eventSection: String?,
        eventKey1: String,
        questionTemplateType: String?,
    ) {
        // The when has no else and covers all four EventAction values, so adding a value to
        // EventAction stops compilation here until it is mapped to a trigger.
        val triggerEvent = when (eventType) {

            SubscriptionPlanBottomSheet.EventAction.View -> AnalyticsTrigger.ViewedSubscriptionDetailsViewed
            SubscriptionPlanBottomSheet.EventAction.PlanSelection -> AnalyticsTrigger.SelectedSubscriptionPlansClicked
            SubscriptionPlanBottomSheet.EventAction.Skip -> AnalyticsTrigger.SelectedSubscriptionDetailsSkipClicked
            SubscriptionPlanBottomSheet.EventAction.Continue -> AnalyticsTrigger.SelectedSubscriptionDetailsContinueClicked
        }
        // questionTemplateType is sent together with eventKey1 through setEventKey1 rather than as
        // its own property.
        AnalyticsHandler.send(
            triggerEvent,
            AnalyticsProps.create()
                .setEventKey1(eventKey1, questionTemplateType)
                .setEventPage(page)
                .setEventSection(eventSection)
        )
    }

    override fun loadPicture(
        pictureObject: PictureObject,
        imageView: CachedImageView,
        subScreen: String?,
        docId: Int,
        bookingId: Int,
        scale: Float
    ) {
        // subScreen and the ids are passed through, but the screen name comes from ScreenTracker
        // at call time, so a picture loaded during a transition is credited to whichever screen is
        // current then.
        loadPictureInternal(
            pictureObject,
            imageView,
            ScreenTracker.getCurrentScreen().value,
            subScreen,
            docId,
            bookingId,
            scale
        )
    }

    override fun showLoginBlocker(
        activity: AppCompatActivity,
        iLoginBottomSheetCallback: LoginBottomSheetCallback
    ) {
        // The blocker is added under LoginBlockerBottomSheet.tag, which showLoginBottomSheet later
        // uses to find it.
        val loginSignUpFragment = LoginBlockerBottomSheet.newInstance()
        val trans = activity.supportFragmentManager?.beginTransaction()
        trans?.setCustomAnimations(
            AnimResources.enter_from_bottom,
            AnimResources.exit_from_bottom
        )
        trans?.add(
            ViewIds.login_signup_framelayout, loginSignUpFragment,
            LoginBlockerBottomSheet.tag
        )
        trans?.addToBackStack(null)
        // Unlike showLoginBottomSheet, this uses commit, which throws if it is called after the
        // activity has saved its state.
        trans?.commit()

        // commit only schedules the add, so when this runs on the main thread, setting the
        // listener right afterwards still happens before the transaction runs.
        loginSignUpFragment.setLoginCallbackListener(iLoginBottomSheetCallback)
    }

    override fun attachActivity(ucBaseActivity: UcBaseActivity) {

    }

    override fun detachActivity(ucBaseActivity: UcBaseActivity) {
        // Closes the progress dialog that showProgressDialog opened for this activity, so it does
        // not outlive the activity.
        UcProgressDialog.dismissDialog(ucBaseActivity)
    }

    override fun openHomeScreen(activity: Activity) {
        activity.apply {
            // Opens the bottom navigation activity on the tab at BottomNavigationTab.HOME's
            // ordinal.
            NavigationUtil.startBottomNavigationActivity(
                this,
                true,
                true,
                BottomNavigationTab.HOME.ordinal
            )
            // The calling activity is finished after the start call, so Back from home does not
            // return to it.
            finish()
        }
    }

    override fun trackScreenEvent(
        pageName: String?,
        value: String?,
        triggerSource: String?,
        categoryKey: String?,
        questionTag: String?
    ) {
        // The section is set to null explicitly, and the customer id is read from LoginUtilImpl
        // when the event is sent rather than passed in.
        AnalyticsHandler.send(
            AnalyticsTrigger.SubscriptionDetailPageLoadedLoadedView,
            AnalyticsProps.create()
                .setEventPage(pageName)
                .setEventValue(value)
                .setTriggerSource(triggerSource)
                .setCustomerId(LoginUtilImpl.getUserId())
                .setCategoryKey(categoryKey)
                .setQuestionTag(questionTag)
                .setEventSection(null)
        )
    }

    override fun createPricingStrategy(
        strategy: QuestionNewPackageModel.PricingStrategy,
        pricingModel: QuestionNewPackageModel.PricingModel,
        sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel>,
        categoryKey: String?
    ): DynamicFragmentPricingStrategy {
        // Only pricingModel.strategy decides the result. For example, DYNAMIC gives a
        // StaggeredPricingStrategy built from the model, the sections and the category key, and
        // any other value gives a StaticPricingStrategy that receives only the section list.
        return if (pricingModel.strategy == QuestionNewPackageModel.PricingStrategy.DYNAMIC) {
            StaggeredPricingStrategy(
                pricingModel, sectionList, categoryKey
            )
        } else {
            StaticPricingStrategy(sectionList)
        }
    }

}
