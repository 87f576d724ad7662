/*
 * Shows one multi-select question as a two-column grid of add-on tiles built from the first
 * package section of the question's cart, and records the chosen item keys in the question's
 * selectedKeys. The question arrives as a Parcelable under the "data" argument. onViewCreated
 * reads it, builds the grid, registers the fragment as a child with CreateRequestNavigator and
 * sends a page-loaded analytics event. Each tile toggle updates selectedKeys and sends a select or
 * deselect event. It then switches the bottom area between the done CTA, when any key is selected,
 * and the skip footer, when none is.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_select_v2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.CreateRequestActivity
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.databinding.MultiSelectV2LayoutBinding
import com.welbevia.welbevia.service_selection.fragments.QuestionBaseFragment
import com.welbevia.welbevia.service_selection.fragments.cart_with_addon.AddOnAdapter
import com.welbevia.welbevia.service_selection.fragments.cart_with_addon.AddOnItem
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.create_request.CreateRequestNavigator
import com.welbevia.welbevia.ucshared.create_request.NavigatorCallbacks
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiSelectV2
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.welbevia.ucshared.utils.addOnClickListener

class MultiSelectByCartFragment : QuestionBaseFragment(), NavigatorCallbacks.ChildNavigatorCallbacks {
    /**
     * Backing binding, set in onCreateView and cleared in onDestroyView; the non-null accessor
     * below throws outside that window, so showDoneCta, showSkipCta and initComponent must only
     * run while the view exists.
     */
    private var _multiSelectV2LayoutBinding: MultiSelectV2LayoutBinding? = null
    private val multiSelectV2LayoutBinding: MultiSelectV2LayoutBinding
        get() = _multiSelectV2LayoutBinding!!
    /**
     * Set only when the host context is a CreateRequestActivity; it supplies the category key for
     * analytics and may stay null, in which case a null category key is passed.
     */
    var mListener: CreateRequestActivity? = null
    /**
     * Filled by intentHandler; any read before onViewCreated has called intentHandler throws.
     */
    lateinit var mQuestionMultiSelectV2: QuestionMultiSelectV2
    private var isCancelCtaShown = false

    companion object {
        /**
         * Stores the question under "data", the same key intentHandler reads back, so the fragment
         * must be built through this method.
         */
        fun newInstance(questionMultiSelectV2: QuestionMultiSelectV2): MultiSelectByCartFragment {
            val fragment = MultiSelectByCartFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("data", questionMultiSelectV2)
            }
            return fragment
        }
    }

    /**
     * The info box is shown only when the metadata has an infoBoxModel, and the rate card link
     * only when there is also a rate card with at least one picture. Pictures that
     * pictureObjectToPhotoEntity turns into null are dropped, so the gallery can get fewer images
     * than pictures; it always opens at index 0.
     */
    internal fun showDoneCta() {
        multiSelectV2LayoutBinding.bottomCtaGroup.visibility = View.VISIBLE
        if (mQuestionMultiSelectV2.metaData?.dataItem?.infoBoxModel != null) {
            multiSelectV2LayoutBinding.ctInfoBox.visibility = View.VISIBLE
            multiSelectV2LayoutBinding.text1.text = mQuestionMultiSelectV2.metaData?.dataItem?.infoBoxModel?.description?.text
            if (mQuestionMultiSelectV2.metaData?.dataItem?.rateCard != null && !(mQuestionMultiSelectV2.metaData?.dataItem?.rateCard?.pictures.isNullOrEmpty())) {
                multiSelectV2LayoutBinding.tvRatecard.visibility = View.VISIBLE
                val images = ArrayList<PhotoEntity>()
                mQuestionMultiSelectV2.metaData?.dataItem?.rateCard?.pictures!!.forEach { picture ->
                    CodeUtil.pictureObjectToPhotoEntity(picture)?.let {
                        images.add(it)
                    }
                }
                multiSelectV2LayoutBinding.tvRatecard.setOnClickListener {
                    ServiceSelectionDelegate.startImageGalleryActivity(view?.context!!, images, 0)
                }
            }
        }
        multiSelectV2LayoutBinding.footerGroup.visibility = View.GONE
    }

    /**
     * Reverse of showDoneCta: hides the CTA group and shows the footer with the question's
     * footerTitle.
     */
    internal fun showSkipCta() {
        multiSelectV2LayoutBinding.bottomCtaGroup.visibility = View.GONE
        multiSelectV2LayoutBinding.footerGroup.visibility = View.VISIBLE
        multiSelectV2LayoutBinding.footer.text = mQuestionMultiSelectV2.footerTitle
    }

    override fun getIdentifier(): Int {
        return mQuestionMultiSelectV2.orderIndex
    }

    override fun initComponent(view: View?) {
        multiSelectV2LayoutBinding.tvHeading.text = mQuestionMultiSelectV2.title
        CodeUtil.setOrHideText(mQuestionMultiSelectV2.description, multiSelectV2LayoutBinding.tvSubtext)
        CodeUtil.setTextColor(mQuestionMultiSelectV2.descriptionColor, multiSelectV2LayoutBinding.tvSubtext)

        // Only the first package section is used. An empty section list throws here, and a null
        // section or null selectedItems list throws at the !! below.
        val packageSection = mQuestionMultiSelectV2.metaData?.dataItem?.cart?.packageSections?.get(0)
        var list: ArrayList<AddOnItem> = ArrayList()
        multiSelectV2LayoutBinding.rvAddons.layoutManager = GridLayoutManager(multiSelectV2LayoutBinding.rvAddons.context, 2)
        var selectedCount = 0
        // Each item becomes one tile, pre-checked when its itemKey is already in selectedKeys, and
        // selectedCount counts those; for example, three items with two saved keys give
        // selectedCount 2, which the adapter receives together with maxCount.
        packageSection?.selectedItems!!.forEach {
            list.add(AddOnItem(mQuestionMultiSelectV2.selectedKeys.contains(it.itemKey), it.metaData?.icon?.icon, it.title))
            if (mQuestionMultiSelectV2.selectedKeys.contains(it.itemKey)) selectedCount++
        }
        val maxCount = packageSection.maxSelectableItems
        multiSelectV2LayoutBinding.rvAddons.adapter = AddOnAdapter(list, { isSelected, index ->
            val addon = packageSection.selectedItems[index]
            // The adapter reports a tile position, which indexes selectedItems directly because
            // the tile list was built from it in the same order.
            val addonKey = addon.itemKey
            if(isSelected) {
                AnalyticsHandler.send(AnalyticsTrigger.DiagnosisIssueSelectClicked, AnalyticsProps.create().setEventSection(packageSection.sectionKey).setEventValue(addonKey).setTriggerSource("qna-flow").setCustomerId(LoginUtilImpl.getUserId()).setLocalityKey(LocationUtilImpl.locationKey).setCategoryKey(mListener?.categoryKey).setQuestionTag(mQuestionMultiSelectV2.questionTag))
                // single-select section: the new choice replaces the previous one
                if(packageSection.maxSelectableItems == 1) {
                    mQuestionMultiSelectV2.selectedKeys.clear()
                }
                mQuestionMultiSelectV2.selectedKeys.add(addonKey)
            } else {
                AnalyticsHandler.send(AnalyticsTrigger.DiagnosisIssueDeselectClicked, AnalyticsProps.create().setEventSection(packageSection.sectionKey).setEventValue(addonKey).setTriggerSource("qna-flow").setCustomerId(LoginUtilImpl.getUserId()).setLocalityKey(LocationUtilImpl.locationKey).setCategoryKey(mListener?.categoryKey).setQuestionTag(mQuestionMultiSelectV2.questionTag))
                mQuestionMultiSelectV2.selectedKeys.remove(addonKey)
            }
            // Animates the CTA and footer swap; the cast requires the fragment's root view to be a
            // ViewGroup.
            TransitionManager.beginDelayedTransition(view as ViewGroup)
            // Decided from selectedKeys after every toggle, because selectedCount only reflects
            // the state when the grid was built.
            if (mQuestionMultiSelectV2.selectedKeys.size > 0) {
                showDoneCta()
            } else {
                showSkipCta()
            }
        }, maxCount, selectedCount)
        // Initial bottom state, taken from the keys that were already selected when the view was
        // built.
        if(selectedCount == 0) {
            showSkipCta()
        } else {
            showDoneCta()
        }
        // The footer is only visible when nothing is selected, so this path moves on with
        // selectedKeys empty; the proceed container below takes the same navigator call when keys
        // are selected.
        multiSelectV2LayoutBinding.footerGroup.addOnClickListener{
            CreateRequestNavigator.instance.navigateNextThroughChildren()
        }
        multiSelectV2LayoutBinding.llProceedContainer.setOnClickListener {
            CreateRequestNavigator.instance.navigateNextThroughChildren()
        }

    }
    override fun intentHandler() {
        val mArgs = arguments
        // Throws if the arguments or the "data" entry are missing.
        mQuestionMultiSelectV2 = mArgs?.getParcelable<QuestionMultiSelectV2>("data")!!
    }

    /**
     * Reports visibility to the navigator through userVisibleHint.
     */
    override fun isChildVisible(): Boolean {
        return userVisibleHint
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is CreateRequestActivity) {
            mListener = context as CreateRequestActivity?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _multiSelectV2LayoutBinding = MultiSelectV2LayoutBinding.inflate(inflater, container, false)
        return multiSelectV2LayoutBinding.root
    }

        override fun onDestroyView() {
        super.onDestroyView()
        _multiSelectV2LayoutBinding = null
    }


    /**
     * The transitionKey argument is ignored.
     */
    override fun onNavigatorBack(transitionKey: String?) {
        CreateRequestNavigator.instance.navigateBack("")
    }

    override fun onNavigatorNext() {
        CreateRequestNavigator.instance.navigateNext()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        // Order matters: intentHandler must fill mQuestionMultiSelectV2 before initComponent and
        // the analytics call read it, and the fragment is added as a navigator child only after
        // its grid is set up.
        intentHandler()
        initComponent(view)
        CreateRequestNavigator.instance.addChild(this)
        // The page-loaded event uses the first section's key, read with safe calls so a missing
        // section gives a null section key here.
        AnalyticsHandler.send(AnalyticsTrigger.DiagnosisPageLaoded, AnalyticsProps.create().setEventSection(mQuestionMultiSelectV2.metaData?.dataItem?.cart?.packageSections?.get(0)?.sectionKey).setTriggerSource("qna-flow").setCustomerId(LoginUtilImpl.getUserId()).setLocalityKey(LocationUtilImpl.locationKey).setCategoryKey(mListener?.categoryKey).setQuestionTag(mQuestionMultiSelectV2.questionTag))
    }

    /**
     * Each time the page appears, the navigator's progress indicator is hidden and the CTA or
     * footer state is taken again from selectedKeys.
     */
    override fun viewDidAppear() {
        CreateRequestNavigator.instance.setProgressVisible(false)
        if (mQuestionMultiSelectV2.selectedKeys.size > 0) {
            showDoneCta()
        } else {
            showSkipCta()
        }
    }

    /**
     * Nothing is done when the page is hidden; the selection stays in selectedKeys.
     */
    override fun viewDidDisappear() {
    }
}
