/*
 * Makes a tapped card row the only checked option in the EMI card list and stores its card as the
 * activity's selection, which Continue later returns.
 */
package com.welbevia.welbevia.payments.emi

import android.view.View
import android.widget.LinearLayout
import com.welbevia.welbevia.payments.paymentsnew.models.StoredCard
import com.welbevia.welbevia.widgetstore.uc_font.UCRadioButton
import com.welbevia.welbevia.payments.R

class EmiCardClickListener(val view: View, val card: StoredCard, val activity: EmiCardsActivity): View.OnClickListener {

  override fun onClick(v: View?) {
    // Unchecks every row in cards_container, the tapped one included, so exactly one radio button
    // ends up checked below.
    for(i in 0 until activity.findViewById<LinearLayout>(R.id.cards_container).childCount) {
      val child = activity.findViewById<LinearLayout>(R.id.cards_container).getChildAt(i)
      child.findViewById<UCRadioButton>(R.id.payments_option_item_radio_button).isChecked = false
    }
    view.findViewById<UCRadioButton>(R.id.payments_option_item_radio_button).isChecked = true
    EmiCardsActivity.setSelectedCard(activity, card)
  }
}
