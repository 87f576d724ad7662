/*
 * Shows a bottom sheet where the user picks one of the subscription plans passed in through the
 * fragment arguments, then either continues or skips. newInstance packs the data into a Bundle,
 * and onViewCreated inflates one row per plan, wires the clicks and logs view events. Selection
 * state is shared across rows through each Plan's selected flag, reached via the row's tag, and
 * through selectedPlanId, which updatePlanStyle writes. Continue hands the chosen id to a
 * parent-fragment listener if there is one, otherwise it opens a payment web page; both buttons
 * also log analytics events.
 */
package com.welbevia.welbevia.ucshared.subscription

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.spannableparser.setTextWithImages
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.LayoutIds
import com.welbevia.welbevia.ucshared.ResourceIds
import com.welbevia.welbevia.ucshared.ThemeResources
import com.welbevia.welbevia.ucshared.UcSharedModuleInteractor
import com.welbevia.welbevia.ucshared.common.ActivityNavigator
import com.welbevia.welbevia.ucshared.constants.PaymentUrlBuilder
import com.welbevia.welbevia.ucshared.databinding.BottomSheetTrialSubscriptionBinding
import com.welbevia.welbevia.ucshared.extras.Plan
import com.welbevia.welbevia.ucshared.extras.TrialSubscriptionBottomSheetData
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.warranty.TermsAndConditionModel
import com.welbevia.welbevia.ucshared.models.warranty.WarrantyCta
import com.welbevia.welbevia.ucshared.ucwarrenty.TermsAndConditionActivity
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import extras.UcColor

class SubscriptionPlanBottomSheet() : BottomSheetDialogFragment() {

