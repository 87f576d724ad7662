/*
 * Routes taps, views and scrolls on home-screen and category-landing blocks to navigation and
 * analytics. Most click callbacks follow one path. The item's tap action goes to onTapAction,
 * which opens a screen chosen by the action type and then, when asked, reports a block click
 * through filterBlockTrackingData. The item's own Analytics then goes to sendAnalyticsData, which
 * emits a generic event only when that analytics holds an entry for the action. View and scroll
 * callbacks skip navigation and send only tracking and analytics. Shared state is the
 * constructor's context, activity, tracking config and category identifiers, plus the global login
 * and location helpers.
 */
package com.welbevia.welbevia.core.homescreen

import com.welbevia.welbevia.core.post_request.booking.scratch_card.CrossSellingScratchCardDialog
import android.content.Context
import android.os.Bundle
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.reactnative.views.ReactNativeLauncher
import com.welbevia.welbevia.core.AppUrls
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationManager
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.activity.UcWebViewActivityIntentConstants
import com.welbevia.welbevia.core.homescreen.postoffice.response.BodyDataItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FooterData
import com.welbevia.welbevia.core.homescreen.postoffice.response.HeaderData
import com.welbevia.welbevia.core.homescreen.postoffice.response.ImageItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.OldSubscriptionCtaItem
import com.welbevia.welbevia.core.luminosity.PageRenderType
import com.welbevia.welbevia.core.luminosity.luminosity_reviews.ui.LuminosityReviewsActivity
import com.welbevia.welbevia.core.luminosity.models.AllReviewsActivityModel
import com.welbevia.welbevia.core.wallet_new.openWallet
import com.welbevia.welbevia.service_selection.helpers.ServiceSelectionHelpers
import com.welbevia.welbevia.ucshared.BottomNavigationListener
import com.welbevia.welbevia.ucshared.common.ActivityNavigator
import com.welbevia.welbevia.ucshared.common.ActivityScreenSource
import com.welbevia.welbevia.ucshared.common.ScreenName
import com.welbevia.welbevia.ucshared.extras.ActionType
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.extras.RouteType
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TapActionType
import com.welbevia.welbevia.ucshared.extras.ToastMessenger
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.ReadMoreDisplayModel
import com.welbevia.welbevia.core.common.util.Navigation.models.ReadMoreActivityModel
import com.welbevia.welbevia.core.read_more_screen.ReadMoreActivity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchEntity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchRepository
import com.welbevia.welbevia.ucshared.models.subscription.SubscriberAnimationDetail
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionSource
import com.welbevia.welbevia.ucshared.subscription.SubscriptionActivityRequestModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import java.lang.ref.WeakReference

/**
 * Built with the screen's context and activity and a tracking config that supplies the source
 * screen name, the block view and click triggers and the screen version. The optional category key
 * and questions id are attached to category-landing grid events and to the reviews screen. A
 * bottom navigation listener, when given, lets subscription taps switch tabs instead of starting a
 * new screen.
 */
