/*
 * Binds one package card in the package list. onBindView resets the cached prices, stores the
 * bound PackageCartItem and its NewPackageItemModel, and fills the tag, title, prices, add button,
 * variant count, duration, subtype, media, reviews and paid tag before sending view analytics.
 * Prices flow from the item's price model into base, pre-subscription and final values, which the
 * pricing container and totalPrice then read. Add-button taps change the quantity through
 * CartRepository and start a dynamic pricing fetch. The result of that fetch arrives in
 * IncrementPricingCallback or DecrementPricingCallback, which read this holder's item, repo and
 * callback. Video, carousel and player events go to the media controller chosen at construction,
 * and each player action is reported as two analytics events.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.graphics.Paint
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender
import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder
import com.welbevia.welbevia.SpeedyLinearLayoutManager
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.DynamicPackagePricingManager
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media.CarouselMediaViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media.MediaViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media.ThumbMediaViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.media.VideoMediaViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes.BaseItemViewHolder
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes.ServiceItemViewHolder2
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes.TweakableSubtypeController
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.FlowType
import com.welbevia.welbevia.ucshared.models.create_request.MediaType
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.SelectButtonModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.models.subscription.RewardType
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.add_button_2.AddButton2
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.widgetstore.video.PlaybackStateListener
import com.welbevia.welbevia.widgetstore.video.RecyclerViewVideoManager
import com.welbevia.welbevia.widgetstore.video.RecyclerViewVideoManager.VideoPlayerAction
import com.welbevia.utilities.Utils
import kotlin.math.ceil

/**
 * The holder keeps the handler and the view-to-runnable map so that a reviews auto-scroll posted
 * for this view can be found and removed on a later bind. AutoScrollRunnable also reposts itself
 * through mHandler.
 */
