/*
 * Shows a group of sub-questions as a list and reacts as the user answers them one at a time.
 * Tapping a row opens a CollectionQuestionBottomSheet child for that question. When the sheet
 * closes, through back or its footer action, onFragmentAction re-parses every answer and rebuilds
 * the per-question summary text in subTextListMap. It also sums item counts to pick a condition
 * answer tag for the host Callback and requests prices, which setQuestionItemsPriceList totals
 * before updating the bottom CTA. onAttach must set mCallback, then onViewCreated reads the
 * arguments, syncs quantities from the cart and builds the list; a prefill model instead hides the
 * view and moves on automatically.
 */
package com.welbevia.welbevia.service_selection.fragments.collective

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.AnimRes
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.CollectionQuestionBinding
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.collective.model.CollectionQuestionAdapterModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.CollectionPrefillModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCollectionModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType
import com.welbevia.welbevia.ucshared.models.uccart.CartRepository
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.DividerDecoration

/**
 * Acts as the sheet's action listener, as a child of the CreateRequestNavigator and as the price
 * listener that getQuestionItemsPrice reports back to.
 */
class CollectionQuestionFragment : QuestionBaseFragment(), CollectionQuestionBottomSheet.QuestionActionListener, NavigatorCallbacks.ChildNavigatorCallbacks,
    QuestionDynamicPricingModel.PriceListener {

    /**
     * Stays null on the prefill path, because initComponent only creates it when there is no
     * prefill model; updateAdapter checks for that.
     */
    var mAdapter: CollectiveQuestionAdapter? = null
    lateinit var questionCollectionModel: QuestionCollectionModel
    /**
     * Keyed by question tag, each entry holds one summary string per answered section, such as "2
     * Fan, 1 Light". The entry is removed when nothing is selected, so null means unanswered.
     */
    val subTextListMap: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Reset at the start of each parse and accumulated across all price callbacks of that parse.
     */
    var totalPrice = 0
    /**
     * Set only by add-on questions; when several add-on questions are parsed, the last one
     * processed decides the value.
     */
    var postAmountText: String? = null
    var collectionPrefillModel: CollectionPrefillModel? = null
    var mCallback: Callback? = null
    /**
     * Number of price results still pending: raised once per DYNAMIC_PRICING question in
     * parseQuestionsData and lowered once per setQuestionItemsPriceList call; the CTA is refreshed
     * when it reaches zero.
     */
    var count = 0
    /**
     * Lets the non-prefill path parse and refresh the list only on the first appearance; later
     * appearances just re-show the CTA.
     */
    var firstTime = true
    /**
     * Last condition tag sent to the host, passed as the old value on the next change.
     */
    var conditionAnswerTag: String? = null

    private var _collectionQuestionLayoutBinding: CollectionQuestionBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so only use it while the view
     * exists.
     */
    private val collectionQuestionLayoutBinding: CollectionQuestionBinding
        get() { return _collectionQuestionLayoutBinding!! }

    /**
     * Must be implemented by the host context, since onAttach casts the context to it.
     */
    interface Callback{
        fun onConditionAnswerChanged(answerTag: String?,newAnswerTag:String?)
        fun getCategoryKey(): String
        fun getCategoryQuestionId(): String?
        fun getRateCardUrl(): String?
    }

    companion object {
        /**
         * The argument keys "data" and "prefill_model" are read back in intentHandler, so both
         * sides must keep the same keys.
         */
        fun newInstance(questionCollectionModel: QuestionCollectionModel, collectionPrefillModel: CollectionPrefillModel?) : CollectionQuestionFragment {
            return CollectionQuestionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", questionCollectionModel)
                    putParcelable("prefill_model", collectionPrefillModel)
                }
             }
        }
    }

    /**
     * Visibility follows the fragment's userVisibleHint.
     */
    override fun isChildVisible(): Boolean = userVisibleHint

    /**
     * Hides the navigator's progress and disables its back handling, then picks one of three
     * cases. A prefill already marked selected navigates back at once. An unselected prefill
     * parses its answers and moves next 100 ms later on the current looper. Without a prefill, the
     * first visit parses and refreshes the list, and later visits only show the CTA.
     */
    override fun viewDidAppear() {
        CreateRequestNavigator.getInstance().setProgressVisible(false)
        CreateRequestNavigator.getInstance().setBackEnabled(false)
        if (collectionPrefillModel != null){
            if (collectionPrefillModel?.selected == true) {
                CreateRequestNavigator.getInstance().navigateBack("")
            } else {
                // Selected is set after navigateNext, so when the user returns here the first
                // branch sends them back instead of advancing again.
                Handler().postDelayed({
                    parseQuestionsData()
                    CreateRequestNavigator.getInstance().navigateNext()
                    collectionPrefillModel?.selected = true
                }, 100)
            }
        } else if (firstTime) {
            firstTime = false
            Handler().postDelayed({
                parseQuestionsData()
                updateAdapter()
            }, 100)
        } else {
            collectionQuestionLayoutBinding.bottomCta.root.visibility = View.VISIBLE
        }
    }

    /**
     * The CTA is hidden only when validation passes, but navigation to the next step happens
     * either way.
     */
    override fun onNavigatorNext() {
        if (questionCollectionModel.validateAnswer(0, 0f,null).isValid)
            collectionQuestionLayoutBinding.bottomCta.root.visibility = View.GONE
        CreateRequestNavigator.getInstance().navigateNext()
    }

    /**
     * An open sheet is treated as closed with its footer action and without advancing (false),
     * then removed with a slide-out animation. Without a sheet, back leaves this step.
     */
    override fun onNavigatorBack(backTag: String?) {
        val sheet = childFragmentManager.findFragmentByTag("sheet")
        if (sheet != null) {
            val bottomSheet = sheet as CollectionQuestionBottomSheet
            onFragmentAction(bottomSheet.getQuestionTag(), bottomSheet.footerAction, false)
            childFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(AnimRes.slide_in_right, AnimRes.slide_out_right, AnimRes.slide_out_right, AnimRes.slide_out_right)
                    .remove(sheet)
                    .commit()
        } else {
            collectionQuestionLayoutBinding.bottomCta.root.visibility = View.GONE
            CreateRequestNavigator.getInstance().navigateBack("")
        }
    }

    /**
     * intentHandler must run before initComponent, because the list rows are built from the parsed
     * model; the CTA stays hidden until prices arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        intentHandler()
        initComponent(view)
        collectionQuestionLayoutBinding.bottomCta.root.visibility = View.GONE
        CreateRequestNavigator.getInstance().addChild(this)
    }

    /**
     * Copies cart quantities into the items of each DYNAMIC_PRICING question, skipping sections
     * with a null or empty title, so the next parse reflects what is already in the cart. Add-on
     * questions are not touched.
     */
    private fun data() {
        val questionModels: MutableList<QuestionDynamicPricingModel> = ArrayList()
        questionCollectionModel.metaData!!.data!!.questionMap!!.apply {
            for (question in keys) {
                val model: QuestionBaseModel? = questionCollectionModel.metaData?.data?.questionMap!![question]
                if (model?.questionType === QuestionType.DYNAMIC_PRICING) {
                    questionModels.add(model as QuestionDynamicPricingModel)
                }
            }
        }
        for (questionModel in questionModels) {
            questionModel.metaData!!.dataItem!!.sections.forEach { section ->
                if (section.title?.value != null &&
                        !TextUtils.isEmpty(section.title.value)) {
                    for (item in section.selectedItems) {
                        val itemKey: String = item.itemKey

                        // The cart lookup uses both the item key and its bundle id, so the same
                        // item in different bundles keeps separate quantities.
                        item.itemConfiguration.selectedQuantity = CartRepository.getInstance().getItemQuantity(itemKey, item.bundleId)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds every answered-question summary, starts new price requests and chooses the
     * condition tag. For example, answered questions whose questionInfoList itemCount values are 1
     * and 2 give selectedItems 3, which is looked up as answerTags["3"].
     */
    private fun parseQuestionsData() {
        totalPrice = 0
        count = 0

        // Item counts of the answered questions pick the matching answer tag
        var selectedItems = 0
        questionCollectionModel.metaData?.data?.questionMap?.values!!.forEach { questionModel ->
            when (questionModel.questionType) {
                QuestionType.DYNAMIC_PRICING -> {
                    // Each DYNAMIC_PRICING question adds one pending price result;
                    // getQuestionItemsPrice gets this fragment as listener and answers through
                    // setQuestionItemsPriceList.
                    count++
                    questionModel.getQuestionItemsPrice(
                            this, context
                    )
                    val questionDynamicPricingModel = questionModel as QuestionDynamicPricingModel
                    val sectionItemMap: HashMap<String, ArrayList<NewPackageItemModel>> = HashMap()
                    val itemTextList = ArrayList<String>()

                    questionDynamicPricingModel.metaData?.dataItem?.sections!!.forEach {

                        // Built per section from items with a positive quantity, as "quantity
                        // title" pairs joined by ", ", for example quantities 2 and 1 give "2 Fan,
                        // 1 Light".
                        val itemsText = StringBuilder()
                        val selectedItemList = ArrayList<NewPackageItemModel>()
                        it.selectedItems.forEach {
                            if (it.itemConfiguration.selectedQuantity > 0) {
                                selectedItemList.add(it)
                                if (itemsText.isNotEmpty()) itemsText.append(", ")
                                itemsText.append(it.itemConfiguration.selectedQuantity)
                                itemsText.append(" ")
                                itemsText.append(it.title)
                            }
                        }
                        // Sections with at least one selected item are recorded by title; the map
                        // is only used to decide whether this question counts as answered.
                        if (selectedItemList.size > 0) {
                            sectionItemMap[it.title.value] = selectedItemList
                        }
                        if (itemsText.isNotEmpty()) {
                            itemTextList.add(itemsText.toString())
                        }
                    }
                    // Removing rather than storing an empty list keeps null as the unanswered
                    // marker that onFragmentAction and the adapter rows rely on.
                    if (itemTextList.isEmpty()) {
                        subTextListMap.remove(questionDynamicPricingModel.questionTag)
                    } else {
                        subTextListMap[questionDynamicPricingModel.questionTag] = itemTextList
                    }
                    // An answered question adds the itemCount of every matching questionInfoList
                    // entry, not the number of items the user picked.
                    if (sectionItemMap.keys.isNotEmpty()){
                        questionCollectionModel.metaData?.data?.questionInfoList!!.forEach {
                            if (it?.questionTag == questionDynamicPricingModel.questionTag)
                                selectedItems+=it?.itemCount!!
                        }
                    }
                }
                // An add-on section counts as answered when it has at least one item key group.
                // All such sections go into one string of "group count, section title" pairs, for
                // example 2 groups in a "Sofa" section give "2 Sofa". No price request is made, so
                // count is unchanged.
                QuestionType.DYNAMIC_PRICING_ADDON -> {
                    val questionDynamicPricingModel = questionModel as QuestionCartWithAddOn
                    val sectionItemMap: HashMap<String, ArrayList<ArrayList<String>>> = HashMap()
                    var newPackageItemModel: NewPackageItemModel? = null
                    var itemsText = StringBuilder()
                    questionDynamicPricingModel.metaData?.dataItem?.sections!!.forEach {

                        if (it.itemKeyGroups != null && it.itemKeyGroups.isNotEmpty()) {
                            // Looks up the first key of the first group in the cart's item
                            // dictionary; the last qualifying section supplies the zeroAmountText
                            // used as postAmountText.
                            newPackageItemModel = questionDynamicPricingModel.metaData!!.dataItem?.cart?.itemsDictionary!!.get(it.itemKeyGroups[0][0])
                            sectionItemMap[it.sectionKey] = it.itemKeyGroups

                            if (itemsText.isNotEmpty()) itemsText.append(", ")
                            itemsText.append(it.itemKeyGroups.size)
                            itemsText.append(" ")
                            itemsText.append(it.title.value)
                        }
                    }
                    if (itemsText.isEmpty()) {
                        postAmountText = null
                        subTextListMap.remove(questionDynamicPricingModel.questionTag)
                    } else {
                        postAmountText = newPackageItemModel?.itemGroup?.zeroAmountText
                        subTextListMap[questionDynamicPricingModel.questionTag] = arrayListOf(itemsText.toString())
                    }
                    if (sectionItemMap.keys.isNotEmpty()){
                        questionCollectionModel.metaData?.data?.questionInfoList!!.forEach {
                            if (it?.questionTag == questionDynamicPricingModel.questionTag)
                                selectedItems+=it?.itemCount!!
                        }
                    }
                }
                else -> {
                }
            }
        }
        // The tag map is keyed by the summed count as a string; when no key matches, both the
        // stored tag and the host are left unchanged.
        val conditionAnswerTag = questionCollectionModel.metaData?.data?.answerTags?.get(selectedItems.toString())
        conditionAnswerTag?.let {
            // The host gets the previous tag and the new one before the field is overwritten.
            mCallback?.onConditionAnswerChanged(this.conditionAnswerTag,it.value)
            this.conditionAnswerTag = it.value
        }
    }

    /**
     * Adds every integer of every entry into totalPrice, so results from all pending questions
     * accumulate. For example, responses [100, 50] and then [200] give 350, and only the second
     * call, which brings count to zero, updates the CTA.
     */
    override fun setQuestionItemsPriceList(priceMap: LinkedHashMap<QuestionDynamicPricingModel.PriceKey, ArrayList<Int>>) {
        count--
        for (entry in priceMap.entries) {
            for (integer in entry.value) {
                totalPrice += integer.toInt()
            }
        }
        var totalText: String? = null
        // A zero total leaves totalText null, so updateCta shows the proceed-only state or hides
        // the CTA, depending on postAmount.
        if (totalPrice != 0)
            totalText = CodeUtil.getFormattedPriceValue(
                    totalPrice.toString(), CodeUtil.getCurrencyPrefix(
                    LocationUtilImpl.countryId, context!!))

        if (count == 0)
            updateCta(totalText, postAmountText)
    }

    /**
     * Three states: with a total, the price row shows, with postAmount appended after " + " when
     * present. Without a total but with postAmount, only the proceed container shows. With
     * neither, the CTA is hidden.
     */
    private fun updateCta(totalText: String?, postAmount: String?) {
        totalText?.let {
            collectionQuestionLayoutBinding.bottomCta.root.visibility = View.VISIBLE
            collectionQuestionLayoutBinding.bottomCta.llPricingContainer.visibility = View.VISIBLE
            collectionQuestionLayoutBinding.bottomCta.cancelContainer.visibility = View.GONE
            collectionQuestionLayoutBinding.bottomCta.llProceedContainer.visibility = View.GONE
            collectionQuestionLayoutBinding.bottomCta.tvBookingPrice.visibility = View.VISIBLE

            if (postAmount != null)
                collectionQuestionLayoutBinding.bottomCta.tvBookingPrice.text = "${getString(StringResources.total)} $totalText + $postAmount"
            else
                collectionQuestionLayoutBinding.bottomCta.tvBookingPrice.text = "${getString(StringResources.total)}$totalText"

            collectionQuestionLayoutBinding.bottomCta.done.text = "${getString(StringResources.proceed)}"
            // Clicks advance through the navigator's children rather than calling navigateNext
            // directly.
            collectionQuestionLayoutBinding.bottomCta.root.setOnClickListener { CreateRequestNavigator.getInstance().navigateNextThroughChildren() }
        } ?: run {
            if (postAmount == null){
                collectionQuestionLayoutBinding.bottomCta.root.visibility = View.GONE
                return
            }

            collectionQuestionLayoutBinding.bottomCta.root.setOnClickListener { CreateRequestNavigator.getInstance().navigateNextThroughChildren() }
            collectionQuestionLayoutBinding.bottomCta.root.visibility = View.VISIBLE
            collectionQuestionLayoutBinding.bottomCta.llPricingContainer.visibility = View.GONE
            collectionQuestionLayoutBinding.bottomCta.llProceedContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Arguments must have been set through newInstance, otherwise the non-null assertions throw;
     * data() then aligns item quantities with the cart.
     */
    override fun intentHandler() {
        questionCollectionModel = arguments!!["data"] as QuestionCollectionModel
        collectionPrefillModel = arguments!!["prefill_model"] as CollectionPrefillModel?
        data()
    }

    /**
     * Also wires sheets that the fragment manager attaches again, so each attached sheet reports
     * its actions here.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is CollectionQuestionBottomSheet)
            childFragment.setCallback(this)
    }

    override fun viewDidDisappear() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false; the fragment system adds the returned root to the
        // container.
        _collectionQuestionLayoutBinding = CollectionQuestionBinding.inflate(inflater, container, false)
        return collectionQuestionLayoutBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is destroyed.
        _collectionQuestionLayoutBinding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Callback causes a ClassCastException here.
        mCallback = context as Callback
    }

    /**
     * With a prefill model, fills the question model from it and hides the whole view, with no
     * adapter. Otherwise builds one row per questionInfoList entry from its heading, current
     * summary and helper text; null entries or headings throw.
     */
    override fun initComponent(view: View?) {
        if(collectionPrefillModel != null){
            questionCollectionModel.populateFromPrefillModel(collectionPrefillModel)
            view?.visibility = View.GONE
        } else {
            val questionModels = ArrayList<CollectionQuestionAdapterModel>()

            questionCollectionModel.metaData?.data?.questionInfoList!!.forEach {
                questionModels.add(CollectionQuestionAdapterModel(it!!.heading!!,subTextListMap[it.questionTag],it.helperText))
            }

            mAdapter = CollectiveQuestionAdapter(questionModels, true) {
                onAdapterItemClicked(it)
            }
            collectionQuestionLayoutBinding.tvHeading.text =questionCollectionModel.title
            collectionQuestionLayoutBinding.questionList.adapter = mAdapter
            collectionQuestionLayoutBinding.questionList.layoutManager = LinearLayoutManager(view?.context)
            // Rows are separated by 1 dp dividers drawn in the background color.
            val drawable = ColorDrawable(ContextCompat.getColor(requireContext(), ColorResources.background))
            collectionQuestionLayoutBinding.questionList.addItemDecoration(DividerDecoration(drawable, CodeUtil.dpToPx(1)))
            collectionQuestionLayoutBinding.divider2.visibility = View.GONE
        }
    }

    /**
     * The clicked position is used as an index into questionInfoList. The sheet goes into
     * fragment_container under the tag "sheet", which onNavigatorBack looks up; replace keeps at
     * most one sheet there.
     */
    private fun onAdapterItemClicked(position: Int) {
        val question = questionCollectionModel.metaData?.data?.questionInfoList?.get(position)?.questionTag
        AnalyticsHandler.send(AnalyticsTrigger.CollectiveQuestionInterimQnaClicked,
                AnalyticsProps.create()
                        .setTriggerSource("luminosity")
                        .setEventValue(question)
                        .setEventSection("NA")
                        .setCustomerId(LoginUtilImpl.getUserId())
                        .setLocalityKey(LocationUtilImpl.locationKey)
                        .setCategoryKey(mCallback?.getCategoryKey()))
        if (question != null) {

            val model = questionCollectionModel.metaData?.data?.questionMap!![question]
            val fragment = CollectionQuestionBottomSheet.newInstance(
                    model, "qna-flow", mCallback?.getCategoryKey()!!
            )
            childFragmentManager.beginTransaction() .setCustomAnimations(AnimRes.slide_in_right, AnimRes.slide_out_right, AnimRes.slide_out_right, AnimRes.slide_out_right)
                .replace(
                    ViewIds.fragment_container, fragment, "sheet").commit()
        }
    }

    /**
     * These overrides pass the host Callback's values on to the base class and the sheet.
     */
    override fun getCategoryKey(): String? {
        return mCallback?.getCategoryKey()
    }

    override fun getCategoryQuestionsId(): String? {
        return mCallback?.getCategoryQuestionId()
    }

    override fun getRateCardUrl(): String? {
        return mCallback?.getRateCardUrl()
    }

    /**
     * The navigator identifies this child by the model's order index.
     */
    override fun getIdentifier(): Int {
        return questionCollectionModel.getOrderIndex()
    }

    /**
     * Keeps the old summary list, re-parses, and updates the row only if the summary appeared,
     * disappeared or changed in content, since != compares the lists by equals. The row is found
     * by matching tag, and the last match wins; the update is animated.
     */
    override fun onFragmentAction(questionTag: String, ctaValue: String, shouldCallNext: Boolean) {
        AnalyticsHandler
            .send(AnalyticsTrigger.InterimQnaCloseClicked, AnalyticsProps.create()
                .setTriggerSource("qna-flow")
                .setEventSection("NA")
                .setCustomerId(LoginUtilImpl.getUserId())
                .setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(mCallback?.getCategoryKey())
                .setQuestionTag(questionTag)
                .setEventValue(ctaValue))

        var index = -1

        val prevListSize = subTextListMap[questionTag]

        parseQuestionsData()

        if (prevListSize == null && subTextListMap[questionTag] != null ||
                prevListSize != null && prevListSize != subTextListMap[questionTag]) {
            for (i in questionCollectionModel.metaData?.data?.questionInfoList!!.indices) {
                val model = questionCollectionModel.metaData?.data?.questionInfoList!![i]
                if (model?.questionTag == questionTag) {
                    index = i
                }
            }
            if (index != -1) {
                (collectionQuestionLayoutBinding.questionList.adapter as CollectiveQuestionAdapter).mCollectionList[index].subTextList = subTextListMap[questionTag]
                (collectionQuestionLayoutBinding.questionList.adapter as CollectiveQuestionAdapter).mCollectionList[index].animate = true
                (collectionQuestionLayoutBinding.questionList.adapter as CollectiveQuestionAdapter).notifyItemChanged(index)
            }
        }

        // When the sheet asks to continue, the step advances 50 ms later.
        if (shouldCallNext) {
            Handler().postDelayed({ CreateRequestNavigator.getInstance().navigateNextThroughChildren() }, 50)
        }
    }

    /**
     * Rebuilds every row from the current summaries; on the prefill path mAdapter is null, so
     * nothing changes.
     */
    fun updateAdapter() {
        val questionModels = ArrayList<CollectionQuestionAdapterModel>()

        questionCollectionModel.metaData?.data?.questionInfoList!!.forEach {
            questionModels.add(CollectionQuestionAdapterModel(it!!.heading!!,subTextListMap[it.questionTag],it.helperText))
        }
        if (mAdapter != null)
            mAdapter!!.setCollectionList(questionModels)
    }
}
