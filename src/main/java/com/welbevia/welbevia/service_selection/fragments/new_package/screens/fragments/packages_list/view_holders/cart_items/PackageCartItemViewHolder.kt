/*
 * Binds one package row in the cart list and works out its prices. onBindView resets the price
 * fields, casts the bound model to PackageCartItem and syncs the selected quantity from
 * CartRepository. It then runs the subclass's description, media and duration setups and computes
 * prices last. Prices are derived in three steps: the base price, then the pre-subscription price
 * (happy hour), then the final price (subscription percentage). These are stored in fields that
 * the pricing container, the popup rows and the non-member banner read later. The remaining setup
 * helpers take the subclass's views and need item and cartItem, so they must run after onBindView
 * has assigned both.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.checkoutcart.market_impl.recycler_view_market.CartViewHolder
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageItemDetailsActionType
import com.welbevia.welbevia.service_selection.helpers.HappyHourProvider
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.PriceRowItem
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.subscription.SubscriptionDetailsModel
import com.welbevia.welbevia.ucshared.models.subscription.RewardType
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils

import extras.UcColor

import kotlin.math.ceil

abstract class PackageCartItemViewHolder(val view: View, val callback: PackageFormHost) :
    CartViewHolder<PackageCartBaseItem, NewPackageItemModel>(view) {
    val colorArray = intArrayOf(
        ColorResources.very_light_pink,
        ColorResources.very_light_blue,
        ColorResources.very_light_yellow
    )
    /**
     * Assigned only in onBindView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cartItem: PackageCartItem
    lateinit var item: NewPackageItemModel
    val repo = CartRepository.getInstance()
    /**
     * The three price fields are reset to 0 on every bind, so a recycled row whose item has no
     * price shows 0 rather than the previous row's amounts.
     */
    var finalPrice = 0
    var basePrice = 0
    var preSubscriptionPrice = 0

    /**
     * 1. Set description
     */
    abstract fun setUpDescription()

    /**
     * 2. Set media
     */
    abstract fun setUpMedia()

    /**
     * 3. Setup duration
     */
    abstract fun setupDuration()

    /**
     * 4. Setup title
     */
    fun setupTitle(textView: UCTextView) {
        CodeUtil.setOrHideText(item.title, textView)
    }

    /**
     * 5. Setup tag
     */
    fun setupTag(textView: UCTextView) {
        // Both the tag-present branch and the fallback set visibility explicitly, because a
        // recycled view may still be visible from an earlier bind.
        item.metaData?.tag?.let { tagModel ->
            if (tagModel.text?.isNotEmpty() == true) {
                textView.text = tagModel.text
                textView.visibility = View.VISIBLE
                textView.setTextColor(Color.WHITE)
                // A null or empty tagColor falls back to the dark_green resource.
                if (!TextUtils.isEmpty(tagModel.tagColor)) {
                    textView.setBackgroundColor(UcColor.parseColor(tagModel.tagColor))
                } else {
                    textView.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            ColorResources.dark_green
                        )
                    )
                }
            } else {
                textView.visibility = View.GONE
            }
        } ?: run { textView.visibility = View.GONE }
    }

    /**
     * 6. Setup pricing
     */

    private fun getBasePricing(priceModel: NewPackageItemModel.PriceModel): Int {
        // oldPrice counts as the base only when non-zero: oldPrice 500 and newPrice 400 give 500,
        // while oldPrice 0 and newPrice 400 give 400.
        return if (priceModel.oldPrice != 0) priceModel.oldPrice else priceModel.newPrice
    }

    private fun getPreSubscriptionPricing(priceModel: NewPackageItemModel.PriceModel,
                                          happyHourManager: HappyHourProvider): Int {
        // effectivePrice is used only while happy hour is active; otherwise newPrice is used,
        // whatever effectivePrice holds.
        return if (happyHourManager.isHappyHourActive) priceModel.effectivePrice else priceModel.newPrice
    }

    private fun getFinalPricing(preSubscriptionPrice: Int, subscriptionModel: SubscriptionDetailsModel?): Int {
        // With a pre-subscription price of 400 and a 10 percent reward, the discount is 40 and the
        // final price is 360; without a qualifying subscription the price passes through
        // unchanged.
        return if (isSubscribed(subscriptionModel)) {
            preSubscriptionPrice - getSubscriptionDiscount(preSubscriptionPrice, subscriptionModel)
        } else {
            preSubscriptionPrice
        }
    }

    private fun setupPricing() {
        // A null price model leaves all three fields at the zeros set by onBindView.
        item.price?.let {
            basePrice = getBasePricing(it)
            preSubscriptionPrice = getPreSubscriptionPricing(it, callback.getHappyHourManager())
            // Must follow the previous line, since the final price is computed from
            // preSubscriptionPrice.
            finalPrice = getFinalPricing(preSubscriptionPrice, callback.getSubscriptionModel())
        }
    }

    /**
     * This difference can be zero or negative, so callers check it is positive before showing it.
     */
    fun getHappyHourDiscount(priceModel: NewPackageItemModel.PriceModel) = priceModel.newPrice - priceModel.effectivePrice

    // Only percentage based rewards give a discount here; fixed and capped rewards give none.
    fun getSubscriptionDiscount(preSubscriptionPrice: Int, subscriptionModel: SubscriptionDetailsModel?): Int {
        // A null model gives 0 and a missing reward value counts as 0 percent. A non-null model
        // with null planDetails or rewards throws. The result is rounded up: 399 at 15 percent is
        // 59.85, which becomes 60.
        return subscriptionModel?.let {
            if (it.planDetails!!.rewards!!.type.equals(RewardType.FIXED_AMOUNT.name, true)
                || it.planDetails!!.rewards!!.type.equals(RewardType.PERCENTAGE_WITH_LIMIT.name, true)) {
                0
            } else {
                ceil(preSubscriptionPrice.toDouble() * (it.planDetails?.rewards?.value ?: 0) / 100).toInt()
            }
        } ?: 0
    }

    fun isHappyHourDiscountApplicable(priceModel: NewPackageItemModel.PriceModel, happyHourManager: HappyHourProvider): Boolean {
        return happyHourManager.isHappyHourActive && getHappyHourDiscount(priceModel) > 0
    }

    /**
     * The && chain stops at a null model, so planDetails is only dereferenced for an active
     * subscription. Reward types are compared case-insensitively against the enum names.
     */
    fun isSubscribed(subscriptionModel: SubscriptionDetailsModel?): Boolean {
        return subscriptionModel?.isActive == true
                && !subscriptionModel.planDetails!!.rewards!!.type.equals(RewardType.FIXED_AMOUNT.name, true)
                && !subscriptionModel.planDetails!!.rewards!!.type.equals(RewardType.PERCENTAGE_WITH_LIMIT.name, true)
    }

    /**
     * Formatting depends on item.selectedKey. The !! throws if the delegate returns null.
     */
    private fun getDisplayAmount(price: Int): String {
        return ServiceSelectionDelegate
            .getDisplayAmount(price, item.selectedKey, itemView.context)!!
    }

    /**
     * Builds the breakdown rows for the price popup in this order: original price, offer discount,
     * happy hour discount, subscription discount. Each discount amount gets a "- " prefix and the
     * green colour string.
     */
    private fun getPopupValues(
        item: NewPackageItemModel,
        subscriptionModel: SubscriptionDetailsModel?
    ): ArrayList<PriceRowItem> {
        val priceRows = arrayListOf<PriceRowItem>()
        item.price?.let {
            // oldPrice 500 and newPrice 400 give the rows "original 500" and "discount - 100".
            // When there is no higher old price, only newPrice is shown as the original.
            if (it.oldPrice > 0 && it.oldPrice > it.newPrice) {
                priceRows.add(
                    PriceRowItem(
                        TextModel(itemView.context.getString(StringResources.original_price), null, null),
                        TextModel(getDisplayAmount(it.oldPrice), null, null),
                        null, null, false, null
                    )
                )
                priceRows.add(
                    PriceRowItem(
                        TextModel(itemView.context.getString(StringResources.offer_discount), null, null),
                        TextModel(
                            getDisplayAmount(it.oldPrice - it.newPrice).prependIndent("- "),
                            "#228d27",
                            null
                        ),
                        null, null, false, null
                    )
                )
            } else {
                priceRows.add(
                    PriceRowItem(
                        TextModel(itemView.context.getString(StringResources.original_price), null, null),
                        TextModel(getDisplayAmount(it.newPrice), null, null),
                        null, null, false, null
                    )
                )
            }
        }
        item.price!!.also { priceModel ->
            if (isHappyHourDiscountApplicable(priceModel, callback.getHappyHourManager())) {
                priceRows.add(PriceRowItem(
                    TextModel(itemView.context.getString(StringResources.happy_hour_discount), null, null),
                    TextModel(
                        getDisplayAmount(getHappyHourDiscount(priceModel)).prependIndent("- "),
                        "#228d27",
                        null
                    ),
                    null, null, false, null
                ))
            }
        }
        // Uses the preSubscriptionPrice field rather than the item passed in, so it relies on
        // setupPricing having run for this bind.
        if (isSubscribed(subscriptionModel)) {
            priceRows.add(PriceRowItem(
                TextModel(subscriptionModel?.planDetails?.name, null, null),
                TextModel(
                    getDisplayAmount(getSubscriptionDiscount(preSubscriptionPrice, subscriptionModel)).prependIndent("- "),
                    "#228d27",
                    null
                ),
                null, null, false, null
            ))
        }
        return priceRows
    }

    fun setupPricingContainer(
        subscriptionIcon: IconTextView, finalPriceTextView: UCTextView,
        basePriceTextView: UCTextView, infoIcon: IconTextView, priceContainer: ViewGroup
    ) {
        // The subscription check is repeated against callback.getSubscriptionModel() here, so the
        // icon follows the host's current model.
        toggleVisibility(subscriptionIcon, isSubscribed(callback.getSubscriptionModel()))
        if (isSubscribed(callback.getSubscriptionModel())) {
            finalPriceTextView.setTextColor(ContextCompat.getColor(view.context, ColorResources.blue_green))
        }
        finalPriceTextView.text = getDisplayAmount(finalPrice)
        // The struck-through base price, the info icon and the tap listener all depend on the same
        // test. For example, base 500 and final 360 show all three, and a tap reports savings of
        // 140.
        toggleVisibility(basePriceTextView, basePrice > finalPrice)
        basePriceTextView.text = getDisplayAmount(basePrice)
        basePriceTextView.paintFlags = basePriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        if (basePrice > finalPrice) {
            priceContainer.setOnClickListener {
                callback.showPriceRows(
                    getPopupValues(item, callback.getSubscriptionModel()),
                    finalPrice,
                    basePrice - finalPrice,
                    item.getUniqueItemId()
                )
            }
        }
        toggleVisibility(infoIcon, basePrice > finalPrice)
    }

    fun setupNonMemberPricing(
        nonMemberSavingTextView: UCTextView,
        nonMemberPricingContainer: ViewGroup,
        packagePrice: Int,
        subscriptionModel: SubscriptionDetailsModel?
    ) {
        // The banner appears only when a subscription model exists, the user is not subscribed,
        // and the host configuration flag is true. A missing configuration counts as false.
        if (subscriptionModel == null
            || isSubscribed(subscriptionModel)
            || !(callback.getQuestionModel()?.metaData?.data?.configuration?.memberPriceVisibleToNonMembersEnabled ?: false)
        ) {
            nonMemberPricingContainer.visibility = View.GONE
        } else {
            nonMemberPricingContainer.visibility = View.VISIBLE
            // Shows what the subscription's percentage discount would save on packagePrice.
            // Fixed-amount and capped rewards yield 0 through getSubscriptionDiscount.
            CodeUtil.setOrHideText(
                UcSharedApplication.appContext.getString(
                    StringResources.extra_off,
                    getDisplayAmount(getSubscriptionDiscount(packagePrice, subscriptionModel))
                ), nonMemberSavingTextView
            )
            // Logs a view event each time this row is bound with the banner visible. A tap logs a
            // click event and asks the host to clear the cart.
            callback.trackEvent(AnalyticsTrigger.ViewSubsriptionBottomBarLoadedView, "in_cart")
            nonMemberPricingContainer.setOnClickListener {
                callback.trackEvent(AnalyticsTrigger.ClickSubsciptionBottomBarClickedButton, "in_cart")
                callback.clearCart()
            }
        }
    }

    /**
     * 7. Setup add button
     */
    fun setupAddButton(addButton: AddButtonText) {
        // The button is shown only when the item has an itemConfiguration.
        toggleVisibility(addButton, item.itemConfiguration != null)
        // The listener's boolean argument selects an increment when true and a decrement when
        // false.
        addButton.setCallBackListener {
            // While the price is still being fetched, a tap only shows a toast and leaves the cart
            // untouched.
            if (cartItem.isPriceFetching) {
                Utils.showToast(
                    itemView.context,
                    itemView.context.getString(StringResources.please_wait_fetching_price)
                )
            } else if (it) {
                repo.incrementItem(
                    item.itemKey,
                    cartItem,
                    object : CartRepository.CartUpdateCallback {
                        override fun onCartUpdated(success: Boolean, newCount: Int) {
                            // On success the host receives the new count and newPrice as strings.
                            // On failure only a toast is shown.
                            if (success) {
                                callback.addPackage(
                                    item,
                                    item.itemKey, newCount.toString(), item.price?.newPrice.toString()
                                )
                            } else {
                                Utils.showToast(
                                    view.context,
                                    view.context.getString(StringResources.you_cant_add_more_to_this_item)
                                )
                            }
                            // The counter is re-read from the repository after every update, so
                            // the button reflects the repository's count rather than the tap.
                            addButton.setCounter(repo.getItemCount(item.itemKey, item.getBundleId()))
                        }
                    })
            } else {
                repo.decrementItem(
                    item.itemKey,
                    cartItem,
                    object : CartRepository.CartUpdateCallback {
                        override fun onCartUpdated(success: Boolean, newCount: Int) {
                            // The host is notified of a decrement whatever the success flag says.
                            callback.updatePackage(
                                item, item.itemKey, newCount.toString(), item.price?.newPrice.toString()
                            )
                            addButton.setCounter(repo.getItemCount(item.itemKey, item.getBundleId()))
                        }
                    })
            }
        }
        // Sets the initial count on bind, before any tap.
        addButton.setCounter(repo.getItemCount(item.itemKey, item.getBundleId()))
    }

    /**
     * 8. Setup details button
     */
    fun setupDetails(viewDetails: IconTextView) {
        // The whole row opens the package selector only when view details are enabled. Otherwise
        // the listener is cleared so a recycled row does not keep an earlier one.
        if (item.itemConfiguration?.isViewDetailEnabled == true) {
            viewDetails.visibility = View.VISIBLE
            itemView.setOnClickListener {
                callback.openPackageSelector(
                    cartItem.cartKey,
                    item.itemKey,
                    PackageItemDetailsActionType.NONE
                )
            }
        } else {
            viewDetails.visibility = View.GONE
            itemView.setOnClickListener(null)
        }
    }

    override fun onBindView(viewModel: PackageCartBaseItem?) {
        finalPrice = 0
        basePrice = 0
        preSubscriptionPrice = 0
        // The cast throws for null or any other PackageCartBaseItem subtype.
        this.cartItem = viewModel as PackageCartItem
        item = this.cartItem.getmItem()
        // Copies the repository's count into the configuration, so the item model matches the cart
        // on every bind.
        item.itemConfiguration?.selectedQuantity = repo.getItemCount(item.itemKey, item.getBundleId())
        setUpDescription()
        setUpMedia()
        setupDuration()
        // Pricing runs after the subclass setups, so those setups still see the zeroed price
        // fields.
        setupPricing()
    }
}
