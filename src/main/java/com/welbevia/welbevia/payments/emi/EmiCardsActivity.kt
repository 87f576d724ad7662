/*
 * Shows the stored cards issued by the chosen EMI plan's bank and hands the user's pick back to
 * the caller. onCreate sets up the toolbar and calls populateViews, which reads the intent extras
 * lazily, builds one row per matching card and attaches an EmiCardClickListener to each row. That
 * listener writes the choice through the companion setter. Continue then finishes with that card
 * as RESULT_STORED_CARD, while the add-card row finishes with RESULT_ADD_CARD instead.
 */
package com.welbevia.welbevia.payments.emi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.welbevia.welbevia.payments.manage_payment_options.model.EmiPlansResponseModel
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_custom_views.UcFrameLayout
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.welbevia.ucshared.base.UcBaseActivity as BaseActivity
import com.welbevia.welbevia.payments.R
import com.welbevia.welbevia.payments.models.CardUtil
import com.welbevia.welbevia.payments.models.CardsHelper
import com.welbevia.welbevia.ucshared.toast.ToastManager

class EmiCardsActivity : BaseActivity() {
  private val emiPlansResponse by lazy { intent.getParcelableExtra<Parcelable>(
      "INTENT_EMI_PLANS"
  ) as EmiPlansResponseModel }
  val storedCards by lazy { intent.getParcelableArrayListExtra<StoredCard>(
      "INTENT_STORED_CARDS"
  ) }
  /**
   * The plan whose bankCode filters the cards and whose title, type and info text fill the rows
   * and the info banner.
   */
  val selectedEmiPlan by lazy { intent.getParcelableExtra<Parcelable>(
      "INTENT_SELECTED_EMI_PLAN"
  ) as EmiPlan }
  /**
   * Stays null until a row is tapped; it is written only through the companion setSelectedCard,
   * and Continue refuses to finish while it is null.
   */
  private var selectedCard: StoredCard? = null


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.fa_emi_cards_layout)
    val toolbar: Toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    val tvTitle = findViewById<UCTextView>(R.id.toolbar_header_text)
    tvTitle.text = "EMI"
    populateViews()
  }

  @SuppressLint("SetTextI18n")
  fun populateViews() {
    // Clearing first keeps a repeated populateViews call from appending duplicate rows.
    findViewById<LinearLayout>(R.id.cards_container).removeAllViews()
    // keep only the cards issued by the bank of the selected emi plan
    val filteredPlans = storedCards.filter {
      // A card whose storedCard is null yields a null bank code, so it is kept only when the
      // plan's bankCode is null too.
      it.storedCard?.issuingBankCode == selectedEmiPlan.bankCode
    }
    for (emiCard in filteredPlans) {
      val view = LayoutInflater.from(this)
          .inflate(R.layout.fa_emi_card_item, findViewById<LinearLayout>(R.id.cards_container), false)
      view.findViewById<CachedImageView>(R.id.ivCardIcon).setImageDrawable(CardsHelper.getCardIcon(
          this,
          CardUtil.getCardBrand(emiCard.storedCard?.cardBin)
      ))
      view.findViewById<UCTextView>(R.id.payments_option_item_text).text = emiCard.storedCard?.nameOnCard
      view.findViewById<UCTextView>(R.id.payments_option_item_subtext).text = emiCard.storedCard?.cardNo
      // Every row shows the same plan label, e.g. title "6 months" with NO_COST gives "6 months |
      // No Cost"; any other type prints "Standard".
      view.findViewById<UCTextView>(R.id.emi_plan_text).text =
        "${selectedEmiPlan.title} | ${if (selectedEmiPlan.emiType == EmiType.NO_COST) "No Cost" else "Standard"}"
      view.setOnClickListener(EmiCardClickListener(view, emiCard, this))
      findViewById<LinearLayout>(R.id.cards_container).addView(view)
    }

    // Both exits use RESULT_OK, so the caller tells them apart by the extra key: this one forwards
    // whatever INTENT_ADD_CARD held, unchanged, as RESULT_ADD_CARD.
    findViewById<ConstraintLayout>(R.id.cl_add_new_card).setOnClickListener {
      val data = Intent()
      data.putExtra("RESULT_ADD_CARD", intent.getParcelableExtra<Parcelable>("INTENT_ADD_CARD"))
      setResult(
          Activity.RESULT_OK,
          data
      )
      finish()
    }

    // The banner appears only for non-null, non-empty info text and is hidden otherwise.
    if(!selectedEmiPlan.infoText.isNullOrEmpty()) {
      findViewById<UcFrameLayout>(R.id.info_text_container).let {
        it.visibility = View.VISIBLE
        findViewById<UCTextView>(R.id.info_text).text = selectedEmiPlan.infoText
      }
    } else findViewById<UcFrameLayout>(R.id.info_text_container).visibility = View.GONE

    // Without a tapped card this shows an error toast and the screen stays open.
    findViewById<LinearLayout>(R.id.llContinue).setOnClickListener {
      if(selectedCard != null) {
        val data = Intent()
        data.putExtra("RESULT_STORED_CARD", selectedCard)
        setResult(
            Activity.RESULT_OK,
            data
        )
        finish()
      } else ToastManager.getInstance().show(getString(R.string.payment_select_error))
    }
  }

  companion object {
    fun getSelectedCard(emiCardsActivity: EmiCardsActivity) = emiCardsActivity.selectedCard

    fun setSelectedCard(emiCardsActivity: EmiCardsActivity, card: StoredCard?) {
      emiCardsActivity.selectedCard = card
    }
  }
}
