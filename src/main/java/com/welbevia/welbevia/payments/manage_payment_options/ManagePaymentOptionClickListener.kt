/*
 * Click callback for payment option rows that receives the tapped view and its list model,
 * extending the shared item click handler.
 */
package com.welbevia.welbevia.payments.manage_payment_options

import android.view.View
import com.welbevia.welbevia.payments.manage_payment_options.basemodels.ManagePaymentItemBaseModel
import com.welbevia.welbevia.ucshared.base.databinding.BaseItemClickHandler

interface ManagePaymentOptionClickListener : BaseItemClickHandler {
    fun onItemClicked(view: View, item: ManagePaymentItemBaseModel)
}
