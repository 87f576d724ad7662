/*
 * Hosts the swipeable rate card pager, the change-area button with its floor area label and
 * tooltip, and the select-card CTA, acting as the view for AreaPriceSummaryPresenterImpl. The
 * presenter is built from the Parcelable entity placed in the arguments by create, and the
 * fragment forwards its start and stop to it. Pager page changes and clicks go to the presenter,
 * while selection, tooltip and area results go out to the host through RateCardListener. The
 * change-area bottom sheet is shown as a child fragment and reports a new area back through
 * AreaChangeCallback.
 */
package com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ryanharter.android.tooltips.ToolTipLayout
import com.ryanharter.android.tooltips.ToolTip
import com.welbevia.welbevia.service_selection.ColorResources
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.CtaModel
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.models.RateCardDisplayData
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.RateCardItemFragment
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.RateCardItemFragmentEntity
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.ExpandingViewPagerTransformer
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet.ChangeAreaBottomSheetDialogFragment
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet.ChangeAreaBottomSheetDialogFragmentEntity
import com.welbevia.welbevia.service_selection.fragments.area_price_summary.screens.rate_cards.rate_card.helpers.bottom_sheet.AreaChangeCallback
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.adapters.FragmentTitledPagerAdapter
import com.welbevia.welbevia.ucshared.models.create_request.QuestionAreaPriceSummaryModel
import com.welbevia.welbevia.widgetstore.UcRelativeLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import java.text.DecimalFormat
import java.text.Format

/**
 * Implements the presenter's view, pager page events, both button clicks and the bottom sheet's
 * area callback in one class.
 */
