/*
 * Shows a cart question as a list of priced sections, where the user adds or removes add-on item
 * groups per section and can open a rate card. On view creation the model is read from the
 * arguments bundle, the list is bound through DynamicPricingAdapter, and the host is told whether
 * any add-ons are chosen. Adding a section opens AddOnDialogFragment, whose done or cancel
 * callbacks change the section model, refresh its row and report to the host again. Most user
 * actions also send an analytics event, built from the fragment arguments and the model's question
 * tag.
 */
package com.welbevia.welbevia.service_selection.fragments.cart_with_addon

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.DynamicPricingSectionBinding
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.DynamicPricingAdapter
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.common.CookieUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn
import com.welbevia.welbevia.ucshared.models.create_request.QuestionNewPackageModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.widgetstore.DividerDecoration

/**
 * The host should attach its Callback before the view is created, because initComponent asks it
 * for the rate card URL. While it is null, availability reports are dropped.
 */
class CartWithAddOnFragment() :
    QuestionBaseFragment(), DynamicPricingAdapter.SectionCallback,
    AddOnDialogFragment.AddOnCallback {

    /**
     * The host gets told whether any section holds an add-on group, and supplies the rate card web
     * URL.
     */
    interface Callback {
        fun onAddOnsAvailable(hasAddOns: Boolean)
        fun getRateCardUrl(): String?
    }

    var callback: Callback? = null

    /**
     * This reads the lateinit model, so calling it before intentHandler has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getIdentifier(): Int {
        return mQuestionCartWithAddOnModel.orderIndex
    }

    /**
     * This is non-null only between onCreateView and onDestroyView, and reading binding outside
     * that window throws.
     */
    private var _binding: DynamicPricingSectionBinding? = null
    private val binding: DynamicPricingSectionBinding
        get() = _binding!!

    /**
     * Opens the rate card URL in a web view with the base cookies passed as a string. It then
     * records a click that has empty answer tag and question id.
     */
    private fun openRateCard(view: View) {
        ServiceSelectionDelegate
            .startUcWebViewActivity(
                requireContext(),
                callback?.getRateCardUrl(),
                CookieUtil.getBaseCookies().toString(),
                null
            )
        AnalyticsHandler.send(
            AnalyticsTrigger.RateCardClicked,
            AnalyticsProps.create().setCategoryKey(arguments?.getString("category_key"))
                .setQuestionTag(mQuestionCartWithAddOnModel.questionTag).setAnswerTag("").setCategoryQuestionsId("")
        )
    }

    /**
     * Opens the gallery at the first image and sends the same RateCardClicked event as the web
     * rate card. The !! throws if the given view is null.
     */
    private fun openPhotoGallery(view: View?, imageList : ArrayList<PhotoEntity>, ratecardView :View){
        ServiceSelectionDelegate
            .startImageGalleryActivity(view?.context!!, imageList, 0)
        AnalyticsHandler.send(
            AnalyticsTrigger.RateCardClicked,
            AnalyticsProps.create().setCategoryKey(arguments?.getString("category_key"))
                .setQuestionTag(mQuestionCartWithAddOnModel.questionTag).setAnswerTag("").setCategoryQuestionsId("")
        )
    }

    /**
     * Decreasing quantity removes one group directly. Increasing it goes through the dialog in
     * onSectionSelected.
     */
    override fun onSectionDeselected(sectionItemModel: QuestionNewPackageModel.SectionItemModel, position: Int) {
        AnalyticsHandler.send(
            AnalyticsTrigger.InterimQnaDecreaseQuantityClicked,
            AnalyticsProps.create().setEventSection(sectionItemModel.sectionKey)
                .setTriggerSource(arguments?.getString("source")).setEventValue("NA")
                .setCustomerId(LoginUtilImpl.getUserId())
                .setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(arguments?.getString("category_key"))
                .setQuestionTag(mQuestionCartWithAddOnModel.questionTag)
        )
        // Drops the most recently added group, so each decrease undoes one onSectionDone append
        // for this section.
        sectionItemModel.removeLastItemKeyGroup()
        val adapter: DynamicPricingAdapter = binding.rvItems.adapter as DynamicPricingAdapter
        adapter.updateSection(sectionItemModel, position)
        notifyAddOnsAvailable()
    }

    /**
     * The model is not changed here. Only onSectionDone adds a group once the dialog confirms. The
     * !! calls throw if the fragment was built without source or category_key, both of which
     * Factory.create always puts.
     */
    override fun onSectionSelected(sectionItemModel: QuestionNewPackageModel.SectionItemModel) {
        AnalyticsHandler.send(
            AnalyticsTrigger.InterimQnaIncreaseQuantityClicked,
            AnalyticsProps.create().setEventSection(sectionItemModel.sectionKey)
                .setTriggerSource(arguments?.getString("source")).setEventValue("NA")
                .setCustomerId(LoginUtilImpl.getUserId())
                .setLocalityKey(LocationUtilImpl.locationKey)
                .setCategoryKey(arguments?.getString("category_key"))
                .setQuestionTag(mQuestionCartWithAddOnModel.questionTag)
        )

        val dialogFragment = AddOnDialogFragment.newInstance(
            sectionItemModel,
            mQuestionCartWithAddOnModel.metaData?.dataItem?.infoBoxModel,
            arguments?.getString("source")!!,
            arguments?.getString("category_key")!!,
            mQuestionCartWithAddOnModel.questionTag
        ).apply {
            // The dialog reports back through AddOnCallback, landing in onSectionDone or
            // onSectionCancelled below.
            setCallback(this@CartWithAddOnFragment)
        }

        // Added through childFragmentManager with a tag, so the dialog belongs to this fragment
        // rather than the activity.
        childFragmentManager.beginTransaction()
            .add(dialogFragment, "addon_dialog")
            .commit()
    }

    /**
     * Passed to cart.getSection when building the list rows.
     */
    private val countryCode = "IND"

    lateinit var mQuestionCartWithAddOnModel: QuestionCartWithAddOn

    /**
     * True as soon as one section has a non-empty itemKeyGroups. For example, group counts 0, 2, 0
     * give true, and 0, 0, 0 give false. The !! throws if the sections list is null.
     */
    fun notifyAddOnsAvailable() {
        var addOnsAvailable = false
        mQuestionCartWithAddOnModel.metaData?.dataItem?.sections!!.forEach {
            if (it.itemKeyGroups.isNotEmpty()) addOnsAvailable = true
        }
        callback?.onAddOnsAvailable(addOnsAvailable)
    }

    fun attachCallback(callback: Callback) {
        this.callback = callback
    }

    companion object Factory {
        fun create(
            questionCartWithAddOn: QuestionCartWithAddOn,
            source: String,
            categoryKey: String
        ) =
            CartWithAddOnFragment().apply {
                // These keys are what intentHandler and the analytics calls read back later.
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("category_key", categoryKey)
                    putParcelable(
                        "data",
                        questionCartWithAddOn
                    )
                }
            }
    }

    /**
     * The event is sent before the key check, so a match at index 2 sends three events, and no
     * match sends one per section with no refresh. A match rebinds the model as it stands.
     */
    override fun onSectionCancelled(sectionKey: String) {
        mQuestionCartWithAddOnModel.metaData?.dataItem?.sections!!.forEachIndexed { index, model ->
            AnalyticsHandler.send(
                AnalyticsTrigger.DiagnosisModaleCloseClicked,
                AnalyticsProps.create().setEventSection(model.sectionKey).setEventValueInt(0)
                    .setTriggerSource(arguments?.getString("source"))
                    .setCustomerId(LoginUtilImpl.getUserId())
                    .setLocalityKey(LocationUtilImpl.locationKey)
                    .setCategoryKey(arguments?.getString("category_key"))
                    .setQuestionTag(arguments?.getString("question_tag"))
            )
            if (model.sectionKey == sectionKey) {
                val adapter: DynamicPricingAdapter = binding.rvItems.adapter as DynamicPricingAdapter
                adapter.updateSection(model, index)
                return
            }
        }
    }

    /**
     * Only the first matching section is logged and changed, with the event value set to the
     * number of chosen item keys. Availability is recomputed even when no section matches.
     */
    override fun onSectionDone(sectionKey: String, itemKeys: ArrayList<String>) {
        for ((index, model) in mQuestionCartWithAddOnModel.metaData?.dataItem?.sections!!.withIndex()) {
            if (model.sectionKey == sectionKey) {
                AnalyticsHandler.send(
                    AnalyticsTrigger.DiagnosisModaleCloseClicked,
                    AnalyticsProps.create().setEventSection(model.sectionKey)
                        .setEventValueInt(itemKeys.size)
                        .setTriggerSource(arguments?.getString("source"))
                        .setCustomerId(LoginUtilImpl.getUserId())
                        .setLocalityKey(LocationUtilImpl.locationKey)
                        .setCategoryKey(arguments?.getString("category_key"))
                        .setQuestionTag(arguments?.getString("question_tag"))
                )
                // The chosen keys become one new group, which is what onSectionDeselected later
                // removes.
                model.addItemKeyGroup(itemKeys)
                val adapter: DynamicPricingAdapter = binding.rvItems.adapter as DynamicPricingAdapter
                adapter.updateSection(model, index)
                break
            }
        }
        notifyAddOnsAvailable()
    }

    /**
     * Rows follow the order of packageSectionKeys. The !! throws if the cart, its keys, or the
     * section for any key is null.
     */
    fun getSections(): ArrayList<QuestionNewPackageModel.SectionItemModel> {
        val sections = ArrayList<QuestionNewPackageModel.SectionItemModel>()
        mQuestionCartWithAddOnModel.metaData?.dataItem?.cart?.packageSectionKeys!!.forEach {
            sections.add(mQuestionCartWithAddOnModel.metaData?.dataItem?.cart?.getSection(it, countryCode)!!)
        }
        return sections
    }

    override fun initComponent(view: View?) {
        // The info box, and with it the rate card link, appears only when the model has an
        // infoBoxModel.
        mQuestionCartWithAddOnModel.metaData?.dataItem?.infoBoxModel?.let {
            binding.divider3.visibility = View.VISIBLE
            binding.ctInfoBox.visibility = View.VISIBLE
            binding.text1.text=mQuestionCartWithAddOnModel.metaData?.dataItem?.infoBoxModel?.description?.text
            val rateCardUrl = callback?.getRateCardUrl()
            // A non-empty web URL wins. Pictures are used only when the URL is null or empty, and
            // only if at least one exists.
            if (!rateCardUrl.isNullOrEmpty()) {
                binding.tvRatecard.visibility = View.VISIBLE
                binding.tvRatecard.setOnClickListener { view -> openRateCard(view) }
                AnalyticsHandler.send(
                    AnalyticsTrigger.RateCardViewed,
                    AnalyticsProps.create().setCategoryKey(arguments?.getString("category_key"))
                        .setQuestionTag(mQuestionCartWithAddOnModel.questionTag).setAnswerTag("")
                        .setCategoryQuestionsId("")
                )
            } else {
                // Without a rate card URL, fall back to the rate card pictures
                mQuestionCartWithAddOnModel.metaData?.dataItem?.rateCard?.pictures?.let {
                    if (it.isNotEmpty()) {
                        binding.tvRatecard.visibility = View.VISIBLE
                        val imageList : ArrayList<PhotoEntity> = ArrayList();
                        for (picture in it) {
                            // Throws if any picture cannot be converted to a PhotoEntity.
                            var image = CodeUtil.pictureObjectToPhotoEntity(picture)!!
                            imageList.add(image)
                        }
                        // The gallery context comes from the view passed to initComponent, not
                        // from the clicked text view.
                        binding.tvRatecard.setOnClickListener { ratecardView -> (openPhotoGallery(view,imageList,ratecardView)) }
                        AnalyticsHandler.send(
                            AnalyticsTrigger.RateCardViewed,
                            AnalyticsProps.create().setCategoryKey(arguments?.getString("category_key"))
                                .setQuestionTag(mQuestionCartWithAddOnModel.questionTag).setAnswerTag("")
                                .setCategoryQuestionsId("")
                        )
                    }
                }
            }
        }
        binding.tvHeading.text = mQuestionCartWithAddOnModel.title
        binding.rvItems.run {
            // This fragment receives the adapter's select and deselect callbacks as its
            // SectionCallback.
            adapter = DynamicPricingAdapter(getSections(), null, this@CartWithAddOnFragment, true)
            layoutManager = LinearLayoutManager(context)
            // A one-pixel divider drawn in the background color, converted from 1 dp. The view!!
            // requires initComponent to get a non-null view, as onViewCreated passes.
            addItemDecoration(
                DividerDecoration(
                    ColorDrawable(ContextCompat.getColor(view!!.context, ColorResources.background)),
                    CodeUtil.dpToPx(1)
                )
            )
        }
    }

    override fun intentHandler() {
        // Throws if the arguments hold no "data" parcelable, so the fragment must come from
        // Factory.create or an equivalent bundle.
        mQuestionCartWithAddOnModel = arguments?.getParcelable("data")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment framework adds the root itself.
        _binding = DynamicPricingSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the root to fill the parent's height whatever the layout file declares.
        view.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Order matters here: the model must be loaded before initComponent and
        // notifyAddOnsAvailable read it.
        intentHandler()
        initComponent(view)
        notifyAddOnsAvailable()
    }

    /**
     * Appearance hooks from QuestionBaseFragment need no work in this fragment.
     */
    override fun viewDidAppear() {}
    override fun viewDidDisappear() {}
}
