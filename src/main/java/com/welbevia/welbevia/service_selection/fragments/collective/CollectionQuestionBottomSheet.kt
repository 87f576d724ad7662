/*
 * Hosts one question inside a container. It reads the question model, source and category key from
 * its arguments, embeds a child fragment chosen by question type, and inflates the matching footer
 * into ctaContainer. A DYNAMIC_PRICING question gets a DynamicPricingFragment with the pricing CTA
 * footer. A DYNAMIC_PRICING_ADDON question gets a CartWithAddOnFragment with a cancel/done footer.
 * Each child is wired back to this fragment in onAttachFragment and then pushes footer changes
 * through updateDynamicPricingCta or onAddOnsAvailable. A tap on the footer reports the question
 * tag and a "done" or "cancel" action to the QuestionActionListener given through setCallback.
 */
package com.welbevia.welbevia.service_selection.fragments.collective

import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.CancelDoneButtonBinding
import com.welbevia.welbevia.service_selection.databinding.DynamicPricingSheetCtaBinding
import com.welbevia.welbevia.service_selection.databinding.LayoutCollectionQuestionFragmentBinding
import com.welbevia.welbevia.service_selection.fragments.cart_with_addon.CartWithAddOnFragment
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.CtaModel2
import com.welbevia.welbevia.service_selection.fragments.dynamic_pricing.DynamicPricingFragment
import com.welbevia.welbevia.ucshared.base.UcBaseFragment
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.models.create_request.QuestionBaseModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionCartWithAddOn
import com.welbevia.welbevia.ucshared.models.create_request.QuestionDynamicPricingModel
import com.welbevia.welbevia.ucshared.models.create_request.QuestionType
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.welbevia.utilities.Utils
import extras.UcColor