  private val buyAction = "buy"
  private val skipAction = "dont buy"
  /**
   * Read lazily on first access from the Bundle built by newInstance; null when the key is absent.
   */
  private val trialData by lazy { arguments?.getParcelable<TrialSubscriptionBottomSheetData>("data") }
  private val categoryKey by lazy { arguments?.getString("category_key") }
  private val requestId by lazy { arguments?.getString("request_id") }
  private val source by lazy { arguments?.getString("source") }
  private val eventSection by lazy { arguments?.getString("eventSection") }
  /**
   * Set in onCreate from the parent fragment; when it is null, onContinueClick falls back to
   * opening the payment web view.
   */
  var listener : SubscriptionPlanListener? = null
  /**
   * Holds the planId of the last row styled as selected; it stays empty until some plan is
   * selected, and is sent as is in that case.
   */
  var selectedPlanId = ""
  /**
   * Holds one inflated row per plan, in plan order; selectPlan walks it to clear every other
   * selection.
   */
  val planViews = arrayListOf<View>()
  private var binding: BottomSheetTrialSubscriptionBinding? = null
  /**
   * Throws if used before onCreateView or after onDestroyView, because the binding is null outside
   * that window.
   */
  private val requireBinding: BottomSheetTrialSubscriptionBinding get() = binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, ThemeResources.TransparentBottomSheetDialogTheme)
    // Only a parent fragment that implements the interface becomes the listener; the host activity
    // is not checked.
    listener = parentFragment as? SubscriptionPlanListener
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = BottomSheetTrialSubscriptionBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Registered before initViews; the listener is never removed, so every global layout pass
    // forces the sheet back to expanded.
    addExpandOnLayoutListener(view)
    initViews()
    UcSharedModuleInteractor.trackScreenEvent(
        source = source,
        eventName = trialData?.subscriptionType,
        requestId = requestId,
        categoryKey = categoryKey
    )
    UcSharedModuleInteractor.trackSubscriptionEvent(
        eventAction = EventAction.View,
        eventSource = source,
        eventSection = eventSection,
        extraNameGeneric = "plan_bucket",
        extraValueGeneric = trialData?.subscriptionType
    )
  }

  private fun initViews() {
    val data = trialData
    CodeUtil.setImage(requireBinding.icon, data?.icon)
    requireBinding.title.text = data?.title
    requireBinding.subTitle.setTextWithImages(data?.subTitle ?: "")
    requireBinding.planSelectionText.text = data?.planSelectionText
    // Clearing both the container and planViews keeps the two in step if initViews runs again on a
    // recreated view.
    requireBinding.plansLayout.removeAllViews()
    planViews.clear()
    // Throws when trialData or its plans list is null.
    data?.plans!!.forEach { plan ->
      val view = LayoutInflater.from(context).inflate(
          LayoutIds.layout_bottom_sheet_trial_subscription_plan, requireBinding.plansLayout, false
      )
      // The tag carries the Plan object itself; selectPlan and updatePlanStyle cast it back to
      // read planId and flip its selected flag.
      view.tag = plan
      val strikeOffPriceText = view.findViewById<UCTextView>(ResourceIds.strike_off_price_text)
      if (!TextUtils.isEmpty(plan?.strikeOffPrice)) {
        strikeOffPriceText.text = plan?.strikeOffPrice
        // The span runs from 0 to the full length, so the whole old price is struck through; this
        // replaces the plain text set just above.
        SpannableString(plan?.strikeOffPrice).apply {
          setSpan(StrikethroughSpan(), 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }.also { strikeOffPriceText.text = it }
      } else strikeOffPriceText.visibility = View.GONE
      view.findViewById<UCTextView>(ResourceIds.name).text = plan?.name
      view.findViewById<UCTextView>(ResourceIds.price_text).text = plan?.priceText
      // A row whose plan is flagged selected also sets selectedPlanId here through
      // updatePlanStyle.
      updatePlanStyle(view, plan?.selected ?: false)
      // For a preselected plan the terms text and link are set directly, without touching
      // tncContainer visibility as selectPlan does.
      if (plan?.selected == true) {
        requireBinding.tncText.text = plan.tncText
        requireBinding.tncTextCta.setOnClickListener { onTermsLinkClick(plan) }
      }

      view.setOnClickListener {
        onPlanViewClick(
            view, plan
        )
      }

      val plansRadioButton = view.findViewById<AppCompatRadioButton>(ResourceIds.radio_button)
      plansRadioButton.setOnClickListener { onPlanRadioClick(view, plan) }
      // isChecked was just set by updatePlanStyle, so this runs only for a preselected plan; it
      // clears rows added earlier, so if plans A and B are both flagged selected, B ends up as the
      // only selected row.
      if(plansRadioButton.isChecked) selectPlan(view, plan)
      requireBinding.plansLayout.addView(view)
      planViews.add(view)
    }

    requireBinding.primaryCtaText.apply {
      val btn = this
      text = data?.primaryCta?.text
      setTextColor(UcColor.parseColor(data?.primaryCta?.textColor))
      CodeUtil.setGradientDrawable(
          data?.primaryCta?.startColor,
          data?.primaryCta?.endColor,
          "4",
          btn
      )
      // The button is passed so onContinueClick has a context for reading the device id.
      setOnClickListener { onContinueClick(btn) }
    }

    requireBinding.secondaryCtaText.apply {
      val btn = this
      text = data?.secondaryCta?.text
      setTextColor(UcColor.parseColor(data?.secondaryCta?.textColor))
      CodeUtil.setGradientDrawable(
          data?.secondaryCta?.startColor,
          data?.secondaryCta?.endColor,
          "4",
          btn
      )
      setOnClickListener { onSkipClick() }
    }
  }

  private fun onTermsLinkClick(plan: Plan?) {
    openTermsAndConditions(plan)
  }

  private fun onPlanViewClick(view: View, plan: Plan?) {
    selectPlan(view, plan)
    UcSharedModuleInteractor.trackSubscriptionEvent(
        eventAction = EventAction.PlanSelection,
        eventSource = source,
        eventSection = eventSection,
        extraNameGeneric = "plan_id",
        extraValueGeneric = selectedPlanId
    )
  }

  private fun onPlanRadioClick(view: View, plan: Plan?) {
    selectPlan(
      view, plan
    )

    UcSharedModuleInteractor.trackSubscriptionEvent(
        eventAction = EventAction.PlanSelection,
        eventSource = source,
        eventSection = eventSection,
        extraNameGeneric = "plan_id",
        extraValueGeneric = selectedPlanId
    )
  }

  /**
   * With a listener, the plan id and isAutoAdded go to it and the sheet closes; without one, the
   * sheet stays open and a web view with the payment URL is started. The buy events are logged in
   * both cases.
   */
  private fun onContinueClick(btn: UCTextView) {
    if(listener != null) {
      listener?.onPlanAdded(selectedPlanId, trialData?.isAutoAdded)
      dismiss()
    } else {
      // Throws if the fragment is no longer attached to an activity.
      val context = activity!!
      val deviceId = CodeUtil.getDeviceId(btn.context)
      // A null category key becomes an empty string only for the URL; the web view call still
      // receives the raw nullable categoryKey.
      val finalCategoryKey = categoryKey ?: ""
      val finalCityKey = LocationUtilFacade.cityKey
      val klass = SubscriptionPlanBottomSheet::class.java.simpleName
      val url = PaymentUrlBuilder.buildPaymentUrl(
          deviceId, finalCategoryKey, finalCityKey, selectedPlanId, klass
      )
      ActivityNavigator.startWebViewActivity(
          context,
          url,
          "",
          "",
          trialData?.subscriptionType,
          categoryKey,
          "NA",
          "bpr",
          null,
          null,
          false,
          103
      )
    }
    // Logged even when selectedPlanId is still empty.
    UcSharedModuleInteractor.trackCustomEvent(buyAction,
        source,
        selectedPlanId,
        requestId,
        categoryKey)
    UcSharedModuleInteractor.trackSubscriptionEvent(
        eventAction = EventAction.Continue,
        eventSource = source,
        eventSection = eventSection,
        extraNameGeneric = "plan_id",
        extraValueGeneric = selectedPlanId
    )
  }

  private fun onSkipClick() {
    dismiss()
    UcSharedModuleInteractor.trackCustomEvent(skipAction,
        source,
        selectedPlanId,
        requestId,
        categoryKey)
    UcSharedModuleInteractor.trackSubscriptionEvent(
        eventAction = EventAction.Skip,
        eventSource = source,
        eventSection = eventSection,
        extraNameGeneric = "plan_bucket",
        extraValueGeneric = trialData?.subscriptionType
    )
  }

  fun addExpandOnLayoutListener(view: View) {
    // Fires on every layout of the view tree, not just the first.
    view.viewTreeObserver.addOnGlobalLayoutListener {
      expandBottomSheet()
    }
  }

  private fun expandBottomSheet() {
    // The cast throws if the dialog is null or is not a BottomSheetDialog.
    val dialog = dialog as BottomSheetDialog
    // This is the Material container that wraps the sheet content; BottomSheetBehavior.from needs
    // this view, and the non-null assertion throws if it is missing.
    val bottomSheet =
        dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

  /**
   * Resets the data flag and the style of every row first, then marks the given one, so only that
   * row stays selected. It then shows or hides the terms container depending on whether the plan
   * has tncText.
   */
  fun selectPlan(view: View, plan: Plan?) {
    planViews.forEach {
      (it.tag as Plan).selected = false
      updatePlanStyle(
          it,
          false
      )
    }
    // A null plan leaves no flag set, but the row is still styled, and selectedPlanId is then read
    // from the row's tag.
    plan?.selected = true
    updatePlanStyle(view, true)
    if (!TextUtils.isEmpty(plan?.tncText)) {
      requireBinding.tncContainer.visibility = View.VISIBLE
      requireBinding.tncText.text = plan?.tncText
      requireBinding.tncTextCta.setOnClickListener { onSelectedTermsClick(plan) }
    } else {
      requireBinding.tncContainer.visibility = View.GONE
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this point requireBinding throws until the view is created again.
    binding = null
  }

  private fun onSelectedTermsClick(plan: Plan?) {
    openTermsAndConditions(plan)
  }

  /**
   * Builds the model from the plan's terms text, with a fixed title and an "Okay" button. Bullet
   * points pass through only when they are an ArrayList; the safe cast turns any other list into
   * null.
   */
  fun openTermsAndConditions(plan: Plan?) {
    val termsIntent = Intent(
        context, TermsAndConditionActivity::class.java
    )
    val termsAndConditionModel = TermsAndConditionModel(
        null,
        plan?.tncText,
        "Terms & Conditions",
        plan?.tncBulletPoints as? ArrayList<String>,
        WarrantyCta(
            "Okay",
            null
        )
    )
    termsIntent.putExtra(
        "TermsAndConditionModel",
        termsAndConditionModel
    )
    startActivity(termsIntent)
  }

  /**
   * Only the selected branch writes selectedPlanId, so clearing rows keeps the previous id until
   * another row is selected. Both states use a 1 dp stroke, and only the colour differs.
   */
  fun updatePlanStyle(view: View, selected: Boolean) {
    if (selected) {
      // Throws if the row's tag is not a Plan.
      selectedPlanId = (view.tag as Plan).planId
      view.findViewById<UcFrameLayout>(ResourceIds.bottom_sheet_trial_subscription_plan)
          .setStrokeColorAndWidth(
          UcColor
              .parseColor("#b3304fee"),
          CodeUtil.dpToPx(1).toFloat()
      )
      view.findViewById<AppCompatRadioButton>(
          ResourceIds.radio_button
      ).isChecked = true
    } else {
      view.findViewById<UcFrameLayout>(ResourceIds.bottom_sheet_trial_subscription_plan)
          .setStrokeColorAndWidth(UcColor.parseColor("#e2e2e2"), CodeUtil.dpToPx(1).toFloat())
      view.findViewById<AppCompatRadioButton>(
          ResourceIds.radio_button
      ).isChecked = false
    }
  }

  enum class EventAction {
    View, PlanSelection, Continue,
    Skip,
  }

  companion object {
    /**
     * The Bundle keys must match the ones the lazy fields read; source is stored as its value
     * string.
     */
    fun newInstance(
      trialSubscriptionBottomSheetData: TrialSubscriptionBottomSheetData,
      categoryKey: String,
      requestId: String,
      source: SubscriptionActivityType,
      eventSection: String?
    ): SubscriptionPlanBottomSheet {
      val bottomSheet = SubscriptionPlanBottomSheet()
      val bundle = Bundle()
      bundle.putParcelable("data", trialSubscriptionBottomSheetData)
      bundle.putString("category_key", categoryKey)
      bundle.putString("request_id", requestId)
      bundle.putString("source", source.value)
      bundle.putString("eventSection", eventSection)
      bottomSheet.arguments = bundle
      return bottomSheet
    }
  }
}
