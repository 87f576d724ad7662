/*
 * Shows one package's detail page as a RecyclerView of flattened detail rows, and turns the rows'
 * user actions into analytics events, navigation and cart updates. getInstance packs the model,
 * category key and source into the arguments and attaches an EditablePackageView. Most cart,
 * catalog and pricing members pass through to that view, while SKU, rating and hygiene events go
 * to an optional PackageDetailListener set with setCallbackListener. onViewCreated builds the
 * adapter with one muted ExoPlayer and this fragment as every listener, then acts on the source by
 * scrolling to ratings or notifying the listener. Cart changes rebind the SKU details row before
 * forwarding, and onDestroyView drops the binding and releases the player.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.third_party_analytics.userexperior.UserExperiorAnalytics
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.FragmentPackageItemDetailsBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsFlattener
import com.welbevia.welbevia.service_selection.fragments.new_package.models.EditPackageModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsFlattenedBaseModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsModel
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageBottomSheet
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.BlockItemViewListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.DetailsItemActionListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.PackageItemDetailsAdapter
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageDetailsTrackingListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemVideoListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.StoryInteractionType
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.StoryVolumeType
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.HeaderStoriesListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemDetailsHeaderStoriesListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.PackageItemRatingsListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.BlockItemListener
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail.adapters.details_item.view_holders.ItemUpdateListener
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.common.ResponseCallbackHolder
import com.welbevia.welbevia.ucshared.extras.TapAction
import com.welbevia.welbevia.ucshared.extras.TapActionType
import com.welbevia.welbevia.ucshared.extras.TrackingData
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogData
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.Domain
import com.welbevia.welbevia.ucshared.models.create_request.Filter
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.PricingStrategyModel
import com.welbevia.welbevia.ucshared.models.create_request.Variant
import com.welbevia.welbevia.ucshared.models.create_request.dynamic_pricing.DynamicPackagePricingResponseModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.UcAnimationProgressBar
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

/**
 * Implements every listener interface the adapter takes plus EditablePackageView, so the adapter
 * rows and the edit bottom sheet both talk to this one object.
 */
