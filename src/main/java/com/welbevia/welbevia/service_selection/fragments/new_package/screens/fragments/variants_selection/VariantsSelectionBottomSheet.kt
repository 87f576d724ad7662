/*
 * Shows a bottom sheet where the user changes the quantities of a package's variants, then
 * confirms to update the cart. The arguments bundle supplies the cart item and the sheet data. The
 * view model, built from data held by the parent fragment, fetches package details; the observer
 * copies each result back into the sheet data and refreshes the list and the price bar. The
 * confirm button can first show an estimated-price dialog, then removes or updates the cart item,
 * dismisses the sheet and sends analytics. Adapter callbacks and the confirm step report
 * quantities through shootVariantsSelectionBottomSheetEvent.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.variants_selection

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EditablePackageView
import com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item.EstimatedPriceDialogFragment
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcLogObject
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.ItemModel
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.ProductDetailsAnalyticsModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcSignatureButton
import com.welbevia.welbevia.widgetstore.bottom_sheet.BaseBottomSheetDialog
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils
import kotlin.math.roundToInt

class VariantsSelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * INCREMENT and DECREMENT shift the clicked variant's reported quantity by one; NONE reports
     * the stored quantities unchanged and is used for the final confirm event.
     */
    enum class VariantChange {
        INCREMENT, DECREMENT, NONE
    }

    /**
     * All view lookups below go through the dialog and are cached by lazy on first access, so they
     * must first be read after onCreateDialog has built the dialog. A read made earlier would
     * cache null for good.
     */
    private val rootContainerView: ViewGroup? by lazy {
        dialog?.findViewById<ViewGroup>(ViewIds.root_linear_view)
    }

    private val progressBarView: View? by lazy {
        dialog?.findViewById<View>(ViewIds.progress_bar)
    }

    private val close: IconTextView? by lazy {
        dialog?.findViewById<IconTextView>(ViewIds.close)
    }

    private val heading: UCTextView? by lazy {
        dialog?.findViewById<UCTextView>(ViewIds.heading)
    }

    private val offersLinearLayout: LinearLayout? by lazy {
        dialog?.findViewById<LinearLayout>(ViewIds.offers_linear_layout)
    }

    private val recyclerView: RecyclerView? by lazy {
        dialog?.findViewById<RecyclerView>(ViewIds.recycler_view)
    }

    private val pricingRootContainer: View? by lazy {
        dialog?.findViewById<View>(ViewIds.cta_container)
    }

    private val pricingDivider: View? by lazy {
        dialog?.findViewById<View>(ViewIds.divider)
    }

    private val pricingButton: UcSignatureButton? by lazy {
        dialog?.findViewById<UcSignatureButton>(ViewIds.rl_pricing_button)
    }

    private val pricingContainer: View? by lazy {
        dialog?.findViewById<View>(ViewIds.ll_pricing_container)
    }

    private val counterAndPriceContainer: View? by lazy {
        dialog?.findViewById<View>(ViewIds.counter_and_price_container)
    }

    private val counterTextView: UCTextView? by lazy {
        dialog?.findViewById<UCTextView>(ViewIds.package_button_counter)
    }

    private val priceTextView: UCTextView? by lazy {
        dialog?.findViewById<UCTextView>(ViewIds.tv_booking_price)
    }

    /**
     * The strike-through paint flag is set only once, on the first access, because lazy caches the
     * configured view.
     */
    private val strikeOffPriceTextView: UCTextView? by lazy {
        dialog?.findViewById<UCTextView>(ViewIds.tv_original_price)?.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private val priceLoader: CircleLoadingView? by lazy {
        dialog?.findViewById<CircleLoadingView>(ViewIds.price_loader)
    }

    internal val packageCartItem: PackageCartItem by lazy {
        // Throws if the fragment was created without the bundle built by getInstance.
        arguments?.getParcelable<PackageCartItem>(PACKAGE_CART_ITEM)!!
    }

    /**
     * The parcelled value is serialised to JSON and parsed back with Gson, so the sheet edits a
     * new object. The quantities and prices written below stay out of the cart item until the
     * confirm step assigns this object back into it.
     */
    internal val bottomSheetInfoData: NewPackageItemModel.BottomSheetInfoData by lazy {
        val gson = Gson()
        val bottomSheetInfoDataJsonRaw =
            gson.toJson(
                arguments?.getParcelable<NewPackageItemModel.BottomSheetInfoData>(
                    BOTTOM_SHEET_INFO_DATA
                )!!
            )
        gson.fromJson(
            bottomSheetInfoDataJsonRaw,
            NewPackageItemModel.BottomSheetInfoData::class.java
        )
    }

    private val editableSheetCallback by lazy {
        // Null when the parent fragment is not an EditablePackageView; the view model and
        // estimated-price code then fail on their non-null assertions.
        parentFragment as? EditablePackageView
    }

    private val viewModel: VariantsSelectionBottomSheetViewModel by lazy {
        // The factory takes the parent's variants and categoryKey with non-null assertions, so the
        // sheet must be shown as a child of an EditablePackageView that has both set.
        val viewModelFactory =
            VariantsSelectionViewModelFactory(
                packageCartItem,
                bottomSheetInfoData,
                editableSheetCallback?.variants!!,
                editableSheetCallback?.categoryKey!!
            )
        ViewModelProvider(this, viewModelFactory).get(VariantsSelectionBottomSheetViewModel::class.java)
    }

    private val variantsSelectionBottomSheetAdapter: VariantsSelectionAdapter by lazy {
        // The two lambdas receive the clicked variant and send select or deselect analytics with
        // an INCREMENT or DECREMENT change. They pass an empty addedToCart value because nothing
        // has been committed to the cart yet.
        getVariantsSelectionBottomSheetAdapterInstance(
            context!!,
            bottomSheetInfoData,
            editableSheetCallback,
            viewModel,
            {
                shootVariantsSelectionBottomSheetEvent(
                    AnalyticsTrigger.ProductSelectionSelectedProductVariantVariantsBottomSheetClicked,
                    VariantChange.INCREMENT,
                    packageCartItem.item,
                    it,
                    "",
                    packageCartItem.item.price?.newPrice.toString()
                )
            },
            {
                shootVariantsSelectionBottomSheetEvent(
                    AnalyticsTrigger.ProductSelectionDeselectedProductVariantVariantsBottomSheetClicked,
                    VariantChange.DECREMENT,
                    packageCartItem.item,
                    it,
                    "",
                    packageCartItem.item.price?.newPrice.toString()
                )
            }
        )
    }

    private fun attachObservers() {
        viewModel.variantsSelectionState.observe(
            this,
            Observer {
                // EventResult marks a fetch in progress, and the other two results end it; both of
                // those clear the full-screen loader and the price-bar loader.
                when (it) {
                    is VariantsSelectionResult.EditPackageResult -> {
                        toggleLoadingView(false)
                        toggleLoadingCta(false)
                        // Every variant shown in the sheet is matched by id against the response.
                        // A variant missing from the response gets quantity 0 and null price,
                        // prices and offer data, so its stale values are not kept.
                        bottomSheetInfoData.variantUiInfos.forEach { variantUiInfo ->
                            val variantDetails = it.responseModel.variants?.find {
                                it.id == variantUiInfo.id
                            }

                            variantUiInfo.quantity = variantDetails?.quantity ?: 0
                            variantUiInfo.priceInfo = variantDetails?.priceInfo
                            variantUiInfo.prices = variantDetails?.prices
                            variantUiInfo.offerInfos = variantDetails?.bullets
                        }

                        // The package's total price and duration come from the response;
                        // updateBottomCtaPrice reads this price just below.
                        packageCartItem.item?.price = it.responseModel.priceModel
                        packageCartItem.item?.duration = it.responseModel.duration
                        // The adapter reads the variantUiInfos objects changed in place above, so
                        // a full refresh is needed to show the new values.
                        variantsSelectionBottomSheetAdapter.notifyDataSetChanged()
                        updateBottomCtaPrice()
                    }

                    is VariantsSelectionResult.ErrorResult -> {
                        toggleLoadingView(false)
                        toggleLoadingCta(false)
                        Utils.showNonEmptyToast(
                            context,
                            context?.getString(StringResources.something_went_wrong)
                        )
                    }

                    is VariantsSelectionResult.EventResult -> {
                        when (it.variantsSelectionEvent) {
                            VariantsSelectionStage.INIT -> toggleLoadingView(true)
                            // Any other stage leaves the loaders as they are.
                            VariantsSelectionStage.INTERACTION -> toggleLoadingCta(true)
                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    private fun initView() {
        close?.setOnClickListener {
            dialog?.cancel()
        }

        // initView runs from onResume, so it can run more than once for the same dialog.
        heading?.text = bottomSheetInfoData.heading

        offersLinearLayout?.apply {
            // Clearing first keeps offer rows from being added again on each resume.
            removeAllViews()

            if (bottomSheetInfoData.offerInfos.isNullOrEmpty().not()) {
                visibility = View.VISIBLE

                bottomSheetInfoData.offerInfos!!.forEach {
                    val offerView =
                        LayoutInflater.from(context)
                            .inflate(
                                ServiceSelectionLayouts.variants_selection_bottom_sheet_offer_item_layout,
                                this,
                                false
                            )
                    offerView.findViewById<IconTextView>(ViewIds.icon).setIcon(it.icon)
                    // A null offer text becomes an empty string before image spans are parsed.
                    offerView.findViewById<UCTextView>(ViewIds.text).setTextWithImages(it.text.orEmpty())

                    addView(offerView)
                }
            } else {
                visibility = View.GONE
            }
        }

        recyclerView?.apply {
            adapter = variantsSelectionBottomSheetAdapter
            layoutManager = LinearLayoutManager(context)
        }

        pricingButton?.setOnClickListener {
            // The last state still being an EventResult means a fetch started and no result or
            // error has arrived. Confirming then would commit quantities that are not yet priced,
            // so the tap only shows a wait message.
            if (viewModel.variantsSelectionState.value is VariantsSelectionResult.EventResult) {
                Utils.showNonEmptyToast(
                    context,
                    context?.getString(StringResources.please_wait)
                )
                return@setOnClickListener
            }
            // The lambda runs either at once or after the user proceeds from the estimated-price
            // dialog; the sheet is dismissed only after the cart has been updated.
            showEstimatedPriceDialog {

                // update the package cart item with the final values of the package item now
                packageCartItem.item.tapAction?.data?.bottomSheetInfo?.data = bottomSheetInfoData

                // either remove the item from the cart or update the modified item,
                // based on the total selected quantity
                updateOrModifyItem()
                dismiss()

                // With a total of zero the event is a removal with addedToCart "0"; otherwise it
                // is an add with "1".
                shootVariantsSelectionBottomSheetEvent(
                    // whether the item has been added or removed
                    if (bottomSheetInfoData.variantUiInfos.sumOf { it.quantity } > 0)
                        AnalyticsTrigger.AddedProductClicked
                    else
                        AnalyticsTrigger.RemovedProductClicked,
                    VariantChange.NONE,
                    packageCartItem.item,
                    null,
                    if (bottomSheetInfoData.variantUiInfos.sumOf { it.quantity } > 0) "1" else "0",
                    packageCartItem.item.price?.newPrice.toString()
                )
            }
        }
    }

    /**
     * Builds the product_details payload from the variant list stored in the package item's tap
     * action, not from bottomSheetInfoData. On the confirm path the two are the same object,
     * because it is assigned back just before this call.
     */
    internal fun shootVariantsSelectionBottomSheetEvent(
        analyticsTrigger: AnalyticsTrigger,
        variantChange: VariantChange,
        packageItem: NewPackageItemModel,
        variantUiInfoClicked: NewPackageItemModel.VariantUiInfo?,
        addedToCart: String,
        packagePrice: String
    ) {
        val variantsList = ArrayList<ItemModel>()

        // Throws if the package item has no tap action.
        packageItem.tapAction!!.data.bottomSheetInfo.data.variantUiInfos.forEach { variantUiInfo ->
            try {
                var quantity = variantUiInfo.quantity
                // The reported quantity is the stored one shifted by the clicked change. For
                // example, a stored quantity of 2 with INCREMENT is sent as "3", and with
                // DECREMENT as "1"; every other variant keeps its stored value.
                if (variantChange != VariantChange.NONE && variantUiInfo.id == variantUiInfoClicked!!.id) {
                    // change the quantity according to the change we know has been done
                    // most probably due to an interaction
                    if (variantChange == VariantChange.INCREMENT) {
                        quantity++
                    }

                    if (variantChange == VariantChange.DECREMENT) {
                        quantity--
                    }
                }
                variantsList.add(
                    ItemModel(
                        id = variantUiInfo.id,
                        quantity = quantity.toString()
                    )
                )
            } catch (exception: Exception) {
                UcSharedLogger.reportException(exception)
                val ucLogObject = UcLogObject("Variant id is null")
                ucLogObject.errorType = object : UcLogObject.ErrorType {
                    override val type: String
                        get() = "VARIANT_ID_NULL"
                }
                ucLogObject.key1 = "variant_id"
                ucLogObject.keyValue1 = variantUiInfo.id
                ucLogObject.key2 = "package_id"
                ucLogObject.keyValue2 = packageItem.itemKey
                ucLogObject.key3 = "category_key"
                ucLogObject.keyValue3 = editableSheetCallback?.categoryKey
                ucLogObject.customerId = LoginUtilImpl.getUserId()
                UcSharedLogger.logError(this, ucLogObject)
            }
        }

        // Template and item positions are fixed at 0, and product_variant is empty when no variant
        // was clicked.
        val analyticsProps =
            AnalyticsProps.create()
                .setEventPage(editableSheetCallback?.eventPageName)
                .setEventTemplatePosition(0)
                .setEventItemPosition(0)
                .setEventKey1(
                    "product_details",
                    Gson().toJson(
                        ProductDetailsAnalyticsModel(
                            packageItem.itemKey,
                            variantsList,
                            addedToCart,
                            packagePrice
                        )
                    )
                )
                .setEventKey2("product_variant", variantUiInfoClicked?.id ?: "")
                .setCategoryKey(editableSheetCallback?.categoryKey)
                .setQuestionTag(editableSheetCallback?.questionTag)
                .setCategoryQuestionsId(editableSheetCallback?.categoryQuestionId)
        AnalyticsHandler.send(analyticsTrigger, analyticsProps)
    }

    private fun showEstimatedPriceDialog(onProceed: () -> Unit) {
        // Only variants with a positive quantity count. With none selected there is nothing to
        // estimate, so the dialog is skipped.
        val activeVariantIds =
            bottomSheetInfoData.variantUiInfos.filter { it.quantity > 0 }.map { it.id }

        if (activeVariantIds.isNullOrEmpty()) {
            onProceed()
            return
        }

        // Each figure is a plain mean over the active variants, and a variant with no estimate
        // adds 0. For example, minimum prices of 100 and a missing value average to 50.
        val percentageOfUsers =
            activeVariantIds.map {
                editableSheetCallback?.variants!![it]?.details?.estimatedPrice?.percentageOfUsers ?: 0F
            }.sum() / activeVariantIds.size

        val minPrice =
            activeVariantIds.map {
                editableSheetCallback?.variants!![it]?.details?.estimatedPrice?.minPrice ?: 0F
            }.sum() / activeVariantIds.size

        val maxPrice =
            activeVariantIds.map {
                editableSheetCallback?.variants!![it]?.details?.estimatedPrice?.maxPrice ?: 0F
            }.sum() / activeVariantIds.size

        // Rounding happens after averaging, so a mean percentage of 0.4 rounds to 0 and suppresses
        // the dialog below.
        val percentageOfUsersInt = percentageOfUsers.roundToInt()
        val minPriceInt = minPrice.roundToInt()
        val maxPriceInt = maxPrice.roundToInt()

        // if any of these is found 0 then do not pop up any dialog
        // directly proceed ahead
        if (percentageOfUsersInt == 0 || minPriceInt == 0 || maxPriceInt == 0) {
            onProceed()
            return
        }

        // the ids now have to be converted to the display names
        // that are passed to the dialog fragment
        val stringList =
            activeVariantIds.map {
                // The ids come from this same list, so the lookup always finds an entry and the
                // assertion holds.
                bottomSheetInfoData.variantUiInfos.find { variantUiInfo ->
                    variantUiInfo.id == it
                }!!.displayName
            }
        // The placeholders are matched case-sensitively; the parent fragment's estimatedPriceText
        // is asserted non-null, as is the disclaimer text below.
        val percentageOfUsersPlaceholder =
            editableSheetCallback?.estimatedPriceText!!.replace(
                "{{PERCENTAGE_OF_USERS}}",
                percentageOfUsersInt.toString(),
                false
            ).replace(
                "{{MIN_PRICE}}",
                minPriceInt.toString(),
                false
            ).replace(
                "{{MAX_PRICE}}",
                maxPriceInt.toString(),
                false
            )
        val estimatedPriceDialogFragmentData =
            EstimatedPriceDialogFragment.EstimatedPriceDialogFragmentData(
                stringList,
                percentageOfUsersPlaceholder,
                editableSheetCallback?.estimatedPriceDisclaimerText!!,
                editableSheetCallback?.rateCardUrl ?: ""
            )

        // The dialog is shown from the child fragment manager, so it belongs to this sheet, and
        // proceeding from it calls onProceed.
        val estimatedPriceDialogFragment =
            EstimatedPriceDialogFragment.newInstance(
                estimatedPriceDialogFragmentData,
                editableSheetCallback?.categoryKey ?: "",
                editableSheetCallback?.questionTag ?: "",
                editableSheetCallback?.answerTag ?: "",
                editableSheetCallback?.categoryQuestionId ?: ""
            ) {
                onProceed()
            }

        estimatedPriceDialogFragment
            .show(childFragmentManager, EstimatedPriceDialogFragment::class.java.simpleName)
    }

    /**
     * Swaps the price bar's content for its loader and back; the two views are never visible at
     * the same time.
     */
    private fun toggleLoadingCta(toggle: Boolean) {
        if (toggle) {
            pricingContainer?.visibility = View.GONE
            priceLoader?.visibility = View.VISIBLE
        } else {
            pricingContainer?.visibility = View.VISIBLE
            priceLoader?.visibility = View.GONE
        }
    }

    /**
     * Children are made INVISIBLE rather than GONE, so the sheet keeps its height while the
     * progress bar shows. It throws if the dialog has no root container.
     */
    private fun toggleLoadingView(toggle: Boolean) {
        if (toggle) {
            for (i in 0 until rootContainerView!!.childCount) {
                rootContainerView?.getChildAt(i)?.visibility = View.INVISIBLE
            }
            progressBarView?.visibility = View.VISIBLE
        } else {
            for (i in 0 until rootContainerView!!.childCount) {
                rootContainerView?.getChildAt(i)?.visibility = View.VISIBLE
            }
            progressBarView?.visibility = View.GONE
        }

        // The price-bar loader follows the full-screen state, so both show during the first load.
        toggleLoadingCta(toggle)
    }

    private fun updateBottomCtaPrice() {
        // The bar is hidden when nothing is selected; otherwise it shows the total count and the
        // package price.
        val totalQuantity = bottomSheetInfoData.variantUiInfos.sumOf { it.quantity }
        if (totalQuantity == 0) {
            counterAndPriceContainer?.visibility = View.GONE
        } else {
            counterAndPriceContainer?.visibility = View.VISIBLE
            CodeUtil.setOrHideText(
                totalQuantity.toString(),
                counterTextView
            )

            val priceData = packageCartItem.item?.price
            CodeUtil.setOrHideText(
                "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!)} ${priceData?.newPrice}",
                priceTextView
            )

            // The struck-through old price appears only when it is known, non-zero and different
            // from the new one. For example, old 500 and new 450 shows both, while old 450 and new
            // 450 hides the old price.
            if (priceData != null && priceData.oldPrice != 0 && priceData.oldPrice != priceData.newPrice) {
                strikeOffPriceTextView?.visibility = View.VISIBLE
                CodeUtil.setOrHideText(
                    "${CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!)} ${priceData?.oldPrice}",
                    strikeOffPriceTextView
                )
            } else {
                strikeOffPriceTextView?.visibility = View.GONE
            }
        }
    }

    /**
     * Decides from the selected total: zero removes the item from the cart, and anything else
     * hands the changed item to the parent fragment.
     */
    internal fun updateOrModifyItem() {
        val itemSelectedQuantity = bottomSheetInfoData.variantUiInfos.sumOf { it.quantity }
        if (itemSelectedQuantity == 0) {
            // as the quantity has been reduced to 0 for the item
            // we will remove this item from the cart repository
            packageCartItem.item.let {
                // The repository entry is found by item key and bundle id. The cart item is then
                // posted to the live data, and the parent is told to update its section with
                // false.
                CartRepository.instance.removeItem(it.itemKey, it.bundleId)
                CartRepository.instance.cartItemLiveData.postValue(packageCartItem)
                editableSheetCallback?.updateItem(
                    packageCartItem.sectionKey,
                    packageCartItem.sectionName,
                    it,
                    false
                )
            }
        } else {
            // as the item that was present in the repository can have
            // changes in the quantity only now
            editableSheetCallback?.onItemModified(packageCartItem)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet uses its own dialog class, and a touch outside the sheet cancels it.
        val bottomSheetDialog: BaseBottomSheetDialog = VariantsSelectionBottomSheet2(activity!!)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        return bottomSheetDialog
    }

    /**
     * The views exist only once the dialog is shown, so the setup runs here. The loaders are
     * cleared before the initial fetch, whose INIT event turns the full-screen loader back on.
     */
    override fun onResume() {
        super.onResume()
        initView()
        attachObservers()
        updateBottomCtaPrice()
        toggleLoadingView(false)
        toggleLoadingCta(false)
        // Each resume triggers a new fetch with the INIT stage.
        viewModel.fetchVariantsSelectionDetails(VariantsSelectionStage.INIT)
        // A viewed event is sent on every resume, keyed by the package's item key.
        AnalyticsHandler.send(
            AnalyticsTrigger.ProductSelectionViewedVariantsBottomSheetVariantsBottomSheetViewed,
            AnalyticsProps.create().setEventKey1("package_id", packageCartItem.item.itemKey)
                .setCategoryKey(editableSheetCallback?.categoryKey)
                .setQuestionTag(editableSheetCallback?.questionTag)
                .setCategoryQuestionsId(editableSheetCallback?.categoryQuestionId)
        )
    }

    /*ucAnalytics-ignore-start*/
    companion object {

        private const val PACKAGE_CART_ITEM = "PACKAGE_CART_ITEM"
        private const val BOTTOM_SHEET_INFO_DATA = "BOTTOM_SHEET_INFO_DATA"

        /**
         * The only way provided to create the sheet with the arguments that the lazy properties
         * above require.
         */
        @JvmStatic
        fun getInstance(
            packageCartItem: PackageCartItem,
            bottomSheetInfoData: NewPackageItemModel.BottomSheetInfoData
        ): VariantsSelectionBottomSheet = VariantsSelectionBottomSheet().apply {
            val bundle = Bundle()
            bundle.putParcelable(PACKAGE_CART_ITEM, packageCartItem)
            bundle.putParcelable(BOTTOM_SHEET_INFO_DATA, bottomSheetInfoData)
            arguments = bundle
        }
    }
    /*ucAnalytics-ignore-end*/
}
