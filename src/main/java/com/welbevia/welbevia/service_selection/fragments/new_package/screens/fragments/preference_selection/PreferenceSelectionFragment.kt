/*
 * Shows one page of a paged preference questionnaire in a bottom sheet: a header, a list of
 * preference templates and a footer that either moves to the next page or saves the choices. All
 * page state lives in PreferenceSelectionSharedViewModel, scoped to the parent fragment, so each
 * page is a fresh instance of this fragment reading the same currentPageIndex and currentPageData,
 * and only an instance that finds no current page fetches. onViewCreated reads the arguments, sets
 * up the list and then attaches the observers. The data observer picks the page, binds header,
 * footer and templates, and fires a viewed event. Most user actions also send an analytics event
 * chosen by the bottom sheet type from the tracking data, and nothing is sent while no listener is
 * set.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.preference_selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsListener
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.databinding.FragmentPreferenceSelectionBinding
import com.welbevia.welbevia.service_selection.fragments.new_package.models.CatalogueSelectionCtaType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Footer
import com.welbevia.welbevia.service_selection.fragments.new_package.models.FooterAction
import com.welbevia.welbevia.service_selection.fragments.new_package.models.FooterData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Header
import com.welbevia.welbevia.service_selection.fragments.new_package.models.HeaderData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceBottomSheetType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceSelectionCtaName
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceModelItem
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceSelectionFooterType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceSelectionHeaderType
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceTemplateCta
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferenceTrackingData
import com.welbevia.welbevia.service_selection.fragments.new_package.models.PreferencesTemplateModel
import com.welbevia.welbevia.service_selection.fragments.new_package.models.Question
import com.welbevia.welbevia.ucshared.base.UcBaseBottomSheetFragment
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2
import com.welbevia.welbevia.ucshared.models.postbox.ApiResult
import com.welbevia.welbevia.ucshared.utils.hide
import com.welbevia.welbevia.ucshared.utils.setIcon
import com.welbevia.welbevia.ucshared.utils.setImage
import com.welbevia.welbevia.ucshared.utils.show
import com.welbevia.welbevia.spannableparser.setSpannableText
import com.welbevia.welbevia.widgetstore.SpacingItemDecoration

/**
 * Acts as the PreferenceSelectionListener for its own adapter, so template events such as CTA
 * clicks, catalog style views, text edits and question selection arrive here and become analytics
 * events or navigation.
 */