class CollectionQuestionBottomSheet :
  UcBaseFragment(), DynamicPricingFragment.Listener, CartWithAddOnFragment.Callback {

  private val bottomBinding get() = _bottomBinding!!
  /**
   * Reports "done" as soon as the proceed container, the pricing container or the done text is
   * visible, checked in that order, and "cancel" otherwise.
   */
  val footerAction: String
    get() {
      return when {
        ctaBinding.llProceedContainer.isVisible -> "done"
        ctaBinding.llPricingContainer.isVisible -> "done"
        bottomBinding.doneText.isVisible -> "done"
        else -> "cancel"
      }
    }

  private var _ctaBinding: DynamicPricingSheetCtaBinding? = null
  private var _questionContainerBinding: LayoutCollectionQuestionFragmentBinding? = null
  private var _bottomBinding: CancelDoneButtonBinding? = null

  private val ctaBinding get() = _ctaBinding!!
  private val questionContainerBinding get() = _questionContainerBinding!!
  private lateinit var mQuestionBaseModel: QuestionBaseModel
  private var callback: QuestionActionListener? = null

  /**
   * Does nothing when no listener has been set. The third argument is always true when sent from
   * here.
   */
  private fun submitAction() {
    val action = footerAction
    callback?.onFragmentAction(mQuestionBaseModel.questionTag, action, true)
  }

  companion object {
    /**
     * Packs the three values that are read back later: "data" in showQuestion and in the analytics
     * event, and "source" and "category_key" when the child fragment is created.
     */
    fun newInstance(
      questionModel: QuestionBaseModel?,
      source: String,
      categoryKey: String
    ) = CollectionQuestionBottomSheet().apply {
      arguments =
        Bundle().apply {
          putParcelable("data", questionModel)
          putString("source", source)
          putString("category_key", categoryKey)
        }
    }
  }

  /**
   * questionModel must be non-null, and for both handled types so must the "source" and
   * "category_key" arguments, or the `!!` checks throw. Other question types add no child and no
   * footer, but they still get the click listener below.
   */
  fun showQuestion(questionModel: QuestionBaseModel?) {
    mQuestionBaseModel = questionModel!!
    when (questionModel.questionType) {
      QuestionType.DYNAMIC_PRICING -> {
        val dModel = questionModel as QuestionDynamicPricingModel
        val pricingFragment =
          DynamicPricingFragment.newInstance(
            dModel,
            arguments?.getString("source")!!,
            arguments?.getString("category_key")!!
          )
        // attachToRoot is true, so the footer becomes a child of ctaContainer and
        // updateDynamicPricingCta can change its views directly.
        _ctaBinding =
          DynamicPricingSheetCtaBinding.inflate(
            LayoutInflater.from(context),
            questionContainerBinding.ctaContainer,
            true
          )
        // The tag "child" is how the click listener below finds this fragment again.
        childFragmentManager
          .beginTransaction()
          .add(ViewIds.fl_question_container, pricingFragment, "child")
          .commit()
      }
      QuestionType.DYNAMIC_PRICING_ADDON -> {
        val dModel = questionModel as QuestionCartWithAddOn
        val cartFragment =
          CartWithAddOnFragment.create(
            dModel,
            arguments?.getString("source")!!,
            arguments?.getString("category_key")!!
          )

        _bottomBinding =
          CancelDoneButtonBinding.inflate(
            LayoutInflater.from(context),
            questionContainerBinding.ctaContainer,
            true
          )

        childFragmentManager
          .beginTransaction()
          .add(ViewIds.fl_question_container, cartFragment, "child")
          .commit()
      }
      else -> {}
    }
    questionContainerBinding.ctaContainer.setOnClickListener {
      // Ignore the tap while the pricing child is still loading an item
      val fragment = childFragmentManager.findFragmentByTag("child")
      if (fragment is DynamicPricingFragment && fragment.loadingItem) {
        Utils.uiHelper.showToast(context, resources.getString(StringResources.please_wait))
      } else {
        submitAction()
      }
    }
  }

  fun setCallback(callback: QuestionActionListener) {
    this.callback = callback
  }

  /**
   * GONE also removes the footer from the layout, so no empty footer space is left when there are
   * no add-ons.
   */
  override fun onAddOnsAvailable(visible: Boolean) {
    if (visible) {
      questionContainerBinding.ctaContainer.visibility = View.VISIBLE
    } else {
      questionContainerBinding.ctaContainer.visibility = View.GONE
    }
  }

  /**
   * Forwards to the host listener and returns null until setCallback is called.
   */
  override fun getCategoryKey(): String? {
    return callback?.getCategoryKey()
  }

  /**
   * Reads the lateinit model, so it throws if called before showQuestion has run.
   */
  fun getQuestionTag(): String {
    return mQuestionBaseModel.questionTag
  }

  /**
   * Like getCategoryKey, this returns null when no listener is set.
   */
  override fun getRateCardUrl(): String? {
    return callback?.getRateCardUrl()
  }

  /**
   * Runs when each child is attached, after the transaction committed in showQuestion executes, so
   * each child gets this fragment as its listener as part of being attached.
   */
  override fun onAttachFragment(childFragment: Fragment) {
    super.onAttachFragment(childFragment)
    if (childFragment is DynamicPricingFragment) {
      childFragment.setPricingListener(this)
    } else if (childFragment is CartWithAddOnFragment) {
      childFragment.attachCallback(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The container binding must exist before showQuestion runs, which is why that call waits for
    // onViewCreated.
    _questionContainerBinding =
      LayoutCollectionQuestionFragmentBinding.inflate(layoutInflater, container, false)
    return questionContainerBinding.root
  }

  /**
   * Drops all three bindings so the destroyed views are not held. The non-null getters throw after
   * this until onCreateView runs again.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    _ctaBinding = null
    _questionContainerBinding = null
    _bottomBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Builds the child and the footer now that questionContainerBinding exists.
    showQuestion(arguments?.getParcelable("data"))
    // Reports the question as loaded. A missing category questions id is sent as an empty string,
    // and the question tag is null if "data" is not a QuestionBaseModel.
    AnalyticsHandler
      .send(
        AnalyticsTrigger.CollectiveQuestionInterimQnaLoaded,
        AnalyticsProps.create()
          .setTriggerSource(arguments?.getString("source"))
          .setEventSection("NA")
          .setCustomerId(LoginUtilImpl.getUserId())
          .setLocalityKey(LocationUtilImpl.locationKey)
          .setCategoryKey(
            arguments?.getString("category_key")
          )
          .setCategoryQuestionsId(callback?.getCategoryQuestionsId()?:"")
          .setQuestionTag((arguments?.getParcelable<Parcelable>("data") as? QuestionBaseModel)?.questionTag)
      )
  }

  override fun getIsInCartLayout(): Boolean {
    return true
  }

  /**
   * Applies the pricing child's CTA state. For example, a discount with no bookingPrice first
   * shows contentLayout and saveGroup, then the price branch hides contentLayout again, so
   * bookingPrice decides the final visibility of contentLayout.
   */
  override fun updateDynamicPricingCta(ctaModel: CtaModel2) {
    if (ctaModel.discountModel != null) {
      // Animates the visibility changes made below within ctaContainer.
      TransitionManager.beginDelayedTransition(questionContainerBinding.ctaContainer)
      ctaBinding.contentLayout.visibility = View.VISIBLE
      ctaBinding.saveGroup.visibility = View.VISIBLE

      ctaBinding.tvSaveText.text = ctaModel.discountModel.discountText.text
      ctaBinding.tvSaveText.setTextColor(UcColor.parseColor(ctaModel.discountModel.discountText.textColor))
      ctaBinding.itvSave.setIcon(ctaModel.discountModel.iconModel.iconText)
      ctaBinding.itvSave.setTextColor(UcColor.parseColor(ctaModel.discountModel.iconModel.iconColor))
    } else {
      ctaBinding.saveGroup.visibility = View.GONE
    }
    // With a price, the pricing container is shown and the cancel and proceed containers are
    // hidden, which also makes footerAction report "done".
    if (ctaModel.bookingPrice != null) {
      ctaBinding.contentLayout.visibility = View.VISIBLE
      ctaBinding.cancelContainer.visibility = View.GONE
      ctaBinding.llProceedContainer.visibility = View.GONE
      ctaBinding.llPricingContainer.visibility = View.VISIBLE
      ctaBinding.tvBookingPrice.text = ctaModel.bookingPrice
      ctaBinding.done.text = getString(StringResources.proceed)
      if (ctaModel.originalPrice != null) {
        ctaBinding.tvOriginalPrice.visibility = View.VISIBLE
        ctaBinding.tvOriginalPrice.text =
          SpannableString(ctaModel.originalPrice).apply {
            // Strikes through the whole original price, from index 0 to its length.
            setSpan(
              StrikethroughSpan(),
              0,
              length,
              Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
          }
      } else {
        ctaBinding.tvOriginalPrice.visibility = View.GONE
      }
    } else {
      ctaBinding.contentLayout.visibility = View.GONE
    }
  }

  /**
   * Implemented by the host. It supplies the category data and receives the footer action from
   * submitAction.
   */
  interface QuestionActionListener {
    fun getCategoryKey(): String?
    fun getRateCardUrl(): String?
    fun onFragmentAction(questionTag: String, footerAction: String, webUrl: Boolean)

    fun getCategoryQuestionsId(): String?
  }
}