internal class AreaPriceSummaryRateCardFragment :
    Fragment(),
    AreaPriceSummaryView,
    ViewPager.OnPageChangeListener,
    View.OnClickListener,
    AreaChangeCallback {

    /**
     * Stays null when the arguments lack the entity, which turns every presenter call below into a
     * no-op.
     */
    private var presenter: AreaPriceSummaryPresenter? = null

    // components
    private lateinit var vpRateCards: ViewPager
    private lateinit var rlSelectCardButton: UcRelativeLayout
    private lateinit var tvCtaText: UCTextView
    private lateinit var rlChangeAreaButton: View
    private lateinit var tvCurrentFloorAreaText: UCTextView
    private lateinit var tooltipContainer: ToolTipLayout
    /**
     * Rebuilt on each showRateCards call, one child fragment per card.
     */
    private var rateCardAdapter: FragmentTitledPagerAdapter? = null
    /**
     * Set by the host through setListener; while null, outward events are dropped.
     */
    private var listener: RateCardListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ServiceSelectionLayouts.layout_area_price_summary_rate_card_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before the presenter exists, because presenter.onStart immediately
        // writes to them.
        initComponent(view)
        intentHandler()
    }

    override fun onStart() {
        super.onStart()
        // Runs the presenter's start on every fragment start, so the screen is redrawn each time
        // it returns to the foreground.
        presenter?.onStart()
    }

    override fun onStop() {
        presenter?.onStop()
        super.onStop()
    }

    /**
     * Called for each child attached, including sheets the child manager restores, so a restored
     * sheet still reports its area back here.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if(childFragment is ChangeAreaBottomSheetDialogFragment){
            childFragment.setAreaChangeCallback(this)
        }
    }

    private fun initComponent(view: View) {
        rlChangeAreaButton = view.findViewById(ViewIds.rl_area_chooser)
        // Both buttons share this fragment as click listener and are told apart by id in onClick.
        rlChangeAreaButton.setOnClickListener(this)
        tvCurrentFloorAreaText = view.findViewById(ViewIds.tv_current_floor_area)
        vpRateCards = view.findViewById(ViewIds.vp_rate_cards)
        rlSelectCardButton = view.findViewById(ViewIds.rl_select_card_button)
        rlSelectCardButton.setOnClickListener(this)
        tvCtaText = view.findViewById(ViewIds.tv_cta_text)
        tooltipContainer = view.findViewById(ViewIds.tooltip_container)
    }

    private fun intentHandler() {
        arguments?.run {
            if (containsKey(ARGUMENT_KEY)) {
                // The value was stored as a Parcelable by create under the same key.
                val model = get(ARGUMENT_KEY) as AreaPriceSummaryRateCardFragmentEntity
                presenter = AreaPriceSummaryPresenterImpl(this@AreaPriceSummaryRateCardFragment, model)
            }
        }
    }

    override fun setChangeAreaButtonVisible(visible: Boolean) {
        rlChangeAreaButton.isVisible = visible
    }

    override fun showTooltip(tooltipText: String) {
        // The host hears about the tooltip before it is built and added.
        listener?.onTooltipRequested()
        val toolTipView = createTooltipView(tooltipText).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // 48dp margin on each side keeps the bubble narrower than the screen.
                setMargins(CodeUtil.dpToPx(48),0,CodeUtil.dpToPx(48),0)
            }
        }
        // Anchored below the change-area button in the royal blue colour, wrapping the custom text
        // view.
        val tooltip = ToolTip.Builder(context)
            .anchor(rlChangeAreaButton)
            .gravity(Gravity.BOTTOM)
            .color(ContextCompat.getColor(context!!, ColorResources.light_royal_blue))
            .pointerSize(25)
            .contentView(toolTipView)
            .build()
        tooltipContainer.addTooltip(tooltip)
    }

    override fun showFloorArea(floorArea: Int, areaModel: QuestionAreaPriceSummaryModel.AreaModel) {
        // Groups digits in threes using the default locale's separator; for example 12500 becomes
        // "12,500", giving text like "prefix 12,500 unit".
        val formatter: Format = DecimalFormat("#,###,###")
        tvCurrentFloorAreaText.text = "${areaModel.titlePrefix} ${formatter.format(floorArea)} ${areaModel.unitText}"
    }

    override fun showRateCards(rateCards: ArrayList<RateCardDisplayData>) {
        vpRateCards.adapter = rateCardAdapter
        // Side padding with clipToPadding false lets neighbouring cards show at the pager's edges.
        vpRateCards.setPadding(60, 0, 60, -300)
        // A negative margin from getPagerMarginPx pulls adjacent pages closer together.
        vpRateCards.pageMargin = getPagerMarginPx()
        vpRateCards.clipToPadding = false
        rateCardAdapter = createRateCardAdapter(rateCards)
        // The transformer animates pages while scrolling; true draws them in reverse order.
        vpRateCards.setPageTransformer(true, ExpandingViewPagerTransformer())
        vpRateCards.adapter = rateCardAdapter
        vpRateCards.addOnPageChangeListener(this)
    }

    override fun showChangeAreaSheet(changeAreaBottomSheetDialogFragmentEntity: ChangeAreaBottomSheetDialogFragmentEntity) {
        // Shown through childFragmentManager so onAttachFragment hands it this fragment as its
        // callback.
        ChangeAreaBottomSheetDialogFragment.newInstance(changeAreaBottomSheetDialogFragmentEntity).show(childFragmentManager,"change_area_bottomsheet")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        //Do Nothing
    }

    /**
     * User swipes become card selections, updating the CTA and reported card type.
     */
    override fun onPageSelected(position: Int) {
        presenter?.onRateCardSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        //Do Nothing
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Select-card taps go straight to the host; change-area taps go to the presenter,
            // which decides whether to open the sheet.
            ViewIds.rl_select_card_button -> listener?.onSelectCardClicked()
            ViewIds.rl_area_chooser -> presenter?.onChangeAreaClicked()
        }
    }

    override fun showCta(model: CtaModel?) {
        // A null model leaves the current CTA text and state as they are.
        model?.let {
            tvCtaText.text = model.title
            if (model.isEnabled) {
                rlSelectCardButton.setBackgroundColor(
                    ContextCompat.getColor(context!!, ColorResources.tree_green)
                )
                // Enabled CTA turns green and reattaches the click listener.
                rlSelectCardButton.setOnClickListener(this)
            } else {
                rlSelectCardButton.setBackgroundColor(
                    ContextCompat.getColor(context!!, ColorResources.grey_inactive)
                )
                // Removing the listener means onClick never sees taps on a disabled CTA.
                rlSelectCardButton.setOnClickListener(null)
            }
        }
    }

    override fun onRateCardTypeSelected(rateCardType: String) {
        listener?.onRateCardTypeChanged(rateCardType)
    }

    /**
     * Receives the area chosen in the bottom sheet and passes it to both the presenter and the
     * host.
     */
    override fun onAreaSelected(newFloorArea: Int){
        presenter?.onPageChanged(newFloorArea)
        listener?.onPageChanged(newFloorArea)
    }

    private fun createRateCardAdapter(rateCards: ArrayList<RateCardDisplayData>): FragmentTitledPagerAdapter? {
        val rateCardAdapter = FragmentTitledPagerAdapter(childFragmentManager)
        // One item fragment per card in list order, each added without a title.
        rateCards.forEach {
            rateCardAdapter.addFragment(RateCardItemFragment.newInstance(RateCardItemFragmentEntity(it)), null)
        }
        return rateCardAdapter
    }

    /**
     * Thresholds use strict greater-than on densityDpi, so exactly 480 dpi gives -60, 420 dpi
     * gives -60, 300 dpi gives -40 and 240 dpi or less gives -20.
     */
    private fun getPagerMarginPx(): Int {
        val densityDpi = resources.displayMetrics.densityDpi
        return when {
            densityDpi > DisplayMetrics.DENSITY_XXHIGH -> -100
            densityDpi > DisplayMetrics.DENSITY_XHIGH -> -60
            densityDpi > DisplayMetrics.DENSITY_HIGH -> -40
            else -> -20
        }
    }

    /**
     * Builds the tooltip body: 16dp padding, 16sp white text with 7sp extra line spacing, centred
     * horizontally on a rounded blue background.
     */
    fun createTooltipView(text: String): View {
        val paddingPx: Int = CodeUtil.dpToPx(16)
        return UCTextView(context).apply {
            setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
            setText(text)
            setFont(1)
            setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, this@AreaPriceSummaryRateCardFragment.resources.displayMetrics), 1.0f)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            background = ContextCompat.getDrawable(this@AreaPriceSummaryRateCardFragment.context!!,DrawableResources.rounded_blue_filled)
            setTextColor(ContextCompat.getColor(this@AreaPriceSummaryRateCardFragment.context!!, ColorResources.white))
            gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    /**
     * Satisfies ContextProvider with the fragment's current context, which is null while the
     * fragment is not attached.
     */
    override fun getContext3(): Context? = context

    internal fun setListener(callbackListener: RateCardListener) {
        this.listener = callbackListener
    }

    internal companion object {
        private val ARGUMENT_KEY = "data"

        fun create(
            entity: AreaPriceSummaryRateCardFragmentEntity
        ) = AreaPriceSummaryRateCardFragment().also {
            // Stores the entity under the key that intentHandler later reads to build the
            // presenter.
            it.arguments = Bundle().apply { putParcelable(ARGUMENT_KEY, entity) }
        }
    }
}
