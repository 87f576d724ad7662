package com.welbevia.welbevia.ucshared.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel

/** Lists how a payment splits (name and amount per row) under the model's title. */
class PaymentSplitDialog : DialogFragment() {
    private var model: PaymentSplitDialogModel? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rows = model?.splits?.map { "${it.name ?: ""}  ${it.valueText ?: it.value}" }?.toTypedArray() ?: arrayOf()
        return AlertDialog.Builder(requireContext()).setTitle(model?.title).setItems(rows, null).create()
    }

    companion object {
        @JvmStatic
        fun newInstance(model: PaymentSplitDialogModel) = PaymentSplitDialog().also { it.model = model }
    }
}
