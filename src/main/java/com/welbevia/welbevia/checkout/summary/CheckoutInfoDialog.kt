package com.welbevia.welbevia.checkout.summary

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.models.checkout.InfoSheetData

/** The info sheet a checkout strip's CTA opens: its header and each line's title and subtitle. */
class CheckoutInfoDialog : DialogFragment() {
    private var info: InfoSheetData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val lines = info?.infoList?.map { listOfNotNull(it.title, it.subtitle).joinToString("\n") }?.toTypedArray() ?: arrayOf()
        return AlertDialog.Builder(requireContext()).setTitle(info?.header).setItems(lines, null)
            .setPositiveButton(android.R.string.ok, null).create()
    }

    companion object {
        @JvmStatic
        fun newInstance(info: InfoSheetData?) = CheckoutInfoDialog().also { it.info = info }
    }
}