class DiscoveryItemsClickHandlerImpl(
        val context: Context?,
        val activity: FragmentActivity?,
        val discoveryItemsAnalyticsTriggers: HomeScreenTrackingConfig,
        val categoryKey: String? = null,
        val categoryQuestionsId: String? = null,
        val subscriberAnimationDetail: SubscriberAnimationDetail? = null,
        scrollToTemplateIdListener: HomescreenMarker? = null,
        val bottomNavigationListener: BottomNavigationListener? = null,
) : HomeScreenItemListener {

    // The listener passed to the constructor is not kept.
    val scrollToTemplateIdListener: HomescreenMarker? = null

    /**
     * SKU carousel, list and pill clicks are handled the same way. The tap action navigates and
     * records a block click, with the item's tracking data as the row fallback, and then the
     * item's analytics is sent as a click. An item with no tap action opens nothing, but its
     * analytics still goes out.
     */
    override fun onUcEssentialsSkuCarouselItemClick(
            view: View,
            bodyDataItem: BodyDataItem,
            templatePosition: Int,
            position: Int
    ) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }

        bodyDataItem.analytics?.let { sendAnalyticsData(it, ActionType.CLICKED) }
    }

    override fun onUcEssentialsSkuListItemClick(
            view: View,
            bodyDataItem: BodyDataItem,
            templatePosition: Int,
            position: Int
    ) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(it, ActionType.CLICKED) }
    }

    override fun onUcEssentialsPillItemClick(
            view: View,
            bodyDataItem: BodyDataItem,
            templatePosition: Int,
            position: Int
    ) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(it, ActionType.CLICKED) }
    }

    private fun moveToL2Screen() {
        // No navigation is done for this action.
    }

    /**
     * Sends at most one tracking event. The block's own tracking data wins, and the row's data is
     * used only when the block has none; with both null nothing is sent. The ?: run branch is
     * reached only when blockTrackingData is null, because the let block returns the Unit result
     * of the send, which is never null.
     */
    private fun filterBlockTrackingData(blockTrackingData: TrackingData?,
                                        rowTrackingData: TrackingData?,
                                        analyticsTrigger: AnalyticsTrigger,
                                        templatePosition: Int,
                                        position: Int) {
        blockTrackingData?.let {
            sendDiscoveryItemViewOrClickTrackingData(
                    it,
                    analyticsTrigger,
                    templatePosition,
                    position
            )
        } ?: run {
            rowTrackingData?.let {
                sendDiscoveryItemViewOrClickTrackingData(
                        it,
                        analyticsTrigger,
                        templatePosition,
                        position
                )
            }
        }
    }

    /**
     * Builds one event from TrackingData and fills every missing field, so no null is sent. Text
     * fields default to "NA", and the customer id, read at send time, is "NA" for a logged-out
     * user. The position defaults to the two indices joined by a semicolon: with no eventPosition,
     * templatePosition 3 and position 1 give "3;1".
     */
    fun sendDiscoveryItemViewOrClickTrackingData(
            blockTrackingData: TrackingData,
            analyticsTrigger: AnalyticsTrigger,
            templatePosition: Int,
            position: Int) {

        val eventSection = blockTrackingData.eventSection ?: "NA"
        val eventValue = blockTrackingData.eventValue ?: "NA"
        // The page is the only field whose fallback comes from the handler's config rather than a
        // fixed "NA".
        val eventPage = blockTrackingData.eventPage ?: discoveryItemsAnalyticsTriggers.sourceScreenName
        val customerId = LoginUtilImpl.getUserId() ?: "NA"
        val eventPosition = blockTrackingData.eventPosition ?: "$templatePosition;$position"
        val eventQuestionType = blockTrackingData.eventQaType ?: "NA"
        val eventQuestionTag = blockTrackingData.eventQaTag ?: "NA"
        val eventCategory = blockTrackingData.eventCategory ?: "NA"
        val triggerSource = blockTrackingData.eventTriggerSource ?: "NA"


        AnalyticsHandler.send(analyticsTrigger, AnalyticsProps.create().apply {
            setCustomerId(customerId)
            setEventSection(eventSection)
            setEventPositionValue(eventPosition)
            setEventValue(eventValue)
            setTriggerSource(triggerSource)
            setQuestionType(eventQuestionType)
            setQuestionTag(eventQuestionTag)
            setCategoryKey(eventCategory)
            setEventPage(eventPage)
        })
    }

    /**
     * Carousel items keep their tap action, tracking and analytics inside displayData, so a
     * carousel item whose displayData is null neither navigates nor sends analytics.
     */
    override fun onCarouselItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.displayData?.tapAction?.let {
            onTapAction(it, bodyDataItem.displayData?.trackingData, true, templatePosition, position)
        }
        bodyDataItem.displayData?.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Gift card taps pass "gift_card_homescreen" as the item type, which onTapAction uses as the
     * source only for category-list actions.
     */
    override fun onGiftCardItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.displayData?.tapAction?.let {
            onTapAction(it,
                bodyDataItem.displayData?.trackingData, true, templatePosition, position,
                "gift_card_homescreen")
        }
        // The item's own analytics is used only when displayData or its analytics is null, because
        // the left side yields Unit, which is non-null, whenever it sends.
        bodyDataItem.displayData?.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
            ?: bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    override fun onInfoStripClicked(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Same flow as the SKU clicks: navigate with block tracking, then send click analytics.
     */
    override fun onCategoryExposedItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it,bodyDataItem.trackingData,true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it,  ActionType.CLICKED) }
    }

    override fun onCategoryCollectionItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it,bodyDataItem.trackingData,true,templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Does nothing at all without a context. Otherwise it sends a wallet-banner event with the
     * value "fixed", then the item's click analytics, and opens the wallet with the homescreen
     * banner source. The item's tap action is not read, so no block click is tracked.
     */
    override fun onWalletItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        context?.let {
            AnalyticsHandler.send(AnalyticsTrigger.HomescreenWalletBannerClicked, AnalyticsProps.create().apply {
                setEventValue("fixed")
                setTriggerSource("NA")
            })

            bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
            it.openWallet("homescreen_wallet_banner")
        }
    }

    /**
     * Image items wrap a BodyDataItem, whose tap action, tracking and analytics drive the usual
     * block-click flow.
     */
    override fun onImageItemClick(
        view: View,
        homeScreenImageItemBodyData: ImageItem,
        templatePosition: Int,
        position: Int
    ) {
        homeScreenImageItemBodyData.bodyDataItem.tapAction?.let {
            onTapAction(
                it,
                homeScreenImageItemBodyData.bodyDataItem.trackingData,
                true,
                templatePosition,
                position
            )
        }
        homeScreenImageItemBodyData.bodyDataItem.analytics?.let {
            sendAnalyticsData(
                analytics = it,
                ActionType.CLICKED
            )
        }
    }

    /**
     * Media carousel taps navigate without block-click tracking. trackBlockClick is false, so the
     * null row data and zero indices passed here are never used.
     */
    override fun onCategoryLandingPageMediaCarouselItemClick(bodyDataItem: BodyDataItem) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, null, false, 0, 0)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    override fun onCategoryLandingPageCategoryListItemClick(
        view: View,
        bodyDataItem: BodyDataItem,
        templatePosition: Int,
        position: Int
    ) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * The service-grid event is sent only when a tap action exists, after navigation. It carries
     * the item title as its value and the handler's category key and questions id, which are null
     * unless the caller supplied them.
     */
    override fun onCategoryLandingPageCartSectionsGridItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
            AnalyticsHandler.send(
                AnalyticsTrigger.SelectServiceLuminosityServiceGridClicked,
                AnalyticsProps.create().apply {
                    setEventValue(bodyDataItem.title)
                    setCategoryKey(categoryKey)
                    setCategoryQuestionsId(categoryQuestionsId)
                }
            )
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Reports that the service grid has loaded, with an explicit null trigger source and the
     * handler's category identifiers.
     */
    override fun onCategoryLandingPageCartSectionsGridItemViewed() {
        AnalyticsHandler.send(
            AnalyticsTrigger.ServiceGridLoadedLuminosityLoaded,
            AnalyticsProps.create().apply {
                setTriggerSource(null)
                setCategoryKey(categoryKey)
                setCategoryQuestionsId(categoryQuestionsId)
            }
        )
    }

    override fun onOfferItemClicked(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    fun scrollToTemplateId(id: String) {
    }

    /**
     * Only a header whose call to action has a tap action does anything. That action's own
     * tracking data is passed as the row data, so the block-click event in onTapAction and the
     * separate header-clicked event both come from it. The header analytics is sent only inside
     * this path, so a call to action without a tap action sends nothing.
     */
    override fun onHeaderItemClick(view: View, headerData: HeaderData, templatePosition: Int, position: Int) {
        headerData.callToAction?.let { ctaModel ->
            ctaModel.tapAction?.let { action ->
                onTapAction(action, action.trackingData, true, templatePosition, position)
                action.trackingData?.let { tData ->
                    sendDiscoveryItemViewOrClickTrackingData(tData, AnalyticsTrigger.DiscoveryHeaderItemClicked, templatePosition, position)
                }
                ctaModel.analytics?.let { analytics ->
                    sendAnalyticsData(analytics  = analytics, ActionType.CLICKED)
                }
            }
        }
    }

    /**
     * View callbacks never navigate. They send the tracking event when data is present and send
     * the analytics as VIEWED.
     */
    override fun onHeaderViewed(data: TrackingData?, templatePosition: Int, position: Int, analytics: Analytics?) {
        data?.let { sendDiscoveryItemViewOrClickTrackingData(it, AnalyticsTrigger.DiscoveryHeaderItemViewed, templatePosition, position) }
        analytics?.let { sendAnalyticsData(analytics = it, ActionType.VIEWED) }
    }

    /**
     * Footer analytics are sent before navigation and are also passed into onTapAction. There, a
     * category-list action reads value2 from their common value when the footer's tracking data
     * has no event value. The block-click tracking inside onTapAction gets indices 0 and 0, so its
     * default position is "0;0". The view-all event below uses the real template and item
     * positions.
     */
    override fun onFooterItemClick(view: View, footerData: FooterData, templatePosition: Int, position: Int) {
        footerData.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
        footerData.tapAction?.let { action ->
            onTapAction(action, footerData.trackingData, true, 0, 0, analytics = footerData.analytics)
            action.trackingData?.let { tData ->
                sendDiscoveryItemViewOrClickTrackingData(tData, AnalyticsTrigger.DiscoveryViewAllItemClicked, templatePosition, position)
            }
        }
    }

    /**
     * Mirrors onHeaderViewed for the footer row.
     */
    override fun onFooterViewed(data: TrackingData?, templatePosition: Int, position: Int, analytics: Analytics?) {
        data?.let { sendDiscoveryItemViewOrClickTrackingData(it, AnalyticsTrigger.DiscoveryHeaderItemViewed, templatePosition, position) }
        analytics?.let { sendAnalyticsData(analytics = it, ActionType.VIEWED) }
    }

    /**
     * Grid, strip and spotlight clicks use the same tap-then-analytics flow as the other body
     * items.
     */
    override fun onGridItemClick(
            view: View,
            bodyDataItem: BodyDataItem,
            templatePosition: Int,
            position: Int
    ) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED)}

    }

    override fun onStripItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true, templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED)}
    }

    /**
     * Sticky carousel taps navigate without block-click tracking. For the subscription sticky
     * template, an extra clicked event carries the tap action's event category and the item
     * position. Other templates send only the item analytics.
     */
    override fun onStickyCarousalItemClick(
        template: String,
        view: View,
        bodyDataItem: BodyDataItem,
        templatePosition: Int,
        itemPosition: Int
    ) {
        if (bodyDataItem.tapAction != null) {
            onTapAction(
                bodyDataItem.tapAction!!,
                bodyDataItem.trackingData,
                false,
                templatePosition,
                itemPosition
            )
        }

        if (template == "SUBSCRIPTION_STICKY_VIEW_ITEM") {
            AnalyticsHandler.send(
                AnalyticsTrigger.HomeScreenStandaloneSubscriptionScrollClicked,
                AnalyticsProps().apply {
                    setCategoryKey(bodyDataItem.tapAction?.trackingData?.eventCategory)
                    setEventPosition(itemPosition)
                }
            )
        }

        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Sends the standalone-subscription viewed event even when eventData is null. The analytics is
     * sent as VIEWED only when present.
     */
    override fun onSubscriptionStandaloneItemViewed(
        eventData: String?,
        analytics: Analytics?
    ) {
        AnalyticsHandler.send(
            AnalyticsTrigger.HomeScreenStandaloneSubscriptionViewed,
            AnalyticsProps().apply {
                setEventValue(eventData)
            }
        )

        analytics?.let { sendAnalyticsData(analytics = it, ActionType.VIEWED) }
    }

    /**
     * For the subscription sticky template, sends the scrolled event with the item position.
     * Analytics of any template is sent as SCROLLED, which sendAnalyticsData forwards only if the
     * analytics declares a "scrolled" action.
     */
    override fun onScrollChangedEvent(
            template: String,
            trackingData: TrackingData?,
            analytics: Analytics?,
            templatePosition: Int,
            position: Int
    ) {
        if (template == "SUBSCRIPTION_STICKY_VIEW_ITEM") {
            AnalyticsHandler.send(
                    AnalyticsTrigger.HomeScreenStandaloneSubscriptionScrolled,
                    AnalyticsProps().apply {
                        setEventPosition(position)
                        setCategoryKey(trackingData?.eventCategory)
                    }
            )
        }
        analytics?.let {
            sendAnalyticsData(it, ActionType.SCROLLED)
        }
    }

    override fun onSpotLightItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it, bodyDataItem.trackingData, true,templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Block impressions use the config's block view trigger and the same block-over-row precedence
     * as clicks.
     */
    override fun onBlockViewed(data: TrackingData?, rowTrackingData: TrackingData?, templatePosition: Int, position: Int, analytics: Analytics?) {
        filterBlockTrackingData(
            blockTrackingData = data,
            rowTrackingData = rowTrackingData,
            discoveryItemsAnalyticsTriggers.blockViewTrigger,
            templatePosition,
            position
        )
        analytics?.let { sendAnalyticsData(analytics = it, ActionType.VIEWED) }
    }

    /** The reviews block's view-more row: all the category's reviews, from their first page. */
    override fun onReviewsViewMoreItemClick(view: View) {
        // Nothing starts when the context is null.
        context?.startActivity(Intent(context, LuminosityReviewsActivity::class.java).putExtra(NavigationUtil.KEY_DATA, AllReviewsActivityModel(categoryKey, ArrayList())))
    }


    /**
     * Central tap dispatcher: the action type picks a destination, and ALL_SERVICES and types
     * without a branch open nothing. After the when, whether or not anything opened, a block click
     * is reported when trackBlockClick is true. That report uses the tap action's tracking data
     * first and rowTrackingData as fallback, with rowIndex and eachItemIndex as the default
     * position. itemType and analytics are read only by the CATEGORY_LIST branch.
     */
    fun onTapAction(
        tapAction: TapAction,
        rowTrackingData: TrackingData?,
        trackBlockClick: Boolean,
        rowIndex: Int,
        eachItemIndex: Int,
        itemType: String? = null,
        analytics: Analytics? = null
    ) {

        when (tapAction.type) {
            TapActionType.CATEGORY -> {
                // Passes the nullable context and category key on with the config's source screen
                // name, unlike OPEN_PAGE below, which requires a context.
                AppUtils.openPage(context, tapAction.data?.categoryKey, discoveryItemsAnalyticsTriggers.sourceScreenName)
            }
            TapActionType.OPEN_PAGE -> {
                // Requires a non-null context, since !! throws otherwise. It passes the action's
                // category key and page id along with the handler's own category key.
                NavigationUtil.openPageDetailActivity(
                    context!!,
                    tapAction.data?.categoryKey,
                    discoveryItemsAnalyticsTriggers.sourceScreenName, categoryKey,
                    PageRenderType.PAGE_DETAIL, tapAction.data?.pageId
                )
            }
            TapActionType.CATEGORY_LIST -> {
                // The title falls back to the localized select-a-service string when the action
                // has none.
                val modalTitle =
                    tapAction.data?.title ?: ToastMessenger.getInstance().getString(StringResources.select_a_service)
                val source = itemType?: discoveryItemsAnalyticsTriggers.sourceScreenName
                // Requires a non-null activity. The last argument prefers the row's event value
                // and otherwise uses value2 of the analytics' common value; of the callers here,
                // only the footer click passes analytics.
                NavigationUtil.startViewAllCategoriesActivity(
                    activity!!,
                    tapAction.data?.categoryKeys,
                    modalTitle,
                    source,
                    discoveryItemsAnalyticsTriggers.screenVersion,
                    rowTrackingData?.eventValue ?: analytics?.common?.value?.value2,
                )
            }
            TapActionType.ALL_SERVICES -> {
                moveToL2Screen()
            }
            TapActionType.LEARN_MORE -> {
                // Builds a two-entry read-more list. The first entry is flagged true and has only
                // the title; the second is flagged false and has the title and bullets. Both are
                // built even when the action has no data, with a null title and null bullets.
                val moreDetails = tapAction.data
                val readMoreList = ArrayList<ReadMoreDisplayModel>()
                readMoreList.add(ReadMoreDisplayModel(true, moreDetails?.title))
                readMoreList.add(
                    ReadMoreDisplayModel(
                        false,
                        moreDetails?.title,
                        moreDetails?.bullets
                    )
                )
                (context ?: activity)?.let { it.startActivity(Intent(it, ReadMoreActivity::class.java).putExtra("data", ReadMoreActivityModel(readMoreList))) }
            }
            // The run is labelled so that return@subscription leaves only this branch. The
            // block-click tracking after the when still runs when the tab is opened.
            TapActionType.SUBSCRIPTION_WEBVIEW -> run subscription@{
                // Switch to the subscription tab when the bottom navigation has one
                bottomNavigationListener?.let { listener ->
                    BottomNavigationManager.getTabsMap()?.let { tabListMap ->
                        tabListMap[BottomNavigationTab.SUBSCRIPTION.id]?.let {
                            // The tab's presence is checked by its id in the tab map, but it is
                            // opened by the enum ordinal.
                            listener.openNavigationFragment(BottomNavigationTab.SUBSCRIPTION.ordinal)
                            return@subscription
                        }
                    }
                }
                // Reached when there is no listener, no tab map or no subscription tab. The
                // category key is required here, since !! throws on null. The URL is built from
                // the device id, the category key, the current city key and fixed home-screen
                // arguments.
                val subscriptionsUrl = AppUrls.subscriptionsUrl(
                    AppUtil.getAndroidId(activity),
                    tapAction.data?.categoryKey!!,
                    LocationUtilImpl.cityKey,
                    "",
                    "home",
                    true,
                    null,
                    ""
                )

                // The request carries the same URL and category key, with vouchers off, payments
                // on, a zero amount and the homescreen subscription source.
                val request = SubscriptionActivityRequestModel(
                    url = subscriptionsUrl,
                    subscriptionType = tapAction.data?.subscriptionType,
                    categoryKey = tapAction.data?.categoryKey,
                    questionTag = null,
                    voucherDetails = null,
                    selectedSkuDetails = null,
                    isVoucherEnabled = false,
                    isPaymentsEnabled = true,
                    amount = 0.0,
                    scrollToTemplate = "",
                    source = SubscriptionSource.homescreen.name
                )

                // Requires a non-null activity; 103 is the request code passed with the launch.
                ActivityNavigator.openSubscription(
                        activity = activity!!,
                        subscriptionActivityRequestModel = request,
                        requestCode = 103
                )
            }
            TapActionType.URL_WEBVIEW -> {
                // The homescreen key is passed in two argument positions. Both the activity and
                // the URL may be null here.
                AppUtil.openUrl(
                        activity,
                        tapAction.data?.url,
                        UcWebViewActivityIntentConstants.homescreenKey,
                        null,
                        UcWebViewActivityIntentConstants.homescreenKey
                )
            }
            TapActionType.START_QNA -> {
                val question = tapAction.data?.question
                // A present section key is wrapped as deeplinkParams containing sectionId; without
                // one, null params are passed.
                val deepLinkParams = question?.questionData?.sectionKey?.let {
                    bundleOf(
                            "deeplinkParams" to bundleOf("sectionId" to it)
                    )
                }
                // Requires a non-null activity and category key.
                AppUtils.launchCustomerRequest(
                    activity!!,
                    tapAction.data?.categoryKey!!, deepLinkParams
                )
            }
            TapActionType.REFER_AND_EARN -> {
                // Logged-in users go straight to invite-and-refer. Otherwise login is shown as a
                // bottom sheet with the "refer" page source. The invite screen opens only after a
                // successful login, through the weak activity reference, so nothing opens if that
                // activity is gone. A skipped login does nothing.
                if (LoginUtilImpl.isUserLoggedIn()) {
                    NavigationUtil.startInviteAndReferActivity(context!!)
                } else {
                    val loginBundleModel = LoginHelperModel(null, false, false, false, false, true)
                    // The context is cast to FragmentActivity, so this branch throws when the
                    // context is null or is not a FragmentActivity.
                    NavigationUtil.startLoginV2(
                        WeakReference(context as FragmentActivity),
                        "refer",
                        object : LoginCompletionCallback {
                            override fun onLoginSuccess(
                                activityRef: WeakReference<FragmentActivity>,
                                pageSource: String,
                                bundle: Bundle?
                            ) {
                                activityRef.get()?.let {
                                    NavigationUtil.startInviteAndReferActivity(it)
                                }
                            }

                            override fun onLoginSkipped(
                                activity: WeakReference<FragmentActivity>,
                                pageSource: String
                            ) {

                            }
                        },
                        1000,
                        PresentationStyle.BottomSheet,
                        loginBundleModel
                    )
                }
            }

            TapActionType.SCRATCH_CARD -> {
                val scratchCardInfo = tapAction.data?.scratchCardInfo
                // Opens only when both the scratch card info and the activity exist. The activity
                // fills two parameters, and the tap action's own tracking data goes to the dialog.
                if (scratchCardInfo != null && activity != null) CrossSellingScratchCardDialog(activity, activity, scratchCardInfo, tapAction.trackingData, null).show()
            }
            TapActionType.MANAGE_BOOKING -> {
                // Only the two scheduled-booking routes launch anything. A null route or any other
                // route opens nothing, but still counts as a block click when tracking is on.
                if (tapAction.data?.route != null) {
                    tapAction.data?.let { data ->
                        when (data.route) {
                            // Both routes launch a React Native screen with the user id (empty
                            // when logged out), the city key and the country id. The manage route
                            // also adds the action id as optInId, and both require a non-null
                            // activity.
                            RouteType.SCHEDULED_BOOKINGS -> {
                                val bundle = Bundle().apply {
                                        putString(
                                        "screenSource",
                                        ActivityScreenSource.HOMESCREEN.value
                                    ) }
                                ReactNativeLauncher.launchScreen(
                                    activity!!,
                                    ScreenName.SCHEDULED_BOOKINGS.value,
                                    LoginUtilImpl.getUserId() ?: "",
                                    LocationUtilImpl.cityKey,
                                    LocationUtilImpl.countryId,
                                    bundle
                                )
                            }
                            RouteType.MANAGE_SCHEDULED_BOOKINGS -> {
                                val bundle = Bundle().apply {
                                    putString(
                                        "optInId",
                                        tapAction.data?.id
                                    )
                                    putString(
                                        "screenSource",
                                        ActivityScreenSource.HOMESCREEN.value
                                    )
                                }
                                ReactNativeLauncher.launchScreen(
                                    activity!!,
                                    ScreenName.MANAGE_SCHEDULED_BOOKINGS.value,
                                    LoginUtilImpl.getUserId() ?: "",
                                    LocationUtilImpl.cityKey,
                                    LocationUtilImpl.countryId,
                                    bundle
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            TapActionType.SERVICE_ITEM -> {
                val qnaParams = tapAction.data?.question
                val qnaSectionKey = qnaParams?.questionData?.sectionKey
                val packageId = tapAction.data?.itemKey
                // packageId is always put, even when null, and deeplinkParams is added only when
                // the question has a section key. For example, itemKey "p1" with section "s2"
                // gives packageId=p1 and deeplinkParams={sectionId=s2}.
                val launchBundle = if (qnaSectionKey != null) {
                    bundleOf(
                        "deeplinkParams" to bundleOf("sectionId" to qnaSectionKey),
                        "packageId" to packageId
                    )
                } else {
                    bundleOf("packageId" to packageId)
                }

                // Requires a non-null activity and category key.
                AppUtils.launchCustomerRequest(
                    activity!!,
                    tapAction.data?.categoryKey!!, launchBundle
                )
            }
            TapActionType.OPEN_STATIC_PAGE -> {
                // Latitude and longitude are put as strings produced by toString, so the screen
                // receives text, not numbers.
                val launchBundle = Bundle().apply {
                    putString("pageId", tapAction.data?.pageId)
                    putString("categoryKey", tapAction.data?.categoryKey)
                    putString("lat", LocationUtilImpl.lat.toString())
                    putString("long", LocationUtilImpl.long.toString())
                    putString("cityKey", LocationUtilImpl.cityKey)
                    putString("placeId", LocationUtilImpl.placeId)
                }
                // Launched for a result with request code 109, and requires a non-null activity.
                ReactNativeLauncher.launchScreenForResult(
                    activity!!,
                    ScreenName.STATIC_PAGE.value,
                    LoginUtilImpl.getUserId() ?: "",
                    LocationUtilImpl.cityKey,
                    LocationUtilImpl.countryId,
                    launchBundle,
                    109
                )
            }
            else -> {
            }
        }
        // Callers that pass false send no block-click event, whatever the action type.
        if (trackBlockClick) {
            filterBlockTrackingData(
                blockTrackingData = tapAction.trackingData,
                rowTrackingData = rowTrackingData,
                discoveryItemsAnalyticsTriggers.blockClickTrigger,
                rowIndex,
                eachItemIndex
            )
        }
    }

    /**
     * Rebooking skips onTapAction, so no block-click event is sent. It starts request creation
     * directly with the organic selection type and the provider id. Nothing happens without a
     * context, and the tap action's category key is required, since !! throws when it is missing.
     * The rebook event and the click analytics follow the navigation.
     */
    override fun onRebookProfessionalItemClick(view: View, bodyDataItem: BodyDataItem, rowIndex: Int, eachItemIndex: Int) {
        context?.run {
            val providerData = bodyDataItem.provider
            val tapAction = bodyDataItem.tapAction
            NavigationUtil.startCreateRequestActivity(this, tapAction?.data?.categoryKey!!, bodyDataItem.id, ServiceSelectionHelpers.ServiceSelectionType.Organic.name, providerData?.providerId)
            AnalyticsHandler.send(
                    AnalyticsTrigger.InitiateRebookHomescreenButton,
                    AnalyticsProps.create()
                            .setEventPosition(eachItemIndex)
                            .setCustomerId(LoginUtilImpl.getUserId())
                            .setProviderId(providerData?.providerId)
                            .setCategoryKey(bodyDataItem.tapAction?.data?.categoryKey)
            )
            bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED)}
        }
    }

    /**
     * Same flow as gift cards, with "top_picks" as the item type.
     */
    override fun onTopPicksItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.displayData?.tapAction?.let {
            onTapAction(it,
                bodyDataItem.displayData?.trackingData,true, templatePosition, position,
                "top_picks")
        }
        bodyDataItem.displayData?.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
            ?: bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Everything but the final analytics runs only when a tap action exists. Session recording
     * starts before navigation, and navigation skips block-click tracking. The clicked event uses
     * the tracking event value, or the subscription type when that value is missing. The CTA's
     * analytics are sent even without a tap action.
     */
    override fun onOldSubscriptionCtaClicked(view: View, oldSubcriptionCtaItem: OldSubscriptionCtaItem) {
        oldSubcriptionCtaItem.tapAction?.let {
            UserExperiorAnalytics.startRecording()
            onTapAction(it, null,false, 0, 0)
            val eventValue = (oldSubcriptionCtaItem.tapAction?.trackingData?.eventValue)?:(oldSubcriptionCtaItem.tapAction?.data?.subscriptionType)

            AnalyticsHandler.send(
                AnalyticsTrigger.HomeScreenStandaloneSubscriptionClicked,
                AnalyticsProps().setEventValue(eventValue)
            )
        }
        oldSubcriptionCtaItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    override fun onSearchV2SearchItemClick(view: View, bodyDataItem: BodyDataItem, templatePosition: Int, position: Int) {
        bodyDataItem.tapAction?.let {
            onTapAction(it,bodyDataItem.trackingData,true,templatePosition, position)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
        // Runs after navigation and analytics, and saves the item as a recent search. Saving
        // requires a non-null title and tap action, since !! throws otherwise.
        storeBodyDataItemAndTapActionInMemory(bodyDataItem)
    }

 fun onSearchV2RecentSearchItemClick(view: View, tapAction: TapAction, analytics: Analytics?, templatePosition: Int, position: Int) {
        // Recent-search taps replay the given tap action without block-click tracking, so the view
        // and indices are not read.
        onTapAction(tapAction, null,false, 0, 0)
        analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    fun onSearchV2SectionGridCarouselItemClick(bodyDataItem: BodyDataItem) {
        bodyDataItem.tapAction?.let {
            // Grid carousel items track block clicks with positions 0 and 0, so a missing event
            // position is reported as "0;0".
            onTapAction(it, bodyDataItem.trackingData, true, 0, 0)
        }
        bodyDataItem.analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED) }
    }

    /**
     * Returns null for null input. Otherwise every action entry and the common block get the page
     * "recent". The per-action pages are set on the input's actions map itself before the copy is
     * built.
     */
    private fun replaceWithRecentSearchesAnalyticsData(analytics : Analytics?): Analytics? {
        val finalizedAnalytics = analytics?.let {
            val actions = analytics.actions
            actions.keys.forEach {
                actions[it] = actions[it]!!.copy(page = "recent")
            }
            analytics.copy(
                actions = actions,
                common = analytics.common?.copy(
                    page = "recent"
                )
            )
        }
        return finalizedAnalytics
    }

    private fun storeBodyDataItemAndTapActionInMemory(bodyDataItem: BodyDataItem) {
        // Builds a search entity from the current city key, the item's image, shape, title and
        // subtitles, its tap action and the recent-page analytics.
        val updatedAnalytics = replaceWithRecentSearchesAnalyticsData(bodyDataItem.analytics)

        SearchRepository.insertItem(
            SearchEntity(
                0L,
                cityKey = LocationUtilImpl.cityKey,
                image = bodyDataItem.image,
                imageShape = bodyDataItem.imageShape,
                title = bodyDataItem.title!!,
                subtitles = bodyDataItem.subtitles,
                tapAction = bodyDataItem.tapAction!!,
                analytics = updatedAnalytics
            )
        )
    }

    /**
     * Sends through DefaultAnalyticsSender rather than AnalyticsHandler, with a fixed "click"
     * trigger source and the config's screen name as the page. No indices are passed, so a missing
     * position becomes "NA" instead of being built from indices as in block tracking.
     */
    fun onDiscoveryTabClickedEvent(trackingData: TrackingData?, analytics: Analytics?) {
        val eventSection = trackingData?.eventSection ?: "NA"
        val eventPosition = trackingData?.eventPosition ?: "NA"
        val eventValue = trackingData?.eventValue ?: "NA"
        DefaultAnalyticsSender.dispatchProps(AnalyticsTrigger.DiscoveryTabClicked, AnalyticsProps.create().apply {
            setEventPage(discoveryItemsAnalyticsTriggers.sourceScreenName)
            setEventSection(eventSection)
            setEventPositionValue(eventPosition)
            setEventValue(eventValue)
            setTriggerSource("click")
        })

        analytics?.let { sendAnalyticsData(analytics = it, ActionType.CLICKED)}
    }

    fun sendAnalyticsData(analytics: Analytics, actionType: ActionType) {
        // Sends one generic event only when the actions map has a key equal to the lowercased
        // action type; for example, CLICKED looks up "clicked". Without that key nothing is sent.
        if(analytics.actions.containsKey(actionType.name.lowercase())) {
            val action = analytics.actions[actionType.name.lowercase()]
            val common = analytics.common

            // Also skips a key that is present but mapped to null.
            action?.let {
                // Each field comes from the action entry and falls back to common, and later to an
                // empty string or 0, so no field is sent as null. The action field is the
                // lowercased type, not a stored value.
                val name = it.name ?: common?.name
                val type = it.type ?: common?.type
                val action = actionType.name.lowercase()
                val section = it.section ?: common?.section
                val page = it.page ?: common?.page
                val templatePosition = it.templatePosition ?: common?.templatePosition
                val itemPosition = it.itemPosition ?: common?.itemPosition
                val value = it.value ?: common?.value
                val customerId = LoginUtilImpl.getUserId() ?: "NA"
                val categoryKey = it.category_key ?: common?.category_key

                AnalyticsHandler.send(AnalyticsTrigger.AnalyticsEvent, AnalyticsProps.create().apply {
                    setEventName(name ?: "")
                    setEventType(type ?: "")
                    setEventAction(action)
                    setEventSection(section ?: "")
                    setEventPage(page ?: "")
                    // Positions are converted with toInt; when neither the action nor common has
                    // one, 0 is sent.
                    setEventTemplatePosition(templatePosition?.toInt() ?: 0)
                    setEventItemPosition(itemPosition?.toInt() ?: 0)
                    setCategoryKey(categoryKey ?: "")
                    setCustomerId(customerId)
                    setRequestId("")
                    // All three key/value pairs come from one value object, so an action-level
                    // value replaces common's whole value rather than merging pair by pair.
                    setEventKey1(value?.key1 ?: "", value?.value1 ?: "")
                    setEventKey2(value?.key2 ?: "", value?.value2 ?: "")
                    setEventKey3(value?.key3 ?: "", value?.value3 ?: "")
                    // The remaining request, provider, question and payload fields are always sent
                    // as empty strings.
                    setProviderId("")
                    setRequestId("")
                    setLeadId("")
                    setQuestionTag("")
                    setAnswerTag("")
                    setCategoryQuestionsId("")
                    setLatenceMs("")
                    setPayload("")
                    setUrl("")
                })
            }
        }
    }

}
