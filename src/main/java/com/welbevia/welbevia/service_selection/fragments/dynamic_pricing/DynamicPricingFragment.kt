/*
 * Shows a question page of package sections whose items the user adds or removes by quantity, and
 * keeps their per-item prices and the booking total current through a pricing presenter. On view
 * creation the fragment reads its model from the arguments, builds the section list and then a
 * presenter with a staggered or a static strategy chosen by the model's pricing strategy. Quantity
 * taps go to the presenter, which calls back into toggleLoadingState, updateItems and
 * updateSubtotal to refresh item prices and the bottom call-to-action. The Listener decides which
 * of two layouts is inflated and receives the CTA state in the cart layout; outside it, the
 * fragment drives its own bottom bar and registers with the create-request navigator.
 */
package com.welbevia.welbevia.service_selection.fragments.dynamic_pricing

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.DynamicPricingCartBinding
import com.welbevia.welbevia.service_selection.databinding.DynamicPricingCartInQnaBinding
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaggeredPricingStrategy
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.pricingstrategy.StaticPricingStrategy
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.TextModel
import com.welbevia.welbevia.ucshared.models.create_request.LookUpPriceModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.create_request.common.IconModel
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingActionListener
import com.welbevia.welbevia.ucshared.pricing_strategy.DynamicFragmentPricingPresenter
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils
import extras.UcColor

/**
 * Serves as the adapter's quantity callback, the presenter's action listener and a child of the
 * create-request navigator, so item taps, price results and next/back steps all come through this
 * one class.
 */