class PreferenceSelectionFragment :
    UcBaseBottomSheetFragment(),
    PreferenceSelectionListener {
    companion object {
        /**
         * The argument keys written here must match the ones read back in onViewCreated: the
         * variant ids go under "variant_id" and the attributes JSON under "extra_data". Null
         * strings are stored as they are and are read back as null.
         */
        fun newInstance(
            attributesListJson: String?,
            variantIds: String?,
            source: String?,
            flow: PageFlow,
        ): PreferenceSelectionFragment {
            val fragment = PreferenceSelectionFragment()
            val args = Bundle()
            args.putString("extra_data", attributesListJson)
            args.putString("source", source)
            args.putString("variant_id", variantIds)
            args.putSerializable("flow", flow)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Passed to fetchPreferenceSelection. onViewCreated falls back to CART when the "flow"
     * argument is missing or is not a PageFlow.
     */
    enum class PageFlow {
        CART,
        PROFILE,
    }

    /**
     * Scoped to the parent fragment when there is one, so every page instance started in the same
     * parent shares one view model, and with it the page index, the current page and the loaded
     * data. A fragment with no parent gets its own view model. Because it is lazy, it is resolved
     * on first use, after the fragment is attached.
     */
    private val sharedViewModel: PreferenceSelectionSharedViewModel by lazy {
        ViewModelProvider(parentFragment ?: this).get(PreferenceSelectionSharedViewModel::class.java)
    }

    /**
     * Set in onCreateView. Every bind and progress helper touches it, so they may only run once
     * the view exists.
     */
    private lateinit var viewBinding: FragmentPreferenceSelectionBinding

    /**
     * Created in setupRecyclerView. bindPreferenceItem calls notifyDataSetChanged on it, which is
     * why setupRecyclerView runs before the observers are attached.
     */
    private lateinit var mAdapter: PreferenceTemplateAdapter
    /**
     * Held only in this field and not in the arguments bundle, so each new page fragment is handed
     * it through setAnalyticsListener. While it is null, every tracking call does nothing.
     */
    private var analyticsListener: AnalyticsListener? = null

    /**
     * Starts as the "source" argument and is replaced by the tracking data's eventPage when the
     * response carries one. It is sent as the event page of every analytics event.
     */
    private var source: String? = null
    private var variantId: String? = null
    private var extraData: String? = null
    private lateinit var pageFlow: PageFlow

    /**
     * Taken from the response's tracking data and null until the first response arrives. While it
     * is null, the type-based branches send no event and onBackPressed uses the base behavior. The
     * exceptions are onNotaSelected and onUserSelected, whose else branches still fire.
     */
    private var bottomSheetType: PreferenceBottomSheetType? = null

    /**
     * Backing list handed to the adapter by reference. It is cleared and refilled in place, so the
     * adapter shows the new contents after notifyDataSetChanged.
     */
    private val templates = ArrayList<PreferencesTemplateModel>()

    /**
     * Property names used in the analytics events below.
     */
    private val serviceTypeKey = "service_type"
    private val variantsKey = "variants"
    private val userSegmentKey = "user_segment"
    private val questionTagKey = "question_tag"
    private val catalogStyleKey = "catalog_style"
    private val preferenceIdsKey = "preference_ids"
    /**
     * Fragment tag for the refresh sheet shown in onCtaClicked.
     */
    private val dialogTag = "preference_selection"

    /**
     * All three observers are bound to viewLifecycleOwner, so they stop when this page's view is
     * destroyed, and a later page attaches its own.
     */
    private fun attachObservers() {
        sharedViewModel.preferenceSectionData.observe(viewLifecycleOwner) { response ->
            response?.let {
                hideProgressBar()
                // Tracking data is applied first so that source and bottomSheetType are current
                // before bindPreferenceItem sends its viewed event.
                updateTrackingData(it.trackingData)
                sharedViewModel.currentPageData = it.items[sharedViewModel.currentPageIndex]
                sharedViewModel.currentPageData?.let { itemModel ->
                    bindPreferenceItem(itemModel)
                }
            }
        }

        // Any error emission ends the flow: the spinner is hidden, a generic message is shown and
        // the sheet is closed.
        sharedViewModel.errorState.observe(viewLifecycleOwner) {
            hideProgressBar()
            Toast.makeText(
                activity,
                resources.getString(StringResources.something_went_wrong),
                Toast.LENGTH_SHORT,
            ).show()
            closeBottomSheet()
        }

        // Result of the storeUserPreference call started by the SAVE footer action. Both outcomes
        // restore the footer label and hide the CTA spinner that showCtaProgress set up.
        sharedViewModel.storeUserPreferenceResponse.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.SuccessResult -> {
                    updateFooterTitle()
                    Toast.makeText(
                        activity,
                        resources.getString(StringResources.save_preference_success),
                        Toast.LENGTH_SHORT,
                    ).show()
                    // Only a successful save closes the sheet. On error the user stays on the page
                    // and can press save again.
                    closeBottomSheet()
                }
                is ApiResult.ErrorResult -> {
                    updateFooterTitle()
                    Toast.makeText(
                        activity,
                        resources.getString(StringResources.save_preference_error),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    /**
     * The cart preference sheet reports the variant ids in the second slot, while the profile
     * sheet reports the current page's service type there. Other sheet types send nothing.
     */
    override fun onCatalogStyleViewed(
        style: String?,
        position: Int,
    ) {
        analyticsListener?.let {
            when (bottomSheetType) {
                PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.ViewedCatalogStylePreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(catalogStyleKey, style)
                            .setEventItemPosition(position),
                    )
                }
                PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.ViewedCatalogStyleProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(serviceTypeKey, sharedViewModel.currentPageData?.serviceType)
                            .setEventKey3(catalogStyleKey, style)
                            .setEventItemPosition(position),
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Same property layout as onCatalogStyleViewed, but sends the selected-style events.
     */
    override fun onCatalogStyleSelected(
        style: String?,
        position: Int,
    ) {
        analyticsListener?.let {
            when (bottomSheetType) {
                PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.SelectedCatalogStylePreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(catalogStyleKey, style)
                            .setEventItemPosition(position),
                    )
                }
                PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.SelectedCatalogStyleProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(
                                serviceTypeKey,
                                sharedViewModel.currentPageData?.serviceType,
                            )
                            .setEventKey3(catalogStyleKey, style)
                            .setEventItemPosition(position),
                    )
                }
                else -> {}
            }
        }
    }

    // Comma-separated ids of the current page's templates, skipping missing or empty ids
    private fun joinedPreferenceIds() =
        sharedViewModel.currentPageData?.templates?.fold("") { acc, curr ->
            if (acc.isEmpty()) {
                // While nothing has been collected, the id itself becomes the accumulator, so no
                // leading comma appears. A null id keeps the empty accumulator and an empty id
                // leaves it empty, so the list starts at the first non-empty id.
                curr.templatesData.preferenceId ?: return@fold acc
            } else {
                // Example: ids "a", null, "", "b" give "a", "a", "a" and then "a,b". Ids null and
                // then "x" give "x". No current page, or a page with no templates, gives ""
                // through orEmpty.
                curr.templatesData.preferenceId?.let {
                    if (it.isNotEmpty()) {
                        val commaSeparated = "$acc,$it"
                        commaSeparated
                    } else {
                        acc
                    }
                } ?: acc
            }
        }.orEmpty()

    /**
     * Handles the sticky CTA footer. Tracking is sent before validation, so a proceed or save
     * event is logged even when the page fails validation.
     */
    private fun onFooterAction(action: FooterAction?) {
        when (action) {
            FooterAction.NEXT_PAGE -> {
                when (bottomSheetType) {
                    PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                        analyticsListener?.onEvent(
                            AnalyticsTrigger.SelectedProceedPreferenceBottomSheet,
                            AnalyticsProps()
                                .setEventPage(source)
                                .setEventKey1(
                                    userSegmentKey,
                                    sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                                )
                                .setEventKey2(variantsKey, variantId)
                                .setEventKey3(serviceTypeKey, sharedViewModel.currentPageData?.serviceType),
                        )
                    }
                    PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                        analyticsListener?.onEvent(
                            AnalyticsTrigger.SelectedProceedProfile,
                            AnalyticsProps()
                                .setEventPage(source)
                                .setEventKey1(
                                    userSegmentKey,
                                    sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                                )
                                .setEventKey2(serviceTypeKey, sharedViewModel.currentPageData?.serviceType),
                        )
                    }
                    else -> {}
                }
                // The index is advanced and currentPageData updated in the shared view model
                // before the next page starts. The new instance therefore sees a current page,
                // skips fetching and binds the item at the new index.
                if (sharedViewModel.validateCurrentPageData(sharedViewModel.currentPageData)) {
                    sharedViewModel.currentPageIndex += 1
                    sharedViewModel.preferenceSectionData.value?.items?.let {
                        sharedViewModel.currentPageData =
                            it[sharedViewModel.currentPageIndex]
                    }
                    openNextPage()
                } else {
                    // A page that fails validation stays open with a hint, and the index is left
                    // unchanged.
                    Toast.makeText(
                        activity,
                        resources.getString(StringResources.save_preference_no_item_selected),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
            FooterAction.SAVE -> {
                when (bottomSheetType) {
                    PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                        analyticsListener?.onEvent(
                            AnalyticsTrigger.SelectedSavePreferencePreferenceBottomSheet,
                            AnalyticsProps()
                                .setEventPage(source)
                                .setEventKey1(
                                    userSegmentKey,
                                    sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                                )
                                .setEventKey2(variantsKey, variantId)
                                .setEventKey3(
                                    serviceTypeKey,
                                    sharedViewModel.currentPageData?.serviceType,
                                ),
                        )
                    }
                    PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                        analyticsListener?.onEvent(
                            AnalyticsTrigger.SelectedSavePreferenceRepeatPreferenceBottomSheet,
                            AnalyticsProps()
                                .setEventPage(source)
                                .setEventKey1(preferenceIdsKey, joinedPreferenceIds())
                                .setEventKey2(variantsKey, variantId),
                        )
                    }
                    PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                        analyticsListener?.onEvent(
                            AnalyticsTrigger.SelectedSavePreferenceProfile,
                            AnalyticsProps()
                                .setEventPage(source)
                                .setEventKey1(
                                    userSegmentKey,
                                    sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                                )
                                .setEventKey2(
                                    serviceTypeKey,
                                    sharedViewModel.currentPageData?.serviceType,
                                ),
                        )
                    }
                    else -> {}
                }
                // The view model supplies both the validity and the id list through a callback.
                // Only a valid, non-null id list is stored.
                sharedViewModel.validateAndGetSavedPreferences { isValid, preferenceIds ->
                    if (isValid && preferenceIds != null) {
                        // Clears the footer text and shows the CTA spinner. The
                        // storeUserPreferenceResponse observer restores both when the result
                        // arrives.
                        showCtaProgress()
                        sharedViewModel.storeUserPreference(
                            preferences = preferenceIds,
                            source = source,
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            resources.getString(StringResources.save_preference_no_item_selected),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Puts back the CTA label from the current page's footer data and hides the CTA spinner,
     * undoing showCtaProgress.
     */
    private fun updateFooterTitle() {
        viewBinding.footer.text =
            sharedViewModel.currentPageData?.footer?.footerData?.title
        viewBinding.ctaProgressBar.visibility = View.GONE
    }

    private fun hideProgressBar() {
        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * Fills templates from the current page if the shared view model already holds one, so a page
     * opened by NEXT_PAGE has its list before the observer rebinds it. onViewCreated calls this
     * once per view.
     */
    private fun setupRecyclerView() {
        sharedViewModel.currentPageData?.templates?.let {
            templates.clear()
            templates.addAll(it)
        }
        mAdapter =
            PreferenceTemplateAdapter(
                templateList = templates,
                listener = this,
            )
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        viewBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                28,
                28,
                28,
                1,
            ),
        )
    }

    /**
     * Starts another instance of this fragment with the same arguments bundle. The listener is
     * copied by hand because it is not in the bundle. The page the new instance shows comes from
     * the shared view model, not from the arguments.
     */
    private fun openNextPage() {
        val bottomSheetFragment = PreferenceSelectionFragment()
        bottomSheetFragment.arguments = arguments
        bottomSheetFragment.setAnalyticsListener(analyticsListener)
        startFragment(bottomSheetFragment) {
            // Commits even if the fragment state has already been saved, in which case the
            // transaction can be lost when that state is restored.
            commitAllowingStateLoss()
        }
    }

    /**
     * Sends the dismissal event for the current sheet type. The repeat sheet reports the joined
     * preference ids instead of the user segment. The profile repeat sheet and a null type send
     * nothing.
     */
    private fun dismissTracking() {
        when (bottomSheetType) {
            PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                analyticsListener?.onEvent(
                    AnalyticsTrigger.DismissedPreferenceBottomSheetPreferenceBottomSheet,
                    AnalyticsProps()
                        .setEventPage(source)
                        .setEventKey1(
                            userSegmentKey,
                            sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                        )
                        .setEventKey2(variantsKey, variantId)
                        .setEventKey3(serviceTypeKey, sharedViewModel.currentPageData?.serviceType),
                )
            }
            PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                analyticsListener?.onEvent(
                    AnalyticsTrigger.DismissedRepeatPreferenceBottomSheetRepeatPreferenceBottomSheet,
                    AnalyticsProps()
                        .setEventPage(source)
                        .setEventKey1(preferenceIdsKey, joinedPreferenceIds())
                        .setEventKey2(variantsKey, variantId),
                )
            }
            PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                analyticsListener?.onEvent(
                    AnalyticsTrigger.DismissedPreferenceBottomSheetProfile,
                    AnalyticsProps()
                        .setEventPage(source)
                        .setEventKey1(
                            userSegmentKey,
                            sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                        )
                        .setEventKey2(serviceTypeKey, sharedViewModel.currentPageData?.serviceType),
                )
            }
            else -> {}
        }
    }

    /**
     * Must be called by whoever creates the fragment, because newInstance sets no listener.
     */
    fun setAnalyticsListener(listener: AnalyticsListener?) {
        analyticsListener = listener
    }

    /**
     * Uses the service type passed in by the adapter rather than the current page's one. Only the
     * profile and cart preference sheets are tracked.
     */
    override fun onTextFieldChanged(serviceType: String?) {
        analyticsListener?.let {
            when (bottomSheetType) {
                PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.SelectedTextFieldProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(serviceTypeKey, serviceType),
                    )
                }
                PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                    it.onEvent(
                        AnalyticsTrigger.SelectedTextFieldPreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                            )
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(serviceTypeKey, serviceType),
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The image header replaces the title header. Its back button goes through the activity's back
     * handling instead of calling dismissSheet directly.
     */
    private fun bindImageHeader(data: HeaderData?) {
        viewBinding.titleSubtitleHeaderContainer.hide()
        viewBinding.imageHeaderContainer.show()
        viewBinding.imageHeader.setImage(data?.image)
        viewBinding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The title container is shown only when header data exists. The close button always closes
     * through dismissSheet, so a dismissal event is sent.
     */
    private fun bindTitleHeader(data: HeaderData?) {
        viewBinding.imageHeader.hide()
        data?.let {
            viewBinding.titleSubtitleHeaderContainer.show()
            viewBinding.title.setSpannableText(it.title)
            viewBinding.subTitle.setSpannableText(it.subtitle)
        }
        viewBinding.close.setOnClickListener {
            dismissSheet()
        }
    }

    /**
     * Tracked only on the cart preference sheet.
     */
    override fun onQuestionDeselected(
        value: String?,
        question: Question,
    ) {
        if (bottomSheetType == PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET) {
            analyticsListener?.onEvent(
                AnalyticsTrigger.DeselectedOtherPreferencePreferenceBottomSheet,
                AnalyticsProps()
                    .setEventPage(source)
                    .setEventKey1(
                        userSegmentKey,
                        sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                    )
                    .setEventKey2(variantsKey, variantId)
                    .setEventKey3(questionTagKey, question.questionTag),
            )
        }
    }

    /**
     * Each footer type shows its own container and hides the other one. Unknown types and a null
     * footer leave the footer views as they are.
     */
    private fun bindFooter(footer: Footer?) {
        footer?.let {
            when (it.type) {
                PreferenceSelectionFooterType.STATIC_CENTERED_TEXT -> {
                    bindTitleSubtitleFooter(it.footerData)
                }
                PreferenceSelectionFooterType.STICKY_CTA -> {
                    bindCtaFooter(it.footerData)
                }
                else -> {}
            }
        }
    }

    /**
     * With null data, the CTA container is hidden and the title container is not shown, so neither
     * footer is visible.
     */
    private fun bindTitleSubtitleFooter(data: FooterData?) {
        viewBinding.footerCtaContainer.hide()
        data?.let {
            viewBinding.footerTitleSubtitleContainer.show()
            viewBinding.footerTitle.setSpannableText(it.title)
            viewBinding.footerSubtitle.setSpannableText(it.subtitle)
            viewBinding.footerTitlePrefixIcon.setIcon(it.prefixTitleIcon)
        }
    }

    /**
     * The click handler takes the action from this page's footer data, so whether the button moves
     * on or saves is decided by the loaded page.
     */
    private fun bindCtaFooter(data: FooterData?) {
        viewBinding.footerTitleSubtitleContainer.hide()
        data?.let {
            viewBinding.footerCtaContainer.show()
            viewBinding.footer.setSpannableText(it.title)
            viewBinding.footer.setOnClickListener {
                onFooterAction(data.action)
            }
        }
    }

    /**
     * Unknown header types and a null header leave the header views as they are.
     */
    private fun bindHeader(header: Header?) {
        header?.let {
            when (it.type) {
                PreferenceSelectionHeaderType.IMAGE_HEADER -> bindImageHeader(it.data)
                PreferenceSelectionHeaderType.TITLE_SUBTITLE_HEADER -> bindTitleHeader(it.data)
                else -> {}
            }
        }
    }

    /**
     * Sends the dismissal event and then closes the sheet. The close button and onBackPressed for
     * the cart and repeat sheets use this.
     */
    private fun dismissSheet() {
        dismissTracking()
        closeBottomSheet()
    }

    private fun showCtaProgress() {
        viewBinding.footer.text = ""
        viewBinding.ctaProgressBar.visibility = View.VISIBLE
    }

    private fun showProgressBar() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * A missing eventPage keeps the source taken from the arguments. bottomSheetType is
     * overwritten, even with null.
     */
    private fun updateTrackingData(data: PreferenceTrackingData?) {
        data?.let {
            it.eventPage?.let { page ->
                source = page
            }
            bottomSheetType = it.bottomsheetType
        }
    }

    /**
     * Runs on every emission of the preference data, including the refetch after a refresh sheet
     * closes, so the viewed event is sent again each time.
     */
    private fun bindPreferenceItem(item: PreferenceModelItem) {
        // This is the same value updateTrackingData has just set, read again from the view model.
        bottomSheetType = sharedViewModel.preferenceSectionData.value?.trackingData?.bottomsheetType

        templates.clear()
        templates.addAll(item.templates.orEmpty())
        // TODO Make below line more efficient
        mAdapter.notifyDataSetChanged()

        bindFooter(item.footer)
        bindHeader(item.header)

        // The profile repeat sheet's viewed event carries only the event page.
        sharedViewModel.preferenceSectionData.value?.trackingData?.let { trackingData ->
            when (trackingData.bottomsheetType) {
                PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.ViewedPreferenceBottomSheetProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                trackingData.userSegment,
                            )
                            .setEventKey2(
                                serviceTypeKey,
                                sharedViewModel.currentPageData?.serviceType,
                            ),
                    )
                }
                PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.ViewedPreferenceBottomSheetPreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(
                                userSegmentKey,
                                trackingData.userSegment,
                            )
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(serviceTypeKey, sharedViewModel.currentPageData?.serviceType),
                    )
                }
                PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.ViewedRepeatPreferenceBottomSheetRepeatPreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(preferenceIdsKey, joinedPreferenceIds())
                            .setEventKey2(variantsKey, variantId),
                    )
                }
                PreferenceBottomSheetType.PROFILE_REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.ViewedProfilePreferenceProfile,
                        AnalyticsProps()
                            .setEventPage(source),
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Tracks a CTA only when its event value is EDIT or SELECT. It then always opens a new page
     * whose extra data is the CTA's param turned into a string with toString().
     */
    override fun onCtaClicked(
        cta: PreferenceTemplateCta,
        serviceType: String?,
        preferenceId: String?,
    ) {
        val eventValue = cta.trackingData?.eventValue
        if (eventValue == PreferenceSelectionCtaName.EDIT.value) {
            when (bottomSheetType) {
                PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.SelectedEditPreferenceRepeatPreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(preferenceIdsKey, preferenceId)
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(serviceTypeKey, serviceType),
                    )
                }
                PreferenceBottomSheetType.PROFILE_REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.SelectedEditPreferenceProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(serviceTypeKey, serviceType)
                            .setEventKey2(preferenceIdsKey, preferenceId),
                    )
                }
                else -> {}
            }
        } else if (eventValue == PreferenceSelectionCtaName.SELECT.value) {
            when (bottomSheetType) {
                // On the repeat sheet, the SELECT event fills only the second and third property
                // slots.
                PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.SelectedSelectPreferenceRepeatPreferenceBottomSheet,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey2(variantsKey, variantId)
                            .setEventKey3(serviceTypeKey, serviceType),
                    )
                }
                PreferenceBottomSheetType.PROFILE_REPEAT_PREFERENCE_BOTTOM_SHEET -> {
                    analyticsListener?.onEvent(
                        AnalyticsTrigger.SelectedSelectPreferenceProfile,
                        AnalyticsProps()
                            .setEventPage(source)
                            .setEventKey1(serviceTypeKey, serviceType),
                    )
                }
                else -> {}
            }
        }
        // The new page keeps this page's variant ids, source and flow.
        val bottomSheetFragment =
            newInstance(cta.ctaParam.toString(), variantId, source, pageFlow)
        bottomSheetFragment.setAnalyticsListener(analyticsListener)
        when (cta.ctaType) {
            // For a refresh, the new page opens as a separate, non-fullscreen sheet over this one.
            // When that sheet is dismissed, this page shows its spinner and refetches with its own
            // flow and extra data, and the data observer then rebinds it.
            CatalogueSelectionCtaType.REFRESH_CATALOGUE_SELECTION -> {
                val config =
                    UcBottomSheetDialogFragmentV2.BottomSheetConfig(isFullScreen = false)
                val bottomSheetDialog = UcBottomSheetDialogFragmentV2(bottomSheetFragment, config)
                bottomSheetDialog.show(parentFragmentManager, dialogTag)
                bottomSheetDialog.setOnDismissListener { _, _ ->
                    showProgressBar()
                    sharedViewModel.fetchPreferenceSelection(pageFlow, extraData)
                }
            }
            else -> {
                // Any other CTA replaces this page. clearData runs on the shared view model before
                // the new instance starts, because that instance decides whether to fetch by
                // checking currentPageData there.
                sharedViewModel.clearData()
                startFragment(bottomSheetFragment) {
                    commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Any type other than the profile sheet, null included, is reported with the cart preference
     * sheet event and the variant ids.
     */
    override fun onNotaSelected(serviceType: String?) {
        if (bottomSheetType == PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET) {
            analyticsListener?.onEvent(
                AnalyticsTrigger.SelectedNotaProfile,
                AnalyticsProps()
                    .setEventPage(source)
                    .setEventKey1(
                        userSegmentKey,
                        sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                    )
                    .setEventKey2(
                        serviceTypeKey,
                        serviceType,
                    ),
            )
        } else {
            analyticsListener?.onEvent(
                AnalyticsTrigger.SelectedNotaPreferenceBottomSheet,
                AnalyticsProps()
                    .setEventPage(source)
                    .setEventKey1(
                        userSegmentKey,
                        sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                    )
                    .setEventKey2(variantsKey, variantId)
                    .setEventKey3(
                        serviceTypeKey,
                        serviceType,
                    ),
            )
        }
    }

    /**
     * The cart and repeat preference sheets close with a dismissal event. The profile sheets and a
     * null type use the base back handling.
     */
    override fun onBackPressed() {
        when (bottomSheetType) {
            PreferenceBottomSheetType.PREFERENCE_BOTTOM_SHEET,
            PreferenceBottomSheetType.REPEAT_PREFERENCE_BOTTOM_SHEET,
            -> {
                dismissSheet()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        viewBinding = FragmentPreferenceSelectionBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The arguments are read first because setupRecyclerView and the fetch depend on them. The
        // list is set up before the observers attach, so mAdapter exists when the first page is
        // bound.
        super.onViewCreated(view, savedInstanceState)
        extraData = arguments?.getString("extra_data")
        source = arguments?.getString("source")
        variantId = arguments?.getString("variant_id")
        // A missing or wrongly typed flow argument falls back to CART.
        pageFlow = (arguments?.getSerializable("flow") as? PageFlow) ?: PageFlow.CART
        setupRecyclerView()
        // Fetches only when the shared view model holds no page, so later pages reuse the data
        // already loaded.
        if (sharedViewModel.currentPageData == null) {
            showProgressBar()
            sharedViewModel.fetchPreferenceSelection(pageFlow, extraData)
        }
        attachObservers()
    }

    /**
     * The profile sheet sends the service type and question tag. Every other type, null included,
     * sends the cart sheet event with the variant ids.
     */
    override fun onUserSelected(
        serviceType: String?,
        question: Question,
    ) {
        if (bottomSheetType == PreferenceBottomSheetType.PROFILE_PREFERENCE_BOTTOM_SHEET) {
            analyticsListener?.onEvent(
                AnalyticsTrigger.SelectedOtherPreferenceProfile,
                AnalyticsProps()
                    .setEventPage(source)
                    .setEventKey1(
                        userSegmentKey,
                        sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                    )
                    .setEventKey2(serviceTypeKey, serviceType)
                    .setEventKey3(questionTagKey, question.questionTag),
            )
        } else {
            analyticsListener?.onEvent(
                AnalyticsTrigger.SelectedOtherPreferencePreferenceBottomSheet,
                AnalyticsProps()
                    .setEventPage(source)
                    .setEventKey1(
                        userSegmentKey,
                        sharedViewModel.preferenceSectionData.value?.trackingData?.userSegment,
                    )
                    .setEventKey2(variantsKey, variantId)
                    .setEventKey3(
                        questionTagKey,
                        question.questionTag,
                    ),
            )
        }
    }
}