class PackageItemDetailsFragment2 : Fragment(), DetailsItemActionListener,
    PackageItemDetailsHeaderStoriesListener, HeaderStoriesListener, PackageItemRatingsListener,
    BlockItemListener, PackageItemVideoListener, ItemUpdateListener, PackageDetailsTrackingListener,
    BlockItemViewListener, EditablePackageView {

    /**
     * The safe cast gives null when "data" is absent or of another type; every use below is then a
     * no-op or sends a null package id. requireArguments throws if the fragment has no arguments
     * at all.
     */
    private val packageItemDetailsFragmentModel by lazy {
        requireArguments().getParcelable("data") as? PackageItemDetailsFragment2Model
    }

    /**
     * Argument category key, used by the view, StoriesLoaded, swipe, FAQ and add-on events; the
     * overridden categoryKey property further down is read from mEditableSheetCallback instead.
     */
    private val mCategoryKey by lazy {
        requireArguments().getString("category_key")
    }

    /**
     * Hard cast: throws when the "source" argument is missing, so the fragment has to be built
     * through getInstance.
     */
    private val source by lazy { requireArguments().getSerializable("source") as PackageItemDetailsActionType }

    /**
     * Created lazily by getExoPlayer and handed to the adapter, so all video rows share this one
     * player.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private var _binding: FragmentPackageItemDetailsBinding? = null

    /**
     * Usable only between onCreateView and onDestroyView; outside that window _binding is null and
     * the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Loader overlay, shown and dismissed only through toggleLoadingView.
     */
    private val ucAnimationProgressBar by lazy { UcAnimationProgressBar(this) }

    /**
     * Receives the SKU, rating and hygiene events; it stays null until setCallbackListener, and
     * every use is a safe call, so such events are dropped until then.
     */
    private var packageItemDetailsFragmentCallback: PackageDetailListener? = null

    /**
     * Not stored in the arguments: only getInstance sets it, and each EditablePackageView member
     * below reads it, so it must be set before any of them runs.
     */
    private lateinit var mEditableSheetCallback: EditablePackageView

    companion object {

        /**
         * Puts model, category key and source into the argument bundle under "data",
         * "category_key" and "source", and sets the editable sheet callback directly on the new
         * instance.
         */
        @JvmStatic
        fun getInstance(
            model: PackageItemDetailsFragment2Model,
            categoryKey: String,
            source: PackageItemDetailsActionType,
            editableSheetCallback: EditablePackageView
        ): PackageItemDetailsFragment2 {
            val fragment = PackageItemDetailsFragment2()
            val bundle = Bundle()
            bundle.putParcelable("data", model)
            bundle.putString("category_key", categoryKey)
            bundle.putSerializable("source", source)
            fragment.arguments = bundle
            fragment.mEditableSheetCallback = editableSheetCallback
            return fragment
        }
    }

    /**
     * On the first call builds the player with adaptive track selection and default buffering;
     * later calls return that same instance.
     */
    private fun getExoPlayer(context: Context): SimpleExoPlayer {
        if (exoPlayer == null) {
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelector = DefaultTrackSelector(context, videoTrackSelectionFactory)
            exoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).setLoadControl(DefaultLoadControl())
                .build()
            // The player starts muted.
            exoPlayer?.volume = 0F
        }
        return exoPlayer as SimpleExoPlayer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        _binding = FragmentPackageItemDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // The adapter exists only when the model has flattened rows; otherwise the list gets a
        // null adapter and stays empty. The same fragment is passed nine times as weak references,
        // one per listener interface, so the adapter holds no strong reference back to it.
        val packageItemDetails =
            packageItemDetailsFragmentModel?.flattenedPackageItemDetails?.let { flattenedPackageItemDetails ->
                PackageItemDetailsAdapter(
                    flattenedPackageItemDetails,
                    source,
                    getExoPlayer(binding.recyclerView.context),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this),
                    WeakReference(this)
                )
            }

        binding.recyclerView.adapter = packageItemDetails

        // Runs after the adapter is attached so the ratings scroll has rows to move to.
        handleSourceBasedAction()

        // The product-details view is reported once per view creation, with the same properties,
        // to both AnalyticsHandler and UserExperior; with a null model neither is sent.
        packageItemDetailsFragmentModel?.let {
            AnalyticsHandler.send(
                AnalyticsTrigger.ViewedProductDetailsViewed,
                AnalyticsProps.create().setEventKey1("package_id", it.packageId)
                    .setCategoryKey(mCategoryKey).setQuestionTag(it.questionTag)
                    .setCategoryQuestionsId(it.categoryQuestionId)
            )

            UserExperiorAnalytics.trackEvent(
                "viewed_product_details",
                AnalyticsProps.create().setEventKey1("package_id", it.packageId)
                    .setCategoryKey(mCategoryKey).setQuestionTag(it.questionTag)
                    .setCategoryQuestionsId(it.categoryQuestionId)
            )
        }
    }

    /**
     * Only the RATING and UC_ESSENTIALS sources act here; any other source leaves the list at its
     * first row.
     */
    private fun handleSourceBasedAction() {
        when (source) {
            PackageItemDetailsActionType.RATING -> {
                packageItemDetailsFragmentModel?.flattenedPackageItemDetails?.let {
                    // Jumps to the first flattened ratings row, so a page opened from a rating
                    // lands on the ratings section.
                    binding.recyclerView.scrollToPosition(
                        it.indexOfFirst { model ->
                            model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedRatingsModel
                        }
                    )
                }
            }
            PackageItemDetailsActionType.UC_ESSENTIALS -> {
                // When the listener is already set, reports onSelectionChanged(false, -1) 200 ms
                // later on the thread running onViewCreated; if setCallbackListener has not been
                // called yet nothing is posted.
                packageItemDetailsFragmentCallback?.let { listener ->
                    Handler().postDelayed({ listener.onSelectionChanged(false, -1) }, 200)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UserExperiorAnalytics.trackScreen("product_details")
        // Rebinds every row on each resume so they reflect current cart state, then asks the sheet
        // callback to refresh its next button.
        binding.recyclerView.adapter?.notifyDataSetChanged()
        updateNextButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the view hierarchy is not held after the view is destroyed;
        // binding must not be read after this.
        _binding = null
        // Mutes the player before releasing it.
        exoPlayer?.volume = 0F
        exoPlayer?.release()
    }

    /**
     * Each SKU forwarder appends this page's packageId to the adapter's arguments and passes them
     * to the listener; with no listener the call does nothing.
     */
    override fun sendSKUDetailsVariantsViewedEvent(item: NewPackageItemModel) {
        packageItemDetailsFragmentCallback?.onSKUDetailsVariantsViewed(
            item,
            packageItemDetailsFragmentModel?.packageId
        )
    }

    override fun sendSKUDetailsDecrementItemQuantityEvent(
        item: NewPackageItemModel,
        value: String,
        price: String
    ) {
        packageItemDetailsFragmentCallback?.onSKUDetailsItemQuantityDecremented(
            item,
            packageItemDetailsFragmentModel?.packageId,
            value,
            price
        )
    }

    override fun sendSKUDetailsIncrementItemQuantityEvent(
        item: NewPackageItemModel,
        value: String,
        price: String
    ) {
        packageItemDetailsFragmentCallback?.onSKUDetailsItemQuantityIncremented(
            item,
            packageItemDetailsFragmentModel?.packageId,
            value,
            price
        )
    }

    override fun sendSKUDetailsVariantsDecrementEvent(
        item: NewPackageItemModel,
        variantUiInfo: NewPackageItemModel.VariantUiInfo,
        value: String,
        price: String
    ) {
        packageItemDetailsFragmentCallback?.onSKUDetailsVariantDecremented(
            item,
            variantUiInfo,
            packageItemDetailsFragmentModel?.packageId,
            value,
            price
        )
    }

    override fun sendSKUDetailsVariantsIncrementEvent(
        item: NewPackageItemModel,
        variantUiInfo: NewPackageItemModel.VariantUiInfo,
        value: String,
        price: String
    ) {
        packageItemDetailsFragmentCallback?.onSKUDetailsVariantIncremented(
            item,
            variantUiInfo,
            packageItemDetailsFragmentModel?.packageId,
            value,
            price
        )
    }

    /**
     * Rating-reviews view is forwarded with the package id only.
     */
    override fun shootPackageDetailsRatingReviewsViewedEvent() {
        packageItemDetailsFragmentCallback?.onRatingReviewsViewed(packageItemDetailsFragmentModel?.packageId)
    }

    /**
     * Header video click and view events always use template and item position 0; category key,
     * question tag and question id come from the sheet callback's properties, not from the
     * arguments.
     */
    override fun shootPackageDetailsVideoClickedEvent() {
        AnalyticsHandler.send(
            AnalyticsTrigger.SelectedHeaderStoryClicked,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(0).setEventKey1(
                "package_id",
                packageItemDetailsFragmentModel?.packageId
            ).setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    override fun shootPackageDetailsVideoViewedEvent() {
        AnalyticsHandler.send(
            AnalyticsTrigger.ViewedHeaderStoryViewed,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(0).setEventKey1(
                "package_id",
                packageItemDetailsFragmentModel?.packageId
            ).setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Forwards the hygiene-rating tap with the package id; showing the dialog is handled by
     * hygieneRatingContainerClicked.
     */
    override fun shootPackageDetailsHygieneRatingClickedEvent() {
        packageItemDetailsFragmentCallback?.onHygieneRatingClicked(packageItemDetailsFragmentModel?.packageId)
    }

    /**
     * Must be called before onViewCreated for the UC_ESSENTIALS notification in
     * handleSourceBasedAction to reach the listener.
     */
    fun setCallbackListener(callbackListener: PackageDetailListener) {
        packageItemDetailsFragmentCallback = callbackListener
    }

    /**
     * Finds the first review row whose rating is at or below the tapped value; a review with no
     * rating counts as -1 and so matches any tap. Example: reviews rated 5, 4.5 and 3 with a tap
     * on 4 give the row rated 3.
     */
    override fun onRatingSpectrumClick(rating: Int) {
        val position = packageItemDetailsFragmentModel?.flattenedPackageItemDetails?.indexOfFirst {
            it is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedReviewModel
                    && (it.data.rating ?: -1F) <= rating
        }
        // No match gives -1 and a null model gives null; both leave the list where it is,
        // otherwise it smooth-scrolls to the match.
        position?.takeIf { it != -1 }
            ?.let(binding.recyclerView::smoothScrollToPosition)
    }

    /**
     * position is the index of the tapped story and goes out as the item position.
     */
    override fun sendHeaderStoriesClickEvent(position: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.SelectedHeaderStoryClicked,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(position)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Sends two events per load: StoriesLoaded with the argument category key and an empty
     * question id, and ViewedHeaderStoryViewed with the sheet callback's category key, tag and
     * question id.
     */
    override fun sendHeaderStoriesLoadEvent(position: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.StoriesLoaded,
            AnalyticsProps.create().setEventValueInt(position).setCategoryKey(mCategoryKey)
                .setCategoryQuestionsId("")
        )

        AnalyticsHandler.send(
            AnalyticsTrigger.ViewedHeaderStoryViewed,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(position)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * A forward swipe sends ForwardSwipeStories plus BrowsedHeaderStoryScrolled tagged swipe =
     * "forward".
     */
    override fun sendHeaderStoriesForwardStoryEvent(position: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.ForwardSwipeStories,
            AnalyticsProps.create().setEventValueInt(position).setCategoryKey(mCategoryKey)
        )

        AnalyticsHandler.send(
            AnalyticsTrigger.BrowsedHeaderStoryScrolled,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(position)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("swipe", "forward").setCategoryKey(categoryKey)
                .setQuestionTag(questionTag).setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Same pair as the forward swipe, with BackwardSwipeStories and swipe = "backward".
     */
    override fun sendHeaderStoriesPreviousStoryEvent(position: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.BackwardSwipeStories,
            AnalyticsProps.create().setEventValueInt(position).setCategoryKey(mCategoryKey)
        )

        AnalyticsHandler.send(
            AnalyticsTrigger.BrowsedHeaderStoryScrolled,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(position)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("swipe", "backward").setCategoryKey(categoryKey)
                .setQuestionTag(questionTag).setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Chooses the pause trigger by whether the pause was automatic or user-clicked; the when
     * covers both enum values, so no else is needed.
     */
    override fun sendHeaderStoriesPauseStoryEvent(
        storyInteractionType: StoryInteractionType,
        headerStoriesItemModel: PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel
    ) {
        val trigger = when (storyInteractionType) {
            StoryInteractionType.AUTO -> AnalyticsTrigger.PausedHeaderVideoAuto
            StoryInteractionType.USER_CLICKED -> AnalyticsTrigger.PausedHeaderVideoClicked
        }
        // The media id is the image's s3Path for image stories and the video id for video stories;
        // either may be null and is sent as is, and time_stamp is always empty.
        val mediaId = when (headerStoriesItemModel.media) {
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.IMAGE -> headerStoriesItemModel.image?.s3Path
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.VIDEO -> headerStoriesItemModel.video?.id
        }
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps.create().setEventTemplatePosition(0)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("video_id", mediaId).setEventKey3("time_stamp", "")
                .setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Mirror of the pause event, choosing between the auto and clicked play triggers.
     */
    override fun sendHeaderStoriesResumeStoryEvent(
        storyInteractionType: StoryInteractionType,
        headerStoriesItemModel: PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel
    ) {
        val trigger = when (storyInteractionType) {
            StoryInteractionType.AUTO -> AnalyticsTrigger.PlayedHeaderVideoAuto
            StoryInteractionType.USER_CLICKED -> AnalyticsTrigger.PlayedHeaderVideoClicked
        }
        val mediaId = when (headerStoriesItemModel.media) {
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.IMAGE -> headerStoriesItemModel.image?.s3Path
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.VIDEO -> headerStoriesItemModel.video?.id
        }
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps.create().setEventTemplatePosition(0)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("video_id", mediaId).setEventKey3("time_stamp", "")
                .setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Chooses the mute or unmute trigger and sends the same package and media properties as the
     * pause and resume events.
     */
    override fun sendHeaderStoriesVolumeChangeEvent(
        storyVolumeType: StoryVolumeType,
        headerStoriesItemModel: PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel
    ) {
        val trigger = when (storyVolumeType) {
            StoryVolumeType.MUTE -> AnalyticsTrigger.MutedHeaderVideoClicked
            StoryVolumeType.UNMUTE -> AnalyticsTrigger.UnmuteHeaderVideoClicked
        }
        val mediaId = when (headerStoriesItemModel.media) {
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.IMAGE -> headerStoriesItemModel.image?.s3Path
            PackageItemDetailsBodyBaseModel.HeaderStoriesModel.ItemModel.MediaType.VIDEO -> headerStoriesItemModel.video?.id
        }
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps.create().setEventTemplatePosition(0)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("video_id", mediaId).setEventKey3("time_stamp", "")
                .setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * From here on, the EditablePackageView properties and most of its methods pass straight
     * through to mEditableSheetCallback, so a bottom sheet opened from this page reads the same
     * cart, catalog and pricing data as the host.
     */
    override val eventPageName: String get() {
        return mEditableSheetCallback.eventPageName
    }

    override val subscriptionModel: SubscriptionDetailsModel get() {
        return mEditableSheetCallback.subscriptionModel
    }

    /**
     * Adds the edit bottom sheet to childFragmentManager, tagged with this class's simple name, so
     * it is tied to this fragment; commit() runs the transaction asynchronously.
     */
    override fun openEditScreen(itemModel: PackageCartItem) {
        childFragmentManager
            .beginTransaction()
            .add(
                EditablePackageBottomSheet.getInstance(itemModel),
                PackageItemDetailsFragment2::class.java.simpleName
            )
            .commit()
    }

    /**
     * Inserts the add-ons template at most once: if an add-ons carousel row is already in the
     * list, nothing changes. The cast throws if the list's adapter is not a
     * PackageItemDetailsAdapter.
     */
    override fun addAddOnsTemplateAndScroll(template: PackageItemDetailsModel) {
        val adapter = binding.recyclerView.adapter as PackageItemDetailsAdapter
        adapter.let {
            if (it.flattenedPackageItemDetails.any { model -> model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedAddOnsCarouselModel }) {
                return@let
            }
            // The first SKU details row is the anchor the template rows are placed after.
            val index =
                it.flattenedPackageItemDetails.indexOfFirst { model ->
                    model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel

                }
            // Swaps in a copy of the list with the flattened template rows right after the SKU
            // row. Example: SKU row at 3 puts the new rows from 4 and scrolls to 5; with no SKU
            // row the index is -1, so rows go in at 0 and the scroll targets 1.
            adapter.flattenedPackageItemDetails =
                it.flattenedPackageItemDetails.toMutableList().apply {
                    addAll(
                        index + 1,
                        PackageItemDetailsFlattener.getFlattenedPackageItemDetails(
                            listOf(template)
                        )
                    )
                }
            // The whole list is rebound because rows were inserted in the middle of it.
            adapter.notifyDataSetChanged()
            binding.recyclerView.smoothScrollToPosition(index + 2)
        }
    }

    override val isAddonsEnabled: Boolean get() {
        return mEditableSheetCallback.isAddonsEnabled
    }

    override val splId: String get() {
        return mEditableSheetCallback.splId
    }

    override val rateCardUrl: String get() {
        return mEditableSheetCallback.rateCardUrl
    }

    override val categoryKey: String? get() {
        return mEditableSheetCallback.categoryKey
    }

    override val estimatedPriceDisclaimerText: String get() {
        return mEditableSheetCallback.estimatedPriceDisclaimerText
    }

    override val estimatedPriceText: String get() {
        return mEditableSheetCallback.estimatedPriceText
    }

    override val happyHourManager: HappyHourProvider get() {
        return mEditableSheetCallback.happyHourManager
    }

    override val pricingStrategy: PricingStrategyModel? get() {
        return mEditableSheetCallback.pricingStrategy
    }

    /**
     * Every branch returns early when the fragment is detached, since the launchers need a
     * context; a branch does nothing when its key field is null, and other tap types are ignored.
     */
    override fun onTapAction(tapAction: TapAction) {
        when (tapAction.type) {
            TapActionType.OPEN_PAGE -> {
                if (context == null) return
                tapAction.data?.pageId?.let {
                    ServiceSelectionDelegate.openPageDetailActivity(
                        requireContext(),
                        it
                    )
                }
            }
            // Opens with the activity rather than a context and needs data.categoryKey to be
            // non-null whenever pageId is, because the !! throws otherwise.
            TapActionType.OPEN_STATIC_PAGE -> {
                if (context == null) return
                tapAction.data?.pageId?.let {
                    ServiceSelectionDelegate.openStaticPageDetailActivity(
                        requireActivity(),
                        it,
                        tapAction.data?.categoryKey!!
                    )
                }
            }
            TapActionType.CATEGORY -> {
                if (context == null) return

                tapAction.data?.categoryKey?.let {
                    ServiceSelectionDelegate.startCategoryLandingPageActivity(
                        requireContext(),
                        it
                    )
                }
            }
            // Passes the base cookies as a string to the web view launcher, with null for the last
            // argument.
            TapActionType.URL_WEBVIEW -> {
                if (context == null) return
                tapAction.data?.url?.let {
                    ServiceSelectionDelegate.startUcWebViewActivity(
                        requireContext(),
                        it, CookieUtil.getBaseCookies().toString(),
                        null
                    )
                }
            }
            else -> {
            }
        }
    }

    /**
     * Null tracking data sends nothing.
     */
    override fun onBlockItemViewed(data: TrackingData?) {
        data?.let {
            sendPackageDetaulItemViewOrClickTrackingData(
                data,
                AnalyticsTrigger.HomeScreenBlockItemViewed
            )
        }
    }

    /**
     * Same as onBlockItemViewed but with the click trigger; it carries no override, so it is
     * called directly rather than through an interface.
     */
    fun onBlockItemClicked(data: TrackingData?) {
        data?.let {
            sendPackageDetaulItemViewOrClickTrackingData(
                data,
                AnalyticsTrigger.HomeScreenBlockItemClicked
            )
        }
    }

    /**
     * Shows the hygiene information dialog on the parent fragment manager, tagged with the
     * dialog's class name; null data shows nothing.
     */
    override fun hygieneRatingContainerClicked(data: PackageItemDetailsBodyBaseModel.RatingsModel.Reviews.InformationData?) {
        data?.let {
            HygieneRatingDialogFragment.newInstance(data)
                .show(parentFragmentManager, HygieneRatingDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Fills each missing TrackingData field with a default before sending, so every property is
     * always set.
     */
    private fun sendPackageDetaulItemViewOrClickTrackingData(
        data: TrackingData,
        trigger: AnalyticsTrigger
    ) {

        // A null field becomes "NA"; the page below falls back to "package_detail" instead.
        val section = if (data.eventSection != null) data.eventSection ?: "" else "NA"
        val value = if (data.eventValue != null) data.eventValue ?: "" else "NA"
        val page = if (data.eventPage != null) data.eventPage ?: "" else "package_detail"
        // Customer id falls back to "NA" when LoginUtilImpl.getUserId() returns null.
        val customerId = if (LoginUtilImpl.getUserId() != null) LoginUtilImpl.getUserId()
            ?: "" else "NA"
        // A null position becomes "0;0", built as "0" + ";" + "0".
        val position =
            if (data.eventPosition != null) data.eventPosition ?: "" else "0" + ";" + "${0}"
        val qaType = if (data.eventQaType != null) data.eventQaType ?: "" else "NA"
        val qaTag = if (data.eventQaTag != null) data.eventQaTag ?: "" else "NA"
        val eventCategory = if (data.eventCategory != null) data.eventCategory ?: "" else "NA"
        val triggerSource = if (data.eventTriggerSource != null) data.eventTriggerSource ?: "" else "NA"

        // The event's category key is the tracking data's own category, not this page's category
        // key.
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps.create()
                .setCustomerId(customerId)
                .setEventSection(section)
                .setEventPositionValue(position)
                .setEventValue(value)
                .setTriggerSource(triggerSource)
                .setQuestionType(qaType)
                .setQuestionTag(qaTag)
                .setCategoryKey(eventCategory)
                .setEventPage(page)
        )
    }

    /**
     * Forwards the item lookup unchanged; the result reaches the sheet through responseListener.
     */
    override fun fetchItem(
        itemKey: String,
        catalogList: ArrayList<CatalogIds>,
        filterIdList: ArrayList<String>,
        identifierKeys: List<String>?,
        filterGroupName: String?,
        identifier: String?,
        responseListener: ResponseCallbackHolder<EditablePackageBottomSheet, EditPackageModel>
    ) {
        mEditableSheetCallback.fetchItem(
            itemKey,
            catalogList,
            filterIdList,
            identifierKeys,
            filterGroupName,
            identifier,
            responseListener
        )
    }

    override val answerTag: String get() {
        return mEditableSheetCallback.answerTag
    }

    override val catalogMap: Map<String, CatalogData> get() {
        return mEditableSheetCallback.catalogMap
    }

    override val categoryQuestionId: String get() {
        return mEditableSheetCallback.categoryQuestionId
    }

    override val domainMap: Map<String, Domain> get() {
        return mEditableSheetCallback.domainMap
    }

    override val filterGroups: Map<String, FilterGroup> get() {
        return mEditableSheetCallback.filterGroups
    }

    override val filterMap: Map<String, Filter> get() {
        return mEditableSheetCallback.filterMap
    }

    override fun getPackageCartItem(itemKey: String): PackageCartItem {
        return mEditableSheetCallback.getPackageCartItem(itemKey)
    }

    override val packageCartItemsForCart: List<PackageCartItem> get() {
        return mEditableSheetCallback.packageCartItemsForCart
    }

    override val questionTag: String get() {
        return mEditableSheetCallback.questionTag
    }

    override val variants: Map<String, Variant> get() {
        return mEditableSheetCallback.variants
    }

    override fun hideNextButtonLoader() {
        mEditableSheetCallback.hideNextButtonLoader()
    }

    /**
     * Rebinds only the first SKU details row, then passes the change on to the host callback; the
     * cast requires the adapter to be a PackageItemDetailsAdapter.
     */
    override fun onItemModified(packageCartItem: PackageCartItem) {
        val adapter = binding.recyclerView.adapter as PackageItemDetailsAdapter
        adapter.let {
            val index =
                it.flattenedPackageItemDetails.indexOfFirst { model ->
                    model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel
                }
            adapter.notifyItemChanged(index)
            mEditableSheetCallback.onItemModified(packageCartItem)
        }
    }

    override fun openViewDetailsForItem(
        itemKey: String,
        source: PackageItemDetailsActionType
    ) {
        mEditableSheetCallback.openViewDetailsForItem(itemKey, source)
    }

    /**
     * The four add-on events differ only in trigger and all go through
     * sendAddOnsCarouselAddOnEvent.
     */
    override fun sendAddOnsCarouselAddOnClickedEvent(id: String) {
        sendAddOnsCarouselAddOnEvent(
            AnalyticsTrigger.ClickedAddOnDetailsProductDetails,
            id
        )
    }

    override fun sendAddOnsCarouselAddOnDecrementEvent(id: String) {
        sendAddOnsCarouselAddOnEvent(AnalyticsTrigger.RemovedAddOnProductDetails, id)
    }

    override fun sendAddOnsCarouselAddOnIncrementEvent(id: String) {
        sendAddOnsCarouselAddOnEvent(AnalyticsTrigger.AddedAddOnProductDetails, id)
    }

    override fun sendAddOnsCarouselAddOnViewedEvent(id: String) {
        sendAddOnsCarouselAddOnEvent(
            AnalyticsTrigger.ViewedAddOnTileProductDetails,
            id
        )
    }

    /**
     * FAQ views send two events: ViewedFaqs with the package id as value and the argument category
     * key, and ViewedFaqsViewed with the sheet callback's category key, tag and question id.
     */
    override fun sendFAQViewedEvent() {
        AnalyticsHandler.send(
            AnalyticsTrigger.ViewedFaqs,
            AnalyticsProps.create().setEventPosition(0)
                .setEventValue(packageItemDetailsFragmentModel?.packageId)
                .setCategoryKey(mCategoryKey)
        )
        AnalyticsHandler.send(
            AnalyticsTrigger.ViewedFaqsViewed,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventKey1(
                "package_id",
                packageItemDetailsFragmentModel?.packageId
            ).setCategoryKey(categoryKey).setQuestionTag(questionTag)
                .setCategoryQuestionsId(categoryQuestionId)
        )
    }

    /**
     * Unlike the header-story events, takes the argument category key and the model's question tag
     * and question id, and puts the add-on id in the second key.
     */
    private fun sendAddOnsCarouselAddOnEvent(trigger: AnalyticsTrigger, id: String) {
        AnalyticsHandler.send(
            trigger,
            AnalyticsProps.create().setEventTemplatePosition(0).setEventItemPosition(0)
                .setEventKey1("package_id", packageItemDetailsFragmentModel?.packageId)
                .setEventKey2("add_on_variant", id).setCategoryKey(mCategoryKey)
                .setQuestionTag(packageItemDetailsFragmentModel?.questionTag)
                .setCategoryQuestionsId(packageItemDetailsFragmentModel?.categoryQuestionId)
        )
    }

    override fun showNextButtonLoader() {
        mEditableSheetCallback.showNextButtonLoader()
    }

    /**
     * Same rebind-then-forward pattern as onItemModified, for dynamic-pricing catalog items; a
     * null list is forwarded as is.
     */
    override fun updateCartItemsForCatalogs(items: List<DynamicPackagePricingResponseModel.CatalogItem>?) {
        val adapter = binding.recyclerView.adapter as PackageItemDetailsAdapter
        adapter.let {
            val index =
                it.flattenedPackageItemDetails.indexOfFirst { model ->
                    model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel
                }
            adapter.notifyItemChanged(index)
            mEditableSheetCallback.updateCartItemsForCatalogs(items)
        }
    }

    /**
     * Exposes the host callback itself, so callers can reach it without going through this
     * fragment.
     */
    override val editableSheetCallback: EditablePackageView
        get() = mEditableSheetCallback

    /**
     * Does nothing when detached, because requireActivity would throw; otherwise shows the loader
     * over a background or dismisses it if showing.
     */
    override fun toggleLoadingView(show: Boolean) {
        if (show) {
            if (activity == null) return
            ucAnimationProgressBar.showWithBackground(requireActivity(), false)
        } else {
            if (activity == null) return
            ucAnimationProgressBar.dismissIfShowing(requireActivity())
        }
    }

    /**
     * Same rebind-then-forward pattern as onItemModified; commit is passed through unchanged.
     */
    override fun updateItem(
        sectionId: String,
        sectionName: String,
        packageItemModel: NewPackageItemModel,
        commit: Boolean
    ) {
        val adapter = binding.recyclerView.adapter as PackageItemDetailsAdapter
        adapter.let {
            val index =
                it.flattenedPackageItemDetails.indexOfFirst { model ->
                    model is PackageItemDetailsFlattenedBaseModel.PackageItemDetailsFlattenedSKUDetailsModel
                }
            adapter.notifyItemChanged(index)
            mEditableSheetCallback.updateItem(sectionId, sectionName, packageItemModel, commit)
        }
    }

    /**
     * Delegates to the host; onResume also calls it on every resume.
     */
    override fun updateNextButton() {
        mEditableSheetCallback.updateNextButton()
    }


}
