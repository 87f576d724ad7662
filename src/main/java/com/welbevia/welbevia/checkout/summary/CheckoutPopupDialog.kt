package com.welbevia.welbevia.checkout.summary

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.checkout.summary.models.response.Popup

/** The summary's popup: its text and one CTA, whose tap the container handles. */
class CheckoutPopupDialog : DialogFragment() {
    interface Listener {
        fun onPrimaryAction()
    }

    private var popup: Popup? = null
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(popup?.descriptionText)
        .setPositiveButton(popup?.ctaText) { _, _ -> listener?.onPrimaryAction() }
        .create()

    companion object {
        @JvmStatic
        fun newInstance(popup: Popup) = CheckoutPopupDialog().also { it.popup = popup }
    }
}
