/*
 * Loads a page or category description through PageDetailViewModel and shows its templates in a
 * grid RecyclerView, with a toolbar, an optional bottom call-to-action and a question sub-screen
 * fragment. onCreate inflates the bindings, hides the appbar, attaches the state observer and only
 * then asks the view model to load using pageDetailActivityModel. A Success state either sends the
 * user to another screen and finishes, or builds the click handler, adapter and grid layout
 * manager in that order and sends load analytics. Collective-question pricing runs as a countdown:
 * updateTotalItemsPrice counts the pricing questions into count, each question reports back
 * through setQuestionItemsPriceList, and the report that brings count to zero updates the CTA.
 * totalPrice, count and fragmentNextPressed are shared across these callbacks, and one muted
 * ExoPlayer is created on demand and released in onDestroy.
 */
package com.welbevia.welbevia.core.luminosity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.analytics_client.ucanalytics.AnalyticsContext
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.ListScrollListener
import com.welbevia.welbevia.UcGridLayoutManager
import com.welbevia.welbevia.core.AnimResources
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.StringResources
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.app_init.wrappers.PerformanceWrapper
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.AppUtil
import com.welbevia.welbevia.core.common.util.AppUtils
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ActivityCategoryLandingPageBinding
import com.welbevia.welbevia.core.databinding.ToolbarHeaderBinding
import com.welbevia.welbevia.core.homescreen.DiscoveryItemsClickHandlerImpl
import com.welbevia.welbevia.core.homescreen.HomeScreenTrackingConfig
import com.welbevia.welbevia.core.homescreen.adapters.DiscoveryBaseItemsAdapter
import com.welbevia.welbevia.core.homescreen.models.HomeScreenListItem
import com.welbevia.welbevia.core.homescreen.postoffice.response.FirstQuestionItem
import com.welbevia.welbevia.core.luminosity.viewholders.CategoryLandingPageHeaderStoriesViewHolder
import com.welbevia.welbevia.core.luminosity.viewholders.CollectiveQuestionViewHolder
import com.welbevia.welbevia.service_selection.fragments.collective.CollectionQuestionBottomSheet
import com.welbevia.welbevia.ucshared.ConfigUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.common.PageTraceName
import com.welbevia.welbevia.ucshared.common.UcPerfEventsTrackerWrapper
import com.welbevia.welbevia.ucshared.extras.ActionType
import com.welbevia.welbevia.ucshared.extras.Analytics
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCollectionModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.navigator.Navigator
import extras.UcColor

class PageDetailActivity : UcBaseActivity(), HomeScreenTrackingConfig, CategoryLandingPageHeaderStoriesViewHolder.HeaderStoriesCallback, CollectiveQuestionViewHolder.CollectiveQuestionListener, CollectionQuestionBottomSheet.QuestionActionListener, QuestionDynamicPricingModel.PriceListener {

    /**
     * Used as the trigger source in question analytics and passed to the question sub-screen as
     * its source.
     */
    private val SOURCE_LUMINOSITY = "luminosity"
    /**
     * Running sum of all prices reported by pricing questions; updateTotalItemsPrice resets it to
     * 0 and setQuestionItemsPriceList adds to it.
     */
    private var totalPrice = 0
    private lateinit var discoveryItemsClickHandler: DiscoveryItemsClickHandlerImpl
    /**
     * Read by almost every method here; being lateinit, any read before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageDetailActivityModel: PageDetailActivityModel
    private lateinit var activityCategoryLandingPageBinding: ActivityCategoryLandingPageBinding
    private lateinit var toolbarBinding: ToolbarHeaderBinding
    /**
     * Serves as both the fragment tag and the back-stack name, so onAdapterItemClicked and
     * onBackPressed can find the open sub-screen.
     */
    private val FRAGMENT_SUBSCREEN = "subscreen"
    /**
     * Set by onFragmentAction; proceedToQnaForCollectionQuestion clears it when it launches the
     * request, so one Next press launches at most one request.
     */
    private var fragmentNextPressed = false
    /**
     * Stays null until the first Success state, so the lifecycle loops use safe calls, while the
     * span lookup assumes it is already set.
     */
    private var discoveryBaseItemsAdapter: DiscoveryBaseItemsAdapter? = null
    /**
     * Lazy, so ViewModelProvider is first called from attachObservers, which runs after
     * super.onCreate.
     */
    private val viewModel: PageDetailViewModel by lazy { ViewModelProvider(this).get(PageDetailViewModel::class.java) }
    /**
     * Reassigned by setRateCardUrl on every Success and handed out through getRateCardUrl.
     */
    var collectiveRateCardUrl: String? = null
    private var categoryQuestionsId: String? = null
    /**
     * Number of pricing questions whose price callback has not arrived yet;
     * setQuestionItemsPriceList acts only when it returns to 0.
     */
    private var count: Int = 0
    /**
     * Null until getPlayer first runs; onDestroy releases it if it was ever created.
     */
    var exoPlayer: SimpleExoPlayer? = null