class ServiceItemViewHolder(
    private val view: View,
    val callback: PackageFormHost,
    val videoManager: PlaybackStateListener,
    val itemType: Int,
    val mHandler: Handler,
    val mViewRunnableMap: HashMap<View, Runnable>
) : CartViewHolder<PackageCartBaseItem, NewPackageItemModel>(view),
    MediaViewHolder.MediaCallback,
    TweakableSubtypeController.TweakableCallback,
    RecyclerViewVideoManager.VideoHolder {

    /**
     * Chosen once in init from itemType and reused for every bind. setupSubtype hands it the
     * current item.
     */
    private val subTypeController: BaseItemViewHolder
    /**
     * Also fixed by itemType. Media binding, positions, loading state and the video queries from
     * the VideoHolder interface are all delegated to it.
     */
    private val mediaController: MediaViewHolder
    /**
     * Quantities are read from and changed through this instance. The pricing callbacks also read
     * it through the holder.
     */
    val repo: CartRepository = CartRepository.getInstance()
    /**
     * cartItem and item are set at the start of onBindView. Being lateinit, reading either before
     * the first bind throws.
     */
    lateinit var cartItem: PackageCartItem
    lateinit var item: NewPackageItemModel
    /**
     * These prices use the same integer units as the price model. onBindView resets them to 0, and
     * setupPricing recomputes them only when the item has a price model.
     */
    var preSubscriptionPrice = 0
    var basePrice = 0
    var finalPrice = 0
    /**
     * When non-empty, the pricing container shows this text instead of the final price.
     */
    var priceInfoText: String? = ""

    /**
     * itemType selects both controllers. Values 17, 18 and 19 use TweakableSubtypeController, and
     * every other value uses ServiceItemViewHolder2. Media follows thumb, video, carousel for 14
     * to 16, again for 17 to 19 and for 20 to 22. Any unlisted value falls back to thumb.
     */
    init {
        when (itemType) {
            14 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = ThumbMediaViewHolder(view, this)
            }
            15 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = VideoMediaViewHolder(view, this)
            }
            16 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = CarouselMediaViewHolder(view, this)
            }
            17 -> {
                subTypeController = TweakableSubtypeController(itemView, this)
                mediaController = ThumbMediaViewHolder(view, this)
            }
            18 -> {
                subTypeController = TweakableSubtypeController(itemView, this)
                mediaController = VideoMediaViewHolder(view, this)
            }
            19 -> {
                subTypeController = TweakableSubtypeController(itemView, this)
                mediaController = CarouselMediaViewHolder(view, this)
            }
            20 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = ThumbMediaViewHolder(view, this)
            }
            21 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = VideoMediaViewHolder(view, this)
            }
            22 -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = CarouselMediaViewHolder(view, this)
            }
            else -> {
                subTypeController = ServiceItemViewHolder2(itemView, this)
                mediaController = ThumbMediaViewHolder(view, this)
            }
        }
    }

    /**
     * Returns the reference price shown struck through. It is oldPrice when non-zero, else
     * newPrice. For example, old 500 and new 400 give 500, and old 0 and new 400 give 400.
     */
    private fun getBasePricing(priceModel: NewPackageItemModel.PriceModel): Int {
        return if (priceModel.oldPrice != 0) priceModel.oldPrice else priceModel.newPrice
    }

    /**
     * During an active happy hour the starting price is effectivePrice; otherwise it is newPrice.
     */
    private fun getPreSubscriptionPricing(priceModel: NewPackageItemModel.PriceModel, happyHourManager: HappyHourProvider): Int {
        return if (happyHourManager.isHappyHourActive) priceModel.effectivePrice else priceModel.newPrice
    }

    /**
     * Formats using the item's selectedKey. The !! makes a null result from the delegate throw.
     */
    private fun getDisplayAmount(price: Int): String {
        return ServiceSelectionDelegate.getDisplayAmount(price, item.selectedKey, itemView.context)!!
    }

    /**
     * The discount is subtracted only when isSubscribed accepts the model. For example, 999 with a
     * 10 percent reward gives 999 - 100 = 899.
     */
    private fun getFinalPricing(preSubscriptionPrice: Int, subscriptionModel: SubscriptionDetailsModel?): Int {
        return if (isSubscribed(subscriptionModel)) {
            val subscriptionDiscount: Int = getSubscriptionDiscount(preSubscriptionPrice, subscriptionModel)
            preSubscriptionPrice - subscriptionDiscount
        } else {
            preSubscriptionPrice
        }
    }

    /**
     * Returns 0 for a null model and for fixed-amount or percentage-with-limit rewards, compared
     * case-insensitively with the enum names. Otherwise rewards.value is a percent rounded up, so
     * 999 at 10 gives ceil(99.9) = 100. A null value counts as 0 percent. A non-null model must
     * have planDetails and rewards, or the !! throws.
     */
    fun getSubscriptionDiscount(preSubscriptionPrice: Int, subscriptionModel: SubscriptionDetailsModel?): Int {
        if (subscriptionModel == null || subscriptionModel.planDetails!!.rewards!!.type.equals(RewardType.FIXED_AMOUNT.name, ignoreCase = true) ||
            subscriptionModel.planDetails!!.rewards!!.type.equals(RewardType.PERCENTAGE_WITH_LIMIT.name, ignoreCase = true)) {
            return 0
        }
        val percentage = subscriptionModel.planDetails?.rewards?.value ?: 0
        return ceil(preSubscriptionPrice.toDouble() * percentage / 100).toInt()
    }

    /**
     * True only for an active model whose reward type is neither fixed amount nor percentage with
     * limit. The same test drives the discount, the membership icon and the final price colour.
     */
    fun isSubscribed(subscriptionModel: SubscriptionDetailsModel?): Boolean {
        if (subscriptionModel == null || !subscriptionModel.isActive) return false
        if (subscriptionModel.planDetails!!.rewards!!.type.equals(
                RewardType.FIXED_AMOUNT.name, ignoreCase = true)) return false
        return if (subscriptionModel.planDetails!!.rewards!!
                .type.equals(RewardType.PERCENTAGE_WITH_LIMIT.name, ignoreCase = true)) false else true
    }

    fun setTitleWithoutViewDetails(textView: UCTextView) {
        CodeUtil.setOrHideText(item.title, textView)
    }

    /**
     * Appends a space and covers it with the view-details icon, so the icon follows the title. The
     * bounds run from 4 to 22 dp across and 0 to 18 dp down, giving an 18 by 18 dp image.
     */
    fun setTitleWithViewDetails(textView: UCTextView) {
        val drawable = ContextCompat.getDrawable(
            view.context, DrawableResources.view_details_icon)
        drawable!!.setBounds(
            CodeUtil.dpToPx(4),
            CodeUtil.dpToPx(0),
            CodeUtil.dpToPx(22),
            CodeUtil.dpToPx(18)
        )
        val str = SpannableString(item.title + " ")
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
        // The span covers only the trailing space at the last index, so the title characters keep
        // their plain text.
        str.setSpan(imageSpan, str.length - 1, str.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        textView.text = str
    }

    /**
     * Reads cartItem and item both now and later when the listeners fire, so it must run after
     * onBindView sets them.
     */
    private fun setupAddButton(b: AddButton2) {
        // The button is hidden when the item has no itemConfiguration.
        toggleVisibility(b, item.itemConfiguration != null)
        val selectButtonModel = item.selectButtonModel

        // Only TOGGLE selection uses button type 0. A null model or any other selection type uses
        // 1.
        when (selectButtonModel?.selectionType) {
            SelectButtonModel.SelectionType.TOGGLE -> {
                b.setButtonType(0)
            }
            else -> {
                b.setButtonType(1)
            }
        }

        // Without a select button model, both texts are cleared to null.
        if (selectButtonModel != null) {
            b.setSelectButtonText(selectButtonModel.selectedText, selectButtonModel.deselectedText)
        } else {
            b.setSelectButtonText(null, null)
        }

        // The disabled text view may be missing from the layout, hence the safe calls. Its text
        // comes from disabledText, or empty when that is null.
        val disabledTextView = view.findViewById<UCTextView>(ViewIds.service_item_disabled_text)
        val selectButtonModel1 = item.selectButtonModel
        if (selectButtonModel1?.isDisabled == true) {
            b.showDisabledState()
            disabledTextView?.visibility = View.VISIBLE
            disabledTextView?.setTextWithImages(selectButtonModel1.disabledText ?: "")
        } else {
            disabledTextView?.visibility = View.GONE
            b.hideDisabledState()
        }

        /**
         * Callback on increment of item quantity
         */
        b.setIncrementCallback {
            // Prevent quantity changes when price is being fetched
            if (cartItem.isFetchingPrice) {
                // While a fetch is pending for this item, a tap shows only a toast, so the
                // quantity never changes ahead of the pricing response.
                Utils.showToast(itemView.context,
                    itemView.context.getString(StringResources.please_wait_fetching_price))
                return@setIncrementCallback
            }
            // In the variants flow, selectable items never change quantity on tap. They open the
            // variants bottom sheet when a tap action exists and otherwise do nothing.
            if (callback.questionModel.flowType === FlowType.VARIANTS &&
                item.serviceItemSubtype === PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                if (cartItem.getItem().tapAction != null) {
                    val action: NewPackageItemModel.CartTapAction? = cartItem.getItem().tapAction
                    callback.showBottomSheet(cartItem, action!!.data.bottomSheetInfo.data)
                }
            } else {
                // Outside the variants flow, selectable items open the edit screen instead of
                // incrementing.
                if (item.serviceItemSubtype === PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                    callback.openEditScreen(cartItem)
                } else {
                    // tryIncrement passes back whether to update the backend and the new quantity.
                    // False leads only to a toast, with no pricing fetch and no loader.
                    repo.tryIncrement(item.itemKey, cartItem) { updateBackend, updatedQuantity ->
                        if (!updateBackend) {
                            Utils.showToast(
                                view.context,
                                view.context
                                    .getString(StringResources.you_cant_add_more_to_this_item)
                            )
                        } else {
                            // The fetch uses the host's current cart items, pricing strategy and
                            // category key. IncrementPricingCallback later reports
                            // updatedQuantity, resets the button and hides the loader shown just
                            // after this call.
                            DynamicPackagePricingManager.fetchDynamicPackagePricing(
                                item = cartItem,
                                cartItems = callback.packageCartItemsForCart,
                                model = callback.pricingStrategy,
                                categoryKey = callback.categoryKey,
                                callback = IncrementPricingCallback(
                                    this,
                                    updatedQuantity,
                                    b
                                )
                            )
                            // Show next button loader during price fetch
                            callback.showNextButtonLoader()
                        }
                    }
                }
            }
        }
        /**
         * Callback on decrement of item quantity
         */
        b.setDecrementCallback {
            // Prevent quantity changes when price is being fetched
            if (cartItem.isFetchingPrice) {
                // The same pending-fetch guard as increment. Decrement shows a toast and changes
                // nothing.
                Utils.showToast(itemView.context,
                    itemView.context.getString(StringResources.please_wait_fetching_price))
                return@setDecrementCallback
            }
            // The variants guard matches increment. Unlike increment, selectable items outside the
            // variants flow are decremented here rather than sent to the edit screen.
            if (callback.questionModel.flowType === FlowType.VARIANTS &&
                item.serviceItemSubtype === PackageCartItem.ServiceItemSubtype.SELECTABLE) {
                if (cartItem.getItem().tapAction != null) {
                    val action: NewPackageItemModel.CartTapAction? = cartItem.getItem().tapAction
                    callback.showBottomSheet(cartItem, action!!.data.bottomSheetInfo.data)
                }
            } else {
                // Once the repository reports the new quantity, a pricing fetch starts.
                // DecrementPricingCallback passes newQuantity to updatePackage when prices arrive
                // and hides the loader shown just after this call.
                repo.tryDecrement(item.itemKey, cartItem) { updateBackend, newQuantity ->
                    DynamicPackagePricingManager.fetchDynamicPackagePricing(
                        item = cartItem,
                        cartItems = callback.packageCartItemsForCart,
                        model = callback.pricingStrategy,
                        categoryKey = callback.categoryKey,
                        callback = DecrementPricingCallback(
                            this,
                            newQuantity,
                            b
                        )
                    )
                    // Show next button loader during price fetch
                    callback.showNextButtonLoader()
                }
            }
        }
        // For selectable variant items with a tap action, the shown quantity is the sum of every
        // variant quantity in the bottom sheet data, so variants at 2 and 1 show 3. All other
        // items show the repository's quantity for itemKey and bundleId.
        if (callback.questionModel.flowType === FlowType.VARIANTS &&
            item.serviceItemSubtype === PackageCartItem.ServiceItemSubtype.SELECTABLE) {
            if (cartItem.getItem().tapAction != null) {
                val action: NewPackageItemModel.CartTapAction? = cartItem.getItem().tapAction
                var totalQuantity = 0
                for (variantUiInfo in action!!.data.bottomSheetInfo.data.variantUiInfos) {
                    totalQuantity = totalQuantity + variantUiInfo.quantity
                }
                b.setQuantity(totalQuantity)
            } else {
                b.setQuantity(repo.getItemQuantity(item.itemKey, item.bundleId))
            }
        } else {
            b.setQuantity(repo.getItemQuantity(item.itemKey, item.bundleId))
        }
    }

    fun setUpMedia() {
        // Passes the adapter position with the item to the media controller chosen in init.
        mediaController.bindItem(item, adapterPosition)
    }

    /**
     * Hides the reviews list when there are none. Otherwise it installs a new adapter whose taps
     * open the item details at the rating section.
     */
    fun setUpRatingsAndReviews() {
        val recyclerView =
            view.findViewById<RecyclerView>(ViewIds.service_item_ratings_and_reviews_recycler_view)
        if (item.ratingsAndReviews == null || item.ratingsAndReviews.isEmpty()) {
            recyclerView.visibility = View.GONE
            return
        }
        recyclerView.visibility = View.VISIBLE
        recyclerView.layoutManager = SpeedyLinearLayoutManager(itemView.context)
        recyclerView.adapter = RatingAndReviewAdapter(
            itemView.context, item.ratingsAndReviews
        ) { callback.openPackageSelector(cartItem.packageId, item.itemKey, PackageItemDetailsActionType.RATING) }
        // Any auto-scroll posted for this view on an earlier bind is removed first. Without this,
        // a rebound card would have two runnables scrolling the same list.
        if (mViewRunnableMap[view.findViewById(ViewIds.service_item_ratings_and_reviews_recycler_view)] != null) {
            val runnable = mViewRunnableMap[view
                .findViewById(ViewIds.service_item_ratings_and_reviews_recycler_view)]
            runnable?.let { mHandler.removeCallbacks(it) }
        }
        // Auto-scroll starts only with two or more reviews. The runnable is stored under the same
        // view so the next bind can cancel it. Its first tick comes after 2000 ms, then every 2000
        // ms.
        if (item.ratingsAndReviews.size > 1) {
            val scrollingRunnable = AutoScrollRunnable(
                recyclerView, this, 2000
            )
            mViewRunnableMap[view
                .findViewById(ViewIds.service_item_ratings_and_reviews_recycler_view)] = scrollingRunnable
            mHandler.postDelayed(scrollingRunnable, 2000)
        }
    }

    override fun onViewDetailsClicked() {
        // Opens the item details with no particular section.
        callback.openPackageSelector(
            cartItem.packageId, item.itemKey, PackageItemDetailsActionType.NONE)
    }

    /**
     * Computes base, pre-subscription and final prices in that order, since the final price is
     * derived from the pre-subscription price. With no price model they keep the 0 set by
     * onBindView.
     */
    private fun setupPricing() {
        item.price?.let {
            basePrice = getBasePricing(it)
            preSubscriptionPrice = getPreSubscriptionPricing(it, callback.happyHourManager)
            finalPrice = getFinalPricing(preSubscriptionPrice, callback.subscriptionModel)
            priceInfoText = it.priceInfoText
        }
    }

    /**
     * Shows "N options" from the number of variant infos, only for selectable items in the
     * variants flow. Any null along the tap-action path hides the view.
     */
    fun setupVariantsCount(variantsCountTextView: UCTextView) {
        if (callback.questionModel.flowType === FlowType.VARIANTS &&
            item.serviceItemSubtype === PackageCartItem.ServiceItemSubtype.SELECTABLE) {
            variantsCountTextView.visibility = View.VISIBLE
            val variantCount = cartItem.item?.tapAction?.data?.bottomSheetInfo?.data?.variantUiInfos?.size
            if (variantCount != null) {
                variantsCountTextView.text = variantCount.toString() + " options"
            } else {
                variantsCountTextView.visibility = View.GONE
            }
        } else {
            variantsCountTextView.visibility = View.GONE
        }
    }

    fun setupDuration() {
        // Duration shows only when itemConfiguration enables it and the value is positive, as in
        // "30 " plus the unit. The dot beside it appears only when the item also has a price.
        if (item.itemConfiguration.isShowDuration && item.duration != null && item.duration.value > 0) {
            if (item.price != null) {
                view.findViewById<IconTextView>(ViewIds.dot).visibility = View.VISIBLE
            } else {
                view.findViewById<IconTextView>(ViewIds.dot).visibility = View.GONE
            }
            view.findViewById<UCTextView>(ViewIds.service_item_duration_text).visibility = View.VISIBLE
            view.findViewById<UCTextView>(ViewIds.service_item_duration_text).text =
                item.duration.value.toString() + " " + item.duration.unit
        } else {
            view.findViewById<IconTextView>(ViewIds.dot).visibility = View.GONE
            view.findViewById<UCTextView>(ViewIds.service_item_duration_text).visibility = View.GONE
        }
    }

    /**
     * Reads finalPrice, basePrice and priceInfoText, so it must run after setupPricing in the same
     * bind.
     */
    private fun setupPricingContainer(
        membershipIcon: IconTextView,
        finalPriceText: UCTextView,
        basePriceText: UCTextView,
        priceDot: IconTextView,
        priceInfoView: UCTextView,
        priceLayout: ViewGroup
    ) {

        // Without a price model, every price view is hidden and nothing else is set.
        if (item.price == null) {
            membershipIcon.visibility = View.GONE
            finalPriceText.visibility = View.GONE
            basePriceText.visibility = View.GONE
            priceInfoView.visibility = View.GONE
            view.findViewById<IconTextView>(ViewIds.price_dot).visibility = View.GONE
            return
        }

        // Subscribers get the membership icon and a blue-green final price.
        toggleVisibility(membershipIcon, isSubscribed(callback.subscriptionModel))
        if (isSubscribed(callback.subscriptionModel))
            finalPriceText.setTextColor(ContextCompat.getColor(view.context, ColorResources.blue_green))
        finalPriceText.text = getDisplayAmount(finalPrice)
        // The base price shows struck through only when it is higher than the final price, as with
        // base 500 and final 400. Padding after the final price is added only while the base price
        // is visible.
        toggleVisibility(basePriceText, basePrice > finalPrice)
        basePriceText.text = getDisplayAmount(basePrice)
        basePriceText.paintFlags = basePriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (basePriceText.visibility == View.GONE) {
            finalPriceText.setPadding(0, 0, 0, 0)
        } else {
            finalPriceText.setPadding(0, 0, CodeUtil.dpToPx(4), 0)
        }
        // Non-empty info text replaces the final price with the dot and info view. It also forces
        // the base price visible even when it is not above the final price.
        if (priceInfoText.isNullOrEmpty()) {
            CodeUtil.setViewVisibility(View.GONE, priceDot, priceInfoView)
            finalPriceText.visibility = View.VISIBLE
        } else {
            CodeUtil.setViewVisibility(View.VISIBLE, priceDot, priceInfoView)
            priceInfoView.setTextWithImages(priceInfoText ?: "")
            finalPriceText.visibility = View.GONE
            basePriceText.visibility = View.VISIBLE
        }
    }

    fun setupSubtype() {
        // The subtype controller picked in init renders the subtype-specific part of the card.
        subTypeController.bind(item)
    }

    fun setupTag(textView: UCTextView) {
        // Hidden when there is no tag or its text is null or empty.
        val tag = item.metaData?.tag
        if (tag != null && !tag.text.isNullOrEmpty()) {
            textView.text = tag.text
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    fun setupTitleAndSubTitle(textView: UCTextView) {
        // The view-details icon is added only when itemConfiguration enables view details. The
        // subtitle is set or hidden independently.
        if (item.itemConfiguration.isViewDetailEnabled) {
            setTitleWithViewDetails(textView)
        } else {
            setTitleWithoutViewDetails(textView)
        }
        CodeUtil.setOrHideText(item.subtitle,
            (view.findViewById<TextView>(ViewIds.service_item_subtitle_text_view)))
    }

    override fun getMediaSource(factory: DataSource.Factory): MediaSource? {
        // From here on, the video manager's queries are answered by the media controller chosen in
        // init, or by the host.
        return mediaController.createMediaSource(factory)
    }

    override val packageItemCallback: PackageFormHost
        get() = callback

    override val playerViewContainer: ViewGroup?
        get() = mediaController.getMediaContainer()

    override fun getSeekPosition(): Long {
        return mediaController.getPosition()
    }

    override val totalPrice: Int
        get() = finalPrice

    override fun isParentView(view: View): Boolean {
        // True only for this holder's own item view.
        return view == itemView
    }

    override fun onCarouselItemClicked(position: Int) {
        // Converts every media item into a photo entity and skips those that convert to null. It
        // then opens the gallery at the tapped position for this item's uniqueItemId.
        val entities = ArrayList<PhotoEntity>()
        for (mediaItem in item.metaData.media.getMediaList()) {
            val entity: PhotoEntity? =
                CodeUtil.pictureObjectToPhotoEntity(mediaItem.getPictureObject())
            entity?.let { entities.add(it) }
        }
        callback.showPhotos(entities, position, item.uniqueItemId)
    }

    override fun onEditClicked() {
        callback.openEditScreen(cartItem)
    }

    /**
     * Sends two analytics events for each player action. Both read the first media item, so the
     * media list must be non-empty. Its start and end times are divided by 1000 and truncated, so
     * 15500 becomes 15.
     */
    override fun onPlayerAction(playerActions: VideoPlayerAction) {
        // Only hero media gets its own trigger source. Every other media type sends "NA".
        val triggerSource: String = if (item.metaData.media.getMediaType() === MediaType.MEDIA_HERO) {
            "media_hero"
        } else {
            "NA"
        }
        val props = AnalyticsProps.create()
            .setEventSection(item.itemKey)
            .setEventPosition((item.metaData.media.getMediaList()[0].startTime / 1000).toInt())
            .setEventValueInt((item.metaData.media.getMediaList()[0].endTime / 1000).toInt())
            .setTriggerSource(triggerSource)
            .setCategoryKey(callback.categoryKey)
            .setQuestionTag(callback.questionModel?.getQuestionTag())
            .setCategoryQuestionsId(callback.categoryQuestionId)

        // This when has no else branch, so every VideoPlayerAction must be mapped here and in the
        // second mapping for the code to compile.
        val trigger = when (playerActions) {
            VideoPlayerAction.VIDEO_PLAY_INITIATED -> {
                AnalyticsTrigger.InitiateVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_AUTO_STARTED -> {
                AnalyticsTrigger.AutostartVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_AUTO_PAUSED -> {
                AnalyticsTrigger.AutopauseVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_MANUAL_STARTED -> {
                AnalyticsTrigger.ManualstartVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_MANUAL_PAUSED -> {
                AnalyticsTrigger.ManualpauseVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_COMPLETED -> {
                AnalyticsTrigger.VideoCompletedPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_MUTED -> {
                AnalyticsTrigger.MuteVideoPackageV2Clicked
            }
            VideoPlayerAction.VIDEO_UNMUTED -> {
                AnalyticsTrigger.UnmuteVideoPackageV2Clicked
            }
        }
        DefaultAnalyticsSender.dispatchProps(trigger, props)

        // The second event carries page and package id, with template and item positions fixed at
        // 0.
        val props2 = AnalyticsProps.create()
            .setEventPage(callback.eventPageName)
            .setEventTemplatePosition(0)
            .setEventItemPosition(0)
            .setEventKey1("package_id", item.itemKey)
            .setEventKey2("timestamp", (item.metaData.media.getMediaList()[0].startTime / 1000).toInt())
            .setCategoryKey(callback.categoryKey)
            .setQuestionTag(callback.questionModel?.getQuestionTag())
            .setCategoryQuestionsId(callback.categoryQuestionId)

        // This mapping is coarser: both initiated and manual start send PlayedProductVideoClicked.
        val trigger2 = when (playerActions) {
            VideoPlayerAction.VIDEO_PLAY_INITIATED -> {
                AnalyticsTrigger.PlayedProductVideoClicked
            }
            VideoPlayerAction.VIDEO_AUTO_STARTED -> {
                AnalyticsTrigger.PlayedProductVideoAuto
            }
            VideoPlayerAction.VIDEO_AUTO_PAUSED -> {
                AnalyticsTrigger.PausedProductVideoAuto
            }
            VideoPlayerAction.VIDEO_MANUAL_STARTED -> {
                AnalyticsTrigger.PlayedProductVideoClicked
            }
            VideoPlayerAction.VIDEO_MANUAL_PAUSED -> {
                AnalyticsTrigger.PausedProductVideoClicked
            }
            VideoPlayerAction.VIDEO_COMPLETED -> {
                AnalyticsTrigger.CompletedProductVideoAuto
            }
            VideoPlayerAction.VIDEO_MUTED -> {
                AnalyticsTrigger.MutedProductVideoClicked
            }
            VideoPlayerAction.VIDEO_UNMUTED -> {
                AnalyticsTrigger.UnmuteProductVideoClicked
            }
        }
        DefaultAnalyticsSender.dispatchProps(trigger2, props2)
    }

    override fun openBundlePlanDetail(bundleId: String) {
        callback.openBundlePlanDetail(bundleId)
    }

    override fun playVideo() {
        // Tells the video manager about this holder's adapter position, passing false as the flag.
        videoManager.onStateChanged(adapterPosition, false)
    }

    override fun setPlayedDuration(l: Long) {
        mediaController.setPosition(l)
    }

    override fun setTotalDuration(l: Long) {
        mediaController.savePosition(l)
    }

    override fun shouldMuteSound(): Boolean {
        return mediaController.isPlaybackActive()
    }

    override fun supportsAutoplayVideo(): Boolean {
        return mediaController.isVideoCached()
    }

    override fun supportsVideo(): Boolean {
        return mediaController.hasVideoUrl()
    }

    override fun toggleLoadingView(shouldShow: Boolean) {
        mediaController.setLoading(shouldShow)
    }

    override fun toggleThumbnailView(shouldShow: Boolean) {
        mediaController.setControlsVisible(shouldShow)
    }

    override fun useController(): Boolean {
        return mediaController.isVideoEnabled()
    }

    /**
     * The order here matters because later steps read state set by earlier ones. Prices reset,
     * cartItem and item are stored, the stored quantity is copied into itemConfiguration, and
     * setupPricing runs before the pricing container reads its results.
     */
    override fun onBindView(cartItem: PackageCartBaseItem?) {
        finalPrice = 0
        basePrice = 0
        preSubscriptionPrice = 0
        // The cast throws for null or for any PackageCartBaseItem that is not a PackageCartItem.
        this.cartItem = cartItem as PackageCartItem
        item = this.cartItem.item
        // Tagging the item view lets code that holds only the view reach this holder.
        itemView.tag = this
        val addItemConfiguration = item.itemConfiguration
        // On every bind, the repository's quantity overwrites the configuration's
        // selectedQuantity.
        val quantity = repo.getItemQuantity(item.itemKey, item.bundleId)
        addItemConfiguration.selectedQuantity = quantity
        setupPricing()
        setupTag(view.findViewById(ViewIds.service_item_tag_text_view))
        setupTitleAndSubTitle(view.findViewById(ViewIds.service_item_title_text_view))
        setupPricingContainer(
            view.findViewById(ViewIds.service_item_membership_icon),
            view.findViewById(ViewIds.service_item_final_price_text),
            view.findViewById(ViewIds.service_item_base_price_text),
            view.findViewById(ViewIds.price_dot),
            view.findViewById(ViewIds.service_item_price_info_text),
            view.findViewById(ViewIds.service_item_price_layout_ll)
        )
        // setupAddButton runs before setUpPaidTag, so the paid tag's choice of price layout
        // visibility is the one that stays.
        setupAddButton(view.findViewById(ViewIds.service_item_add_button))
        setupVariantsCount(view.findViewById(ViewIds.service_item_variants_count))
        setupDuration()
        setupSubtype()
        setUpMedia()
        setUpRatingsAndReviews()
        setUpPaidTag()

        // The currency comes from the item's selectedKey, or the current country id when that key
        // is null.
        val currencyCode: String? = CodeUtil.getCurrencyCode(cartItem.item?.selectedKey
        ?: LocationUtilImpl.countryId)
        // Every bind calls showPriceDialog with this fixed key, the currency, the item key and the
        // item's newPrice, or 0 when there is none.
        callback.showPriceDialog("LUMINOSITY_VISITED", currencyCode,
            cartItem.item?.getItemKey(), cartItem.item?.price?.newPrice ?: 0)

        // The card-viewed event goes out on every bind, so rebinding the same card sends it again.
        val analyticsProps = AnalyticsProps.create()
            .setEventPage(callback.eventPageName)
            .setEventTemplatePosition(0)
            .setEventItemPosition(0)
            .setEventKey1("package_id", cartItem.item?.itemKey)
            .setCategoryKey(callback.categoryKey)
            .setQuestionTag(callback.questionModel?.getQuestionTag())
            .setCategoryQuestionsId(callback.categoryQuestionId)
        DefaultAnalyticsSender
            .dispatchProps(AnalyticsTrigger.ViewedProductCardViewed, analyticsProps)
    }


    private fun setUpPaidTag() {
        // Because this runs after setupPricingContainer, its visibility choice for the price
        // layout wins.
        val paidTagModel = item.paidTag
        // A null or empty paid-tag text hides the tag and shows the price row.
        if (paidTagModel?.text.isNullOrEmpty()) {
            view.findViewById<UCTextView>(ViewIds.service_item_paid_tag).visibility = View.GONE
            view.findViewById<LinearLayout>(ViewIds.service_item_price_layout_ll).visibility = View.VISIBLE
        } else {
            view.findViewById<UCTextView>(ViewIds.service_item_paid_tag).visibility = View.VISIBLE

            view.findViewById<TextView>(ViewIds.service_item_paid_tag).setTextWithImages(item.paidTag.text)
            // The background colour is passed as both gradient colours, with "4" as the third
            // argument.
            CodeUtil.setGradientDrawable(
                item.paidTag.bgColor,
                item.paidTag.bgColor,
                "4",
                view.findViewById(ViewIds.service_item_paid_tag)
            )

            // A visible paid tag takes the place of the whole price row.
            view.findViewById<LinearLayout>(ViewIds.service_item_price_layout_ll).visibility = View.GONE
        }
    }
}