class DynamicPricingFragment : QuestionBaseFragment(), DynamicPricingAdapter.ItemCallback,
    DynamicFragmentPricingActionListener,
    NavigatorCallbacks.ChildNavigatorCallbacks {

    /**
     * Only one of the two layouts is inflated per view, chosen in onCreateView; the other binding
     * stays null, and both are nulled in onDestroyView, so the non-null getters throw if used
     * then.
     */
    private var _dynamicPricingCartLayoutBinding: DynamicPricingCartBinding? = null
    private val dynamicPricingCartLayoutBinding get() = _dynamicPricingCartLayoutBinding!!

    private var _dynamicPricingCartLayoutInQnaBinding: DynamicPricingCartInQnaBinding? = null
    private val dynamicPricingCartLayoutInQnaBinding get() = _dynamicPricingCartLayoutInQnaBinding!!

    /**
     * Set from the "data" argument in intentHandler, which onViewCreated calls before anything
     * else that reads it.
     */
    private lateinit var mQuestionDynamicPricingModel: QuestionDynamicPricingModel
    /**
     * Holds whichever layout was inflated so recyclerView can be reached the same way in both.
     */
    private lateinit var binding: PricingRecyclerHolder
    /**
     * Shared by reference with the adapter and the pricing strategy, so item state changed here is
     * what they see.
     */
    var sectionList: ArrayList<QuestionNewPackageModel.SectionItemModel> = ArrayList()

    private lateinit var dynamicFragmentPricingManager: DynamicFragmentPricingPresenter
    private lateinit var mListener: Listener
    /**
     * True while the presenter is fetching a price; the bottom CTA shows a wait toast instead of
     * navigating while it is set.
     */
    var loadingItem = false

    /**
     * Appends one section per key in packageSectionKeys to the existing sectionList field and
     * returns that same list; a key with no section for the current country throws at the !! on
     * getSection.
     */
    private fun getSections(): ArrayList<QuestionNewPackageModel.SectionItemModel>{

        val sections = mQuestionDynamicPricingModel.metaData!!.dataItem!!.cart!!.packageSectionKeys!!

        for(section in sections){

            sectionList.add(
                mQuestionDynamicPricingModel.metaData!!.dataItem!!.cart!!.getSection(section, LocationUtilImpl.countryId)!!)
        }

        return sectionList
    }

    /**
     * Needs sectionList filled and mListener set first, since both are handed to the strategy at
     * construction.
     */
    private fun initPricingManager() {

        val pricing = mQuestionDynamicPricingModel.metaData!!.dataItem!!
        // DYNAMIC selects the staggered strategy, which also gets the pricing model and the
        // listener's category key; every other strategy value falls to the static one, which only
        // gets the sections.
        if(pricing.pricingModel.strategy == QuestionNewPackageModel.PricingStrategy.DYNAMIC)
            dynamicFragmentPricingManager = DynamicFragmentPricingPresenter(
                StaggeredPricingStrategy(
                    mQuestionDynamicPricingModel.metaData!!.dataItem!!.pricingModel,
                    sectionList,
                    mListener.getCategoryKey()
                ),
                this,
                context
            )
        else
            dynamicFragmentPricingManager = DynamicFragmentPricingPresenter(
                StaticPricingStrategy(
                    sectionList
                ),
                this,
                context
            )


    }

    /**
     * Reassigns sectionList to the list getSections returns, which is the same list it has just
     * appended to.
     */
    private fun initSectionList(){
        sectionList = getSections()
    }

    /**
     * Asks the presenter for prices for every selected item with a quantity above zero, one
     * request per item, so restored selections show prices when the page opens.
     */
    private fun updateSectionItemsLookPrices() {
        var hasSomeItemSelectedWithQuantity = false
        sectionList.forEach { section ->
            section.selectedItems.forEach { newPackageItem ->
                if (newPackageItem.itemConfiguration.selectedQuantity > 0) {
                    hasSomeItemSelectedWithQuantity = true
                    dynamicFragmentPricingManager.requestItemValues(
                        PackageCartItem("section Name", newPackageItem, section.sectionKey, false),
                        newPackageItem)
                }
            }
        }
        // With nothing selected no price callback will arrive, so an empty CTA is pushed to the
        // listener directly.
        if(!hasSomeItemSelectedWithQuantity)
            mListener.updateDynamicPricingCta(CtaModel2(null, null, null))
    }

    override fun getIdentifier(): Int {
        return (mQuestionDynamicPricingModel.orderIndex)
    }

    /**
     * Sets up the optional video, the heading texts, the item list and the bottom CTA; it runs
     * after the presenter exists because updateSectionItemsLookPrices uses it.
     */
    override fun initComponent(view: View?) {

        // The video container stays in its layout default unless the model carries video data; a
        // tap logs an analytics event and opens the video by its id.
        if(mQuestionDynamicPricingModel.metaData?.dataItem?.videoData != null) {

            dynamicPricingCartLayoutBinding.rlVideoContainer.visibility = View.VISIBLE
            CodeUtil.setImage(
                dynamicPricingCartLayoutBinding.videoThumbnail,
                mQuestionDynamicPricingModel.metaData?.dataItem?.videoData?.thumbnail
            )
            dynamicPricingCartLayoutBinding.rlVideoContainer.setOnClickListener {
                AnalyticsHandler.send(AnalyticsTrigger.CollectiveQuestionInterimQnaVideoClicked,
                    AnalyticsProps.create().setEventValue("NA").setEventLabel("NA").setCustomerId(LoginUtilImpl.getUserId())
                        .setLocalityKey(LocationUtilImpl.locationKey)
                        .setCategoryKey(arguments?.getString("category_key")).setQuestionTag(mQuestionDynamicPricingModel.questionTag))
                ServiceSelectionDelegate.startYoutubeActivity(
                    context!!,
                    mQuestionDynamicPricingModel.metaData?.dataItem?.videoData?.videoId
                )
            }
        }


        // Heading and description are only written in the question layout; the cart layout leaves
        // them untouched.
        if (!mListener.getIsInCartLayout()) {
            view?.findViewById<TextView>(ViewIds.tv_heading)?.text = mQuestionDynamicPricingModel.title

            view?.findViewById<TextView>(ViewIds.tv_subtext)?.text = mQuestionDynamicPricingModel.description

            CodeUtil.setTextColor(mQuestionDynamicPricingModel.descriptionColor, view!!.findViewById<UCTextView>(ViewIds.tv_subtext))
        }

        // Runs before the adapter is attached, so the first price requests go out before the list
        // is drawn.
        updateSectionItemsLookPrices()

        binding.recyclerView.layoutManager = LinearLayoutManager(view?.context)
        binding.recyclerView.adapter = DynamicPricingAdapter(sectionList, this, null, mListener.getIsInCartLayout())

        // The bottom CTA is wired only in the question layout; in the cart layout the listener
        // owns the CTA.
        if(!mListener.getIsInCartLayout() && view != null) {
            val bottomCta = view.findViewById<ViewGroup>(ViewIds.bottom_cta)
            bottomCta?.setOnClickListener {
                // Blocks moving on while a price request is in flight, so the next page is not
                // reached with stale totals.
                if (!loadingItem) {
                    CreateRequestNavigator.getInstance().navigateNextThroughChildren()
                } else {
                    Utils.uiHelper.showToast(context, resources.getString(StringResources.please_wait))
                }
            }
        }
    }

    override fun intentHandler() {
        // Throws if the fragment was not created with a "data" parcelable, as newInstance
        // supplies.
        mQuestionDynamicPricingModel = arguments?.getParcelable<QuestionDynamicPricingModel>("data")!!
    }

    fun isActive(): Boolean {
        return isAdded && !isDetached
    }

    override fun isChildVisible(): Boolean {
        return userVisibleHint
    }

    /**
     * The host context is taken as the Listener when it implements it; otherwise the failed cast
     * is swallowed and setPricingListener must be called before onCreateView, which reads
     * mListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as Listener
        } catch (e: Exception) {
            /*do nothing*/
        }
    }

    /**
     * The listener's cart-layout flag picks the cart binding or the question binding, and
     * PricingRecyclerHolder is given the inflated one with null for the other.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return if(mListener.getIsInCartLayout()){
            _dynamicPricingCartLayoutBinding = DynamicPricingCartBinding.inflate(inflater, container, false)
            binding = PricingRecyclerHolder(dynamicPricingCartLayoutBinding, null)
            dynamicPricingCartLayoutBinding.root
        } else {
            _dynamicPricingCartLayoutInQnaBinding = DynamicPricingCartInQnaBinding.inflate(inflater, container, false)
            binding = PricingRecyclerHolder(null, dynamicPricingCartLayoutInQnaBinding)
            dynamicPricingCartLayoutInQnaBinding.root
        }
    }

    /**
     * Dropping both bindings here means any later access through the non-null getters throws until
     * a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _dynamicPricingCartLayoutBinding = null
        _dynamicPricingCartLayoutInQnaBinding = null
    }

    /**
     * Logs the decrease with "staggered" or "linear" from the current strategy's type, then tells
     * the presenter with false to mark a decrement.
     */
    override fun onItemDecrement(sectionKey: String, item: NewPackageItemModel) {

        val pricingType = if(dynamicFragmentPricingManager.getStrategy() is StaggeredPricingStrategy) "staggered"
        else "linear"

        AnalyticsHandler.send(AnalyticsTrigger.InterimQnaDecreaseQuantityClicked,
            AnalyticsProps.create().setEventValue(item.itemKey).setSource(arguments?.getString("source")).setEventProperty(pricingType)
                .setCustomerId(LoginUtilImpl.getUserId()).setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(arguments?.getString("category_key")).setQuestionTag(mQuestionDynamicPricingModel.questionTag))

        dynamicFragmentPricingManager.notifyItemChanged(
            PackageCartItem("section Name", item, sectionKey, false)
            , item, false)
    }

    /**
     * Same as onItemDecrement, with an extra add-to-cart event, and true passed to the presenter
     * for an increment.
     */
    override fun onItemIncrement(sectionKey: String, item: NewPackageItemModel) {

        val pricingType = if(dynamicFragmentPricingManager.getStrategy() is StaggeredPricingStrategy) "staggered"
        else "linear"

        AnalyticsHandler.send(AnalyticsTrigger.InterimQnaIncreaseQuantityClicked,
            AnalyticsProps.create().setEventValue(item.itemKey).setSource(arguments?.getString("source")).setEventProperty(pricingType)
                .setCustomerId(LoginUtilImpl.getUserId()).setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(arguments?.getString("category_key")).setQuestionTag(mQuestionDynamicPricingModel.questionTag))


        AnalyticsHandler.send(AnalyticsTrigger.AddToCart,
            AnalyticsProps.create().setCategoryKey(arguments?.getString("category_key"))
                .setGender(LoginUtilImpl.getUserGender()).setUserType(LoginUtilImpl.getUserType()))

        dynamicFragmentPricingManager.notifyItemChanged(
            PackageCartItem("section Name", item, sectionKey, false)
            , item, true)
    }

    /**
     * Hides this page's bottom CTA before stepping back so it does not linger over the previous
     * page.
     */
    override fun onNavigatorBack(data: String?) {
        view?.findViewById<ViewGroup>(ViewIds.bottom_cta)?.visibility = View.GONE
        CreateRequestNavigator.getInstance().navigateBack("")
    }

    /**
     * The bottom CTA is hidden only when the model's answer validates, but the navigator is asked
     * to go next either way.
     */
    override fun onNavigatorNext() {
        if (mQuestionDynamicPricingModel.validateAnswer(0, 0f, null).isValid) {
            view?.findViewById<ViewGroup>(ViewIds.bottom_cta)?.visibility = View.GONE
        }
        CreateRequestNavigator.getInstance().navigateNext()
    }

    /**
     * Order matters: the model must be read before sections are built, sections before the
     * presenter, and the presenter before initComponent requests prices.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        intentHandler()

        initSectionList()

        initPricingManager()

        binding.recyclerView.isNestedScrollingEnabled = false

        // Starts the question layout's bottom bar in its no-price state before any price arrives.
        if(!mListener.getIsInCartLayout())
            updateDynamicPricingCta(CtaModel2(null, null, null))

        initComponent(view)

        // Only the question layout takes part in next/back navigation; the cart layout is never
        // added as a child.
        if(!mListener.getIsInCartLayout())
            CreateRequestNavigator.getInstance().addChild(this)

    }

    /**
     * Lets a host that is not the context supply the Listener; it has to run before onCreateView.
     */
    fun setPricingListener(listener: Listener) {
        mListener = listener
    }

    /**
     * Called by the presenter around a price request; it is ignored once the fragment is no longer
     * attached.
     */
    override fun toggleLoadingState(loadingItem: Boolean, packageCartItem: PackageCartItem) {
        if (!isAdded || isDetached)
            return

        // Stored for the bottom CTA tap handler in initComponent.
        this.loadingItem = loadingItem
        val sectionOfPackageCartItem = mQuestionDynamicPricingModel.metaData!!.dataItem!!.pricingModel

        // Keeps the last section whose key matches, leaving -1 when none does, in which case no
        // item is touched.
        var indexOfCategory = -1
        for(i in 0 until sectionList.size)
            if(sectionList[i].sectionKey == packageCartItem.sectionKey)
                indexOfCategory = i

        if(indexOfCategory!=-1)
            // Every selected item of the matched section gets a placeholder price built from the
            // next-price text, value 0 and flag true, whether or not this call turns loading on.
            sectionList[indexOfCategory].selectedItems.forEach { item ->
                if (sectionOfPackageCartItem.pricingConfig != null)
                    item.lookUpPrice = LookUpPriceModel(sectionOfPackageCartItem.pricingConfig.nextPriceText, 0, true, CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!))
            }

        // The whole list is redrawn because the placeholder may have changed several rows.
        if (binding.recyclerView != null && binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as DynamicPricingAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Only valid in the question layout, since it writes to that layout's binding; both callers
     * check the cart-layout flag first.
     */
    fun updateDynamicPricingCta(ctaModel: CtaModel2){

        dynamicPricingCartLayoutInQnaBinding.bottomCta.let {

            // The savings row shows only when a discount model is given, using its text, colour
            // and icon.
            if(ctaModel.discountModel != null){
                it.saveGroup.visibility = View.VISIBLE
                it.tvSaveText.text = ctaModel.discountModel.discountText.text
                it.tvSaveText.setTextColor(UcColor.parseColor(ctaModel.discountModel.discountText.textColor))
                it.itvSave.setIcon(ctaModel.discountModel.iconModel.iconText)
                it.itvSave.setTextColor(UcColor.parseColor(ctaModel.discountModel.iconModel.iconColor))

            }else
                it.saveGroup.visibility = View.GONE

            // A booking price swaps the footer-title row for the price row and sets the done
            // label; without one the footer title is shown and the price row hidden.
            if(ctaModel.bookingPrice != null){
                it.llProceedContainer.visibility = View.GONE
                it.cancelContainer.visibility = View.GONE
                it.llPricingContainer.visibility = View.VISIBLE
                it.tvBookingPrice.text = ctaModel.bookingPrice
                it.done.text = getString(StringResources.proceed)

                if(ctaModel.originalPrice != null) {
                    it.tvOriginalPrice.visibility = View.VISIBLE
                    val spannable = SpannableString(ctaModel.originalPrice)
                    // The strikethrough spans the whole original price string, from 0 to its
                    // length.
                    spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    it.tvOriginalPrice.text = spannable
                } else
                    it.tvOriginalPrice.visibility = View.GONE
            } else {
                it.llPricingContainer.visibility = View.GONE
                it.proceed.text = mQuestionDynamicPricingModel.footerTitle
                it.proceed.setTextColor(ContextCompat.getColor(context!!, ColorResources.black87))
                it.proceed.visibility = View.VISIBLE
                it.llProceedContainer.visibility = View.VISIBLE
                it.cancelContainer.visibility = View.GONE
            }

        }
    }

    override fun updateLookUpKeyItemsPrices(lookupKeysPrices: ArrayList<ArrayList<Double>>) {
    }

    /**
     * Merges the received price tables into the model's price map; keys already present are
     * replaced by the received entries.
     */
    override fun updateOriginalPriceMap(priceMapReceived: LinkedHashMap<String, ArrayList<ArrayList<Double>>>) {
        val sectionOfPackageCartItem = mQuestionDynamicPricingModel.metaData!!.dataItem!!.pricingModel
        sectionOfPackageCartItem.pricingConfig.priceMap!!.putAll(priceMapReceived)
    }

    /**
     * Applies per-item prices returned for one section; it returns early once the fragment is
     * detached, and the list is redrawn even when the map is empty.
     */
    override fun updateItems(lookupKeysPrices: HashMap<String, Int>?, packageCartItem: PackageCartItem, item: NewPackageItemModel) {
        if(!isAdded)
            return

        if(dynamicFragmentPricingManager.getStrategy() is StaggeredPricingStrategy){
            AnalyticsHandler.send(
                AnalyticsTrigger.StaggeredPricingLoaded,
                AnalyticsProps.create().setEventValue(packageCartItem.sectionKey).setEventProperty(item.itemKey).setCustomerId(LoginUtilImpl.getUserId())
                    .setSource(arguments?.getString("source"))
                    .setLocalityKey(LocationUtilImpl.locationKey).setCategoryKey(arguments?.getString("category_key"))
                    .setQuestionTag(mQuestionDynamicPricingModel.questionTag).setCategoryQuestionsId("NA")
            )
        }

        // Nothing is changed for a null or empty map, so the previous prices stay on screen.
        if (CodeUtil.isMapNotEmpty(lookupKeysPrices)) {

            val sectionOfPackageCartItem = mQuestionDynamicPricingModel.metaData!!.dataItem!!.pricingModel

            // Same last-match search as toggleLoadingState; an unknown section key leaves every
            // item as it was.
            var indexOfCategory = -1
            for(i in 0 until sectionList.size)
                if(sectionList[i].sectionKey == packageCartItem.sectionKey)
                    indexOfCategory = i

            if(indexOfCategory!=-1)
                sectionList[indexOfCategory].let{ section ->

                    var shouldClearCharges = true
                    // When no selected item in the section has a quantity above zero, every
                    // returned price is cleared instead of shown.
                    section.selectedItems.forEach {
                        if(it.itemConfiguration.selectedQuantity > 0)
                            shouldClearCharges = false
                    }
                    // Only items whose key is in the map are updated. Example: items A (quantity
                    // 0) and B (quantity 2) with map {A:300, B:500} both get prices, 300 and 500,
                    // because B keeps the section active; with both at 0, both prices are cleared.
                    section.selectedItems.forEach { item ->
                       if(lookupKeysPrices!!.containsKey(item.itemKey)) {

                           if(shouldClearCharges)
                               item.lookUpPrice = null
                           else
                                   item.lookUpPrice = LookUpPriceModel(sectionOfPackageCartItem.pricingConfig.nextPriceText,
                                       lookupKeysPrices[item.itemKey],
                                       false, CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!)
                                   )
                       }
                    }
                }
            }

        if (binding.recyclerView.adapter != null) {
            (binding.recyclerView.adapter as DynamicPricingAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Turns the presenter's totals into CTA state and routes it to the listener in the cart layout
     * or to this fragment's own bottom bar otherwise.
     */
    override fun updateSubtotal(subtotal: Int, charges: Int) {
        if(!isAdded)
            return

        var cartDiscountModel: DiscountModel? = null
        var bookingPrice: String? = null
        val sectionOfPackageCartItem = mQuestionDynamicPricingModel.metaData?.dataItem?.pricingModel?.pricingConfig?.savingModel

        // Charges above zero produce a booking price of subtotal plus charges and a savings text
        // naming the charges. Example: subtotal 1000 and charges 200 give a formatted booking
        // price of 1200 and the placeholder replaced by 200.
        if(charges > 0) {
            bookingPrice = "" + CodeUtil.getFormattedPriceValue((subtotal + charges).toString(), CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!))
            // The placeholder match ignores case, and a missing saving model leaves the text and
            // colour null.
            val discountText = TextModel(sectionOfPackageCartItem?.text?.replace(LookUpPriceModel.PRICE_PLACEHOLDER,charges.toString(),true) ,
                        sectionOfPackageCartItem?.color, null)
            val iconModel = IconModel(sectionOfPackageCartItem?.icon, sectionOfPackageCartItem?.color)
            cartDiscountModel = DiscountModel(discountText, iconModel)
        }

        var subTotalString: String? = null

        // A subtotal of zero or less leaves the subtotal string null.
        if(subtotal > 0)
            subTotalString =  getString(StringResources.subtotal) +" "+ CodeUtil.getFormattedPriceValue(subtotal.toString(), CodeUtil.getCurrencyPrefix(LocationUtilImpl.countryId, context!!))

        // The three values are passed to CtaModel2 in the order discount, subtotal string, booking
        // price.
        if(mListener.getIsInCartLayout())
            mListener.updateDynamicPricingCta(CtaModel2(cartDiscountModel, subTotalString, bookingPrice))
        else
            updateDynamicPricingCta(CtaModel2(cartDiscountModel, subTotalString, bookingPrice))
    }

    /**
     * In the question layout the navigator's own next and progress are turned off while this page
     * shows, since the page's bottom CTA replaces them.
     */
    override fun viewDidAppear() {
        if(!mListener.getIsInCartLayout()) {

            CreateRequestNavigator.getInstance().setNextEnabled(false)

            CreateRequestNavigator.getInstance().setProgressVisible(false)

            view?.findViewById<ViewGroup>(ViewIds.bottom_cta)?.visibility = View.VISIBLE
        }
    }

    /** The screen's next, off while this page shows, is on again for the page shown instead (back to an earlier one). */
    override fun viewDidDisappear() {
        if(!mListener.getIsInCartLayout())
            CreateRequestNavigator.getInstance().setNextEnabled(true)
    }

    /**
     * Host callbacks: the cart-layout flag chooses the layout and routing, the category key feeds
     * the staggered strategy, and the CTA update receives totals in the cart layout.
     */
    interface Listener {
        fun updateDynamicPricingCta(ctaModel: CtaModel2)
        fun getIsInCartLayout(): Boolean
        fun getCategoryKey(): String?
    }

    companion object {

        /**
         * Packs the source, category key and model under the argument keys that intentHandler and
         * the analytics calls read back.
         */
        fun newInstance(questionDynamicPricingModel: QuestionDynamicPricingModel, source: String, categoryKey:String): DynamicPricingFragment {
            val formFragment = DynamicPricingFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("category_key", categoryKey)
            bundle.putParcelable("data", questionDynamicPricingModel)
            formFragment.arguments = bundle
            return formFragment
        }
    }
}