    fun getTriggerSource(): String = "NA"

    override val sourceScreenName: String get() = "luminosity"

    override fun getCategoryKey(): String? = pageDetailActivityModel.categoryKey

    override fun getCategoryQuestionsId(): String? = categoryQuestionsId

    override val screenVersion: String get() = ""

    override fun getRateCardUrl(): String? = collectiveRateCardUrl

    // Page detail pages are tracked by their page key, everything else by the category key
    fun getPageEventIdentifier(): String? {
        return when (pageDetailActivityModel.pageRenderType) {
            PageRenderType.PAGE_DETAIL -> pageDetailActivityModel.pageId
            else -> pageDetailActivityModel.categoryKey
        }
    }

    /**
     * Creates the player on the first call and returns that same instance on every later call, so
     * all callers share one player. Volume is set to 0, so playback is silent unless a caller
     * raises it.
     */
    override fun getPlayer(): SimpleExoPlayer {
        return if (exoPlayer == null) {
            val bandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(this, videoTrackSelectionFactory)
            exoPlayer = SimpleExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .build()
            exoPlayer?.volume = 0F
            exoPlayer!!
        } else {
            exoPlayer!!
        }
    }

    /**
     * Sum of every vertical scroll delta since initToolbar attached its listener; scrolling down
     * 300px and then up 100px leaves it at 200.
     */
    var verticalScrollTotal: Int = 0

    private fun getToolbarOnScrollHeight(templates: List<HomeScreenListItem>) : Int {
        // Only a first template of HeaderStories counts as a header that pins the toolbar after
        // 480dp of scrolling. The -1 is never compared, because the scroll check runs only when a
        // header is present.
        return if (isHeaderPresent(templates) && templates[0] is HomeScreenListItem.HeaderStories) {
            AppUtil.dpToPx(480)
        } else {
            -1
        }
    }

    /**
     * Without a header, the appbar is shown for good and the list is padded down by the action bar
     * height. With a header, the listener keeps toggling the appbar as the scroll total crosses
     * scrollHeight.
     */
    private fun initToolbar(headerPresent: Boolean, scrollHeight: Int, title: String?) {
        setToolbar(toolbarBinding.toolbar)
        toolbarBinding.headerText.text = title
        if (!headerPresent) {
            findViewById<View>(ViewIds.appbar).visibility = View.VISIBLE
            activityCategoryLandingPageBinding.recyclerView.setPadding(0, AppUtil.getActionBarHeight(this), 0, 0)
        }
        activityCategoryLandingPageBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                verticalScrollTotal += dy
                if (headerPresent) {
                    // If dpToPx(480) gives 1440, the appbar appears once the total reaches 1440px
                    // and hides again after the user scrolls back above that point.
                    if (verticalScrollTotal >= scrollHeight) {
                        findViewById<View>(ViewIds.appbar).visibility = View.VISIBLE
                    } else {
                        findViewById<View>(ViewIds.appbar).visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun initViews() {
        // The appbar starts hidden; initToolbar or the question sub-screen make it visible later.
        findViewById<View>(ViewIds.appbar).visibility = View.GONE
    }

    /**
     * The empty-list check comes first, so templates[0] is never read from an empty list.
     */
    private fun isHeaderPresent(templates: List<HomeScreenListItem>) : Boolean {
        return if (templates.isNotEmpty()) {
            templates[0] is HomeScreenListItem.HeaderStories
        } else {
            false
        }
    }

    /**
     * Observed with this activity as the lifecycle owner, so updates arrive only while it is
     * active; each state sets the progress bar, and only Success builds the list.
     */
    private fun attachObservers() {
        viewModel.getState().observe(this) { viewState ->
            when(viewState) {
                is PageDetailViewModel.ViewState.Success -> {
                    activityCategoryLandingPageBinding.progressBar.visibility = View.GONE
                    UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.TRANSFORM)
                    // The explicit == false means a null flag does not redirect. Only a category
                    // page that is switched off skips straight to the create-request screen and
                    // closes this one, and it needs categoryKey to be non-null.
                    if (viewState.isLuminosityEnabled == false && pageDetailActivityModel.pageRenderType == PageRenderType.CATEGORY_DETAIL) {
                        NavigationUtil.startCreateRequestActivity(
                            this,
                            pageDetailActivityModel.categoryKey!!,
                            sourceCategoryKey = pageDetailActivityModel.sourceCategoryKey
                        )
                        finish()
                    } else if (ConfigUtil.getInstance()
                            .isEnabledForKeyPair(LocationUtilImpl.cityKey, viewState.resolvedCategoryKey)
                    ) {
                        AppUtils.launchCustomerRequest(this, viewState.resolvedCategoryKey, null)
                        finish()
                    } else {
                        // Built first, because the adapter takes it and the CTA analytics,
                        // header-story callbacks and sendLuminosityLoadedEvent all use this
                        // lateinit field.
                        discoveryItemsClickHandler = DiscoveryItemsClickHandlerImpl(
                            this,
                            this,
                            this,
                            pageDetailActivityModel.categoryKey,
                            viewState.categoryQuestionsId,
                            viewState.subscriberAnimationDetail
                        )
                        UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.BIND)
                        discoveryBaseItemsAdapter = DiscoveryBaseItemsAdapter(
                            discoveryItemsClickHandler,
                            this,
                            this
                        )
                        // Span sizes are this count divided by each template's column count; with
                        // 12 and a grid of 3 columns, each grid item takes 4 spans, so three fill
                        // a row.
                        val columnCount = viewModel.discoveryTemplateUtils.getColumnsLcm()
                        activityCategoryLandingPageBinding.run {
                            recyclerView.layoutManager =
                                UcGridLayoutManager(activity!!, PageDetailPerfListener(), columnCount).apply {
                                    spanSizeLookup = PageDetailSpanSizeLookup(this@PageDetailActivity, columnCount)
                                }
                            recyclerView.adapter = discoveryBaseItemsAdapter
                        }
                        discoveryBaseItemsAdapter!!.submitList(viewState.templates)
                        // With a CTA, the bar is styled from the server colours, sends VIEWED once
                        // per Success and CLICKED on each tap; without one, the bar is hidden.
                        if (viewState.nextCta != null) {
                            activityCategoryLandingPageBinding.containerLayout.visibility = View.VISIBLE
                            activityCategoryLandingPageBinding.uncategorizedFrameLayout.setBackgroundColor(
                                UcColor.parseColor(viewState.nextCta.bg_color)
                            )
                            activityCategoryLandingPageBinding.uncategorizedFrameLayout.setStrokeColor(
                                UcColor.parseColor(viewState.nextCta.border_color),
                                AppUtil.dpToPx(1).toFloat()
                            )
                            activityCategoryLandingPageBinding.actionButtonText.text = viewState.nextCta.text?.text
                            activityCategoryLandingPageBinding.actionButtonText.setTextColor(
                                UcColor.parseColor(viewState.nextCta.text?.textColor)
                            )
                            viewState.nextCta.analytics?.let {
                                discoveryItemsClickHandler.sendAnalyticsData(it, ActionType.VIEWED)
                            }
                            activityCategoryLandingPageBinding.containerLayout.setOnClickListener {
                                discoveryItemsClickHandler.onTapAction(viewState.nextCta.tapAction, null, false, 0, 0)
                                viewState.nextCta.analytics?.let {
                                    discoveryItemsClickHandler.sendAnalyticsData(it, ActionType.CLICKED)
                                }
                            }
                        } else {
                            activityCategoryLandingPageBinding.containerLayout.visibility = View.GONE
                        }
                        // Runs after the list is submitted, but reads header presence from the
                        // same templates, so the toolbar mode matches what the list shows.
                        initToolbar(isHeaderPresent(viewState.templates), getToolbarOnScrollHeight(viewState.templates), viewState.categoryDisplayName)
                        setRateCardUrl(viewState.templates)
                        // Stored before sendLuminosityLoadedEvent, which reads this field for the
                        // loaded event.
                        categoryQuestionsId = viewState.categoryQuestionsId
                        sendLuminosityLoadedEvent(viewState.analyticsList)
                    }
                }
                is PageDetailViewModel.ViewState.ErrorState -> {
                    activityCategoryLandingPageBinding.progressBar.visibility = View.GONE
                    // On error the spinner stops and a toast appears; any list already shown stays
                    // as it was.
                    Toast.makeText(this, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show()
                }
                is PageDetailViewModel.ViewState.LoadingState -> {
                    activityCategoryLandingPageBinding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    override val blockClickTrigger: AnalyticsTrigger get() = AnalyticsTrigger.LuminosityBlockClicked

    override val blockViewTrigger: AnalyticsTrigger get() = AnalyticsTrigger.LuminosityBlockViewed

    override fun onCreate(savedInstanceState: Bundle?) {
        // Screen tracking and the INIT trace start before super.onCreate, so the trace also covers
        // base-class setup.
        ScreenTracker.setCurrentScreen(AnalyticsContext.LUMINOSITY)
        UcPerfEventsTrackerWrapper.startPageTrace(PageTraceName.INIT)
        // Passing null instead of savedInstanceState makes the framework skip restoring saved
        // state, including fragments, so the page always rebuilds from a fresh load.
        super.onCreate(null)
        activityCategoryLandingPageBinding = ActivityCategoryLandingPageBinding.inflate(layoutInflater)
        // With attachToParent set to true, the toolbar is added into the appbar container found in
        // the activity layout.
        toolbarBinding = ToolbarHeaderBinding.inflate(layoutInflater, activityCategoryLandingPageBinding.root.findViewById(ViewIds.appbar), true)
        setContentView(activityCategoryLandingPageBinding.root)
        Navigator.bind(this)
        initViews()
        // The observer is attached before loadPageDetails is called, and the INIT trace stops just
        // before the load begins.
        attachObservers()
        UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.INIT)
        viewModel.loadPageDetails(pageDetailActivityModel)
    }

    override fun onResume() {
        super.onResume()
        // findViewHolderForAdapterPosition returns null for positions not laid out, so only
        // on-screen holders that implement StoryControls resume.
        discoveryBaseItemsAdapter?.run {
            for (i in 0 until itemCount) {
                (activityCategoryLandingPageBinding.recyclerView.findViewHolderForAdapterPosition(i) as? StoryControls)?.resumeStory()
            }
        }
        UserExperiorAnalytics.trackScreen("luminosity")
    }

    override fun onPause() {
        super.onPause()
        discoveryBaseItemsAdapter?.run {
            for (i in 0 until itemCount) {
                (activityCategoryLandingPageBinding.recyclerView.findViewHolderForAdapterPosition(i) as? StoryControls)?.pauseStory()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs only if getPlayer was ever called; otherwise exoPlayer is still null and nothing is
        // released.
        exoPlayer?.release()
    }

    /**
     * Story events use getPageEventIdentifier, so page-detail screens report the page id and
     * category screens report the category key.
     */
    override fun sendLoadEvent(storiesCount: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.StoriesLoaded, AnalyticsProps.create().setEventValueInt(storiesCount)
                .setCategoryKey(getPageEventIdentifier())
                .setCategoryQuestionsId(categoryQuestionsId)
        )
    }

    override fun sendForwardStoryEvent(storyNumber: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.ForwardSwipeStories, AnalyticsProps.create().setEventValueInt(storyNumber)
                .setCategoryKey(getPageEventIdentifier())
        )
    }

    override fun sendPreviousStoryEvent(storyNumber: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.BackwardSwipeStories, AnalyticsProps.create().setEventValueInt(storyNumber)
                .setCategoryKey(getPageEventIdentifier())
        )
    }

    override fun onHeaderStoryItemClicked(analytics: Analytics) {
        discoveryItemsClickHandler.sendAnalyticsData(analytics, ActionType.CLICKED)
    }

    override fun onHeaderStoryItemViewed(analytics: Analytics) {
        discoveryItemsClickHandler.sendAnalyticsData(analytics, ActionType.VIEWED)
    }

    /**
     * Acts only on category pages and ignores a null model. It shows the container and appbar, and
     * adds the sub-screen only when none is attached, so repeated taps do not stack copies.
     */
    override fun onAdapterItemClicked(questionCollectionItemModel: QuestionBaseModel?) {
        questionCollectionItemModel?.let {
            if (pageDetailActivityModel.pageRenderType == PageRenderType.CATEGORY_DETAIL) {
                AnalyticsHandler.send(
                    AnalyticsTrigger.CollectiveQuestionInterimQnaClicked, AnalyticsProps
                        .create().setTriggerSource(SOURCE_LUMINOSITY)
                        .setEventValue(it.questionTag)
                        .setEventSection("NA")
                        .setCustomerId(LoginUtilImpl.getUserId())
                        .setLocalityKey(LocationUtilImpl.locationKey)
                        .setCategoryKey(getCategoryKey())
                )
                activityCategoryLandingPageBinding.frameLayout.visibility = View.VISIBLE
                var fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_SUBSCREEN)
                if (fragment == null || fragment.isDetached) {
                    findViewById<View>(ViewIds.appbar).visibility = View.VISIBLE
                    // commitAllowingStateLoss lets the transaction go through even after state is
                    // saved, at the risk of it not being restored.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(AnimResources.slide_in_right, AnimResources.slide_out_right,
                            AnimResources.slide_out_right, AnimResources.slide_out_right)
                        .replace(ViewIds.fragment_container,
                            CollectionQuestionBottomSheet.newInstance(it, SOURCE_LUMINOSITY, getCategoryKey()!!),
                            FRAGMENT_SUBSCREEN)
                        .addToBackStack(FRAGMENT_SUBSCREEN)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Re-wires the callback on every attach, including when the framework re-attaches a sheet, so
     * its actions always reach this activity.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is CollectionQuestionBottomSheet) {
            fragment.setCallback(this)
        }
    }

    /**
     * Stores the Next flag for the pricing flow, tells on-screen collective question holders to
     * refresh that tag, and sends a close analytics event carrying the CTA value.
     */
    override fun onFragmentAction(questionTag: String, ctaValue: String, isNextPressed: Boolean) {
        fragmentNextPressed = isNextPressed
        discoveryBaseItemsAdapter?.run {
            for (i in 0 until itemCount) {
                (activityCategoryLandingPageBinding.recyclerView.findViewHolderForAdapterPosition(i) as? CollectiveQuestionViewHolder)?.refreshQuestionItem(questionTag)
            }
        }
        AnalyticsHandler.send(
            AnalyticsTrigger.InterimQnaCloseClicked, AnalyticsProps
                .create().setTriggerSource(SOURCE_LUMINOSITY)
                .setEventSection("NA")
                .setCustomerId(LoginUtilImpl.getUserId())
                .setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(getPageEventIdentifier())
                .setQuestionTag(questionTag)
                .setEventValue(ctaValue)
                .setCategoryQuestionsId(getCategoryQuestionsId())
        )
    }

    /**
     * An attached sub-screen is handled first: it is reported as closed without Next, the back
     * stack is popped, and the container is hidden 500 ms later. The cast assumes only a
     * CollectionQuestionBottomSheet ever uses this tag.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentByTag(FRAGMENT_SUBSCREEN)?.run {
            if (!isDetached) {
                val questionBottomSheet = this as CollectionQuestionBottomSheet
                onFragmentAction(questionBottomSheet.getQuestionTag(), questionBottomSheet.footerAction, false)
                super.onBackPressed()
                Handler().postDelayed({
                    activityCategoryLandingPageBinding.frameLayout.visibility = View.GONE
                }, 500)
                return
            }
        }
        // With no sub-screen open, a task-root page opens the home tab, a page opened from
        // bottom_nav returns RESULT_OK, and any other page goes back normally.
        if (isTaskRoot) {
            NavigationUtil.startBottomNavigationActivity(this, BottomNavigationTab.HOME.ordinal)
            finish()
        } else if (pageDetailActivityModel.sourceScreenName == "bottom_nav") {
            setResult(RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onBack() {
        onBackPressed()
    }

    /**
     * Does nothing on page-detail screens. Otherwise it refreshes the CTA with the price text and
     * the shared last group name and prefill answers from CollectiveQuestionViewHolder's
     * companion.
     */
    private fun proceedToQnaForCollectionQuestion(totalPriceText: String?) {
        if (pageDetailActivityModel.pageRenderType == PageRenderType.PAGE_DETAIL) {
            return
        }
        CollectiveQuestionViewHolder.let {
            updateCollectionCta(CollectiveQuestionViewHolder.CtaModel(totalPriceText, it.lastItemGroupName, it.prefillAnswers))
            if (fragmentNextPressed) {
                fragmentNextPressed = false
                NavigationUtil.startCreateRequestActivity(
                    this,
                    pageDetailActivityModel.categoryKey!!,
                    basePrefillAnswerModel = it.prefillAnswers
                )
            }
        }
    }

    /**
     * Each report lowers count and adds every price. With two pricing questions, count starts at
     * 2; [100, 50] makes it 1 with a total of 150, then [200] makes it 0 with 350, which is
     * formatted and passed on. A total of 0 passes null.
     */
    override fun setQuestionItemsPriceList(priceMapList: LinkedHashMap<QuestionDynamicPricingModel.PriceKey, ArrayList<Int>>) {
        --count
        priceMapList.forEach { (_, prices) ->
            prices.forEach {
                totalPrice += it
            }
        }

        val priceText = if (totalPrice == 0) {
            null
        } else {
            AppUtil.formatIndianNumber(
                totalPrice.toString(),
                AppUtil.getCurrencySymbol(
                    LocationUtilImpl.countryId,
                    this
                )
            )
        }
        if (count == 0) {
            proceedToQnaForCollectionQuestion(priceText)
        }
    }

    /**
     * totalPrice is reset, but count is only incremented, so it starts from whatever is still
     * outstanding. The !! calls throw if the model, metaData or questionMap is null.
     */
    override fun updateTotalItemsPrice(questionCollectionModel: QuestionCollectionModel?) {
        totalPrice = 0
        questionCollectionModel?.metaData?.data?.questionMap?.values!!.forEach {
            if (it is QuestionDynamicPricingModel) {
                count++
            }
        }
        // With no pricing questions, the CTA updates at once with no price. Otherwise each
        // question is asked for its prices and reports back through setQuestionItemsPriceList,
        // because this activity is the PriceListener passed in.
        if (count == 0) {
            proceedToQnaForCollectionQuestion(null)
        } else {
            questionCollectionModel?.metaData!!.data?.questionMap?.values!!.forEach {
                if (it is QuestionDynamicPricingModel) {
                    it.getQuestionItemsPrice(this@PageDetailActivity, this)
                }
            }
        }
    }

    /**
     * The bar is hidden only when both texts are null. The click reads
     * CollectiveQuestionViewHolder.prefillAnswers at tap time, so it sends the latest answers, and
     * the layout is requested again after 200 ms.
     */
    fun updateCollectionCta(ctaModel: CollectiveQuestionViewHolder.CtaModel) {
        if (ctaModel.amountText == null && ctaModel.postAmountText == null) {
            activityCategoryLandingPageBinding.containerLayout.visibility = View.GONE
        } else {
            activityCategoryLandingPageBinding.containerLayout.visibility = View.VISIBLE
            activityCategoryLandingPageBinding.containerLayout.setOnClickListener {
                NavigationUtil.startCreateRequestActivity(
                    this@PageDetailActivity,
                    getCategoryKey()!!,
                    basePrefillAnswerModel = CollectiveQuestionViewHolder.prefillAnswers,
                )
            }
            Handler().postDelayed({
                activityCategoryLandingPageBinding.containerLayout.requestLayout()
            }, 200)
        }
    }

    /**
     * Always sends LuminosityLoaded and the UserExperior event. It sends one VIEWED per analytics
     * entry, or a single ViewedLuminosityViewed when the list is null or empty.
     */
    private fun sendLuminosityLoadedEvent(analyticsList: List<Analytics>? = null) {
        AnalyticsHandler.send(
            AnalyticsTrigger.LuminosityLoaded, AnalyticsProps().setTriggerSource(
                pageDetailActivityModel.sourceScreenName
            )
                .setCategoryKey(getPageEventIdentifier())
                .setEventValue(LocationUtilFacade.latLong)
                .setCategoryQuestionsId(categoryQuestionsId)
                .setEventSection("v2")
                .setSource(SOURCE_LUMINOSITY)
        )
        analyticsList?.run {
            if (this.isNotEmpty()) {
                for (analytics in this) {
                    discoveryItemsClickHandler.sendAnalyticsData(analytics, ActionType.VIEWED)
                }
            } else {
                AnalyticsHandler.send(
                    AnalyticsTrigger.ViewedLuminosityViewed, AnalyticsProps().setCategoryKey(
                        pageDetailActivityModel.categoryKey
                    )
                )
            }
        } ?: run {
            AnalyticsHandler.send(
                AnalyticsTrigger.ViewedLuminosityViewed, AnalyticsProps().setCategoryKey(
                    pageDetailActivityModel.categoryKey
                )
            )
        }

        UserExperiorAnalytics.trackEvent(
            "viewed_luminosity",
            AnalyticsProps().setCategoryKey(pageDetailActivityModel.categoryKey)
        )
    }

    private fun setRateCardUrl(templates: List<HomeScreenListItem>) {
        // The rate card comes only from the first FirstQuestionCollective that is also a FirstQuestionItem.
        // In every other case it is cleared to null.
        templates.firstOrNull { it is HomeScreenListItem.FirstQuestionCollective }?.run {
            collectiveRateCardUrl = (this as? FirstQuestionItem)?.bodyData?.rateCardUrl
        } ?: run {
            collectiveRateCardUrl = null
        }
    }

    /**
     * Grid and category-collection templates take a share of the row based on their own column
     * counts; every other template takes the full spanCount and sits on its own row.
     */
    class PageDetailSpanSizeLookup(private val activity: PageDetailActivity, private val spanCount: Int): GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            val itemViewType = activity.discoveryBaseItemsAdapter!!.getItemViewType(position)
            return if(itemViewType == LayoutRes2.homescreen_grid_template_item) {
                spanCount/activity.viewModel.discoveryTemplateUtils.getGridColumns()
            } else if (itemViewType == LayoutRes2.homescreen_category_collection_template_item) {
                spanCount/activity.viewModel.discoveryTemplateUtils.getCategoryColumns()
            } else {
                spanCount
            }
        }

    }

    /**
     * When the list reports completion, it starts the bottom-navigation performance trace and
     * stops the BIND trace that the Success branch started.
     */
    class PageDetailPerfListener : ListScrollListener {
        override fun onCompleted() {
            PerformanceWrapper.startTrace(BottomNavigationBaseActivity.PERF_ID)
            UcPerfEventsTrackerWrapper.stopPageTrace(PageTraceName.BIND)
        }
    }
}
