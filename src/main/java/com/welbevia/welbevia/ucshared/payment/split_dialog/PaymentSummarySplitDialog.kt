/*
 * Shows a dialog with a title, a list of payment summary rows and a close button, built from a
 * PaymentSplitDialogModel. getInstance stores the model in the arguments bundle. onViewCreated
 * reads it back to fill the title and the list adapter, and onResume sizes the window. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.welbevia.welbevia.ucshared.payment.split_dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DrawableResources
import com.welbevia.welbevia.ucshared.databinding.PaymentSummarySplitDialogBinding
import com.welbevia.welbevia.ucshared.models.PaymentSplitDialogModel
import kotlin.jvm.JvmStatic

class PaymentSummarySplitDialog : DialogFragment() {
    private var _paymentSummarySplitDialogBinding: PaymentSummarySplitDialogBinding? =
        null
    /**
     * This non-null accessor throws if it is used before onCreateView or after onDestroyView.
     */
    private val paymentSummarySplitDialogBinding get() = _paymentSummarySplitDialogBinding!!

    companion object {
        const val DATA = "data"

        @JvmStatic
        fun getInstance(model: PaymentSplitDialogModel): PaymentSummarySplitDialog {
            val bundle = Bundle()
            // Passing the model through arguments lets it be restored when the system recreates
            // the fragment; this requires the model to be Parcelable.
            bundle.putParcelable(DATA, model)
            val fragment =
                PaymentSummarySplitDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _paymentSummarySplitDialogBinding =
            PaymentSummarySplitDialogBinding.inflate(
                inflater, container,
                false
            )
        return paymentSummarySplitDialogBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed
        // while the fragment itself lives on.
        _paymentSummarySplitDialogBinding = null
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = DisplayMetrics()
        val windowManager = activity?.windowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // The width is capped at dpToPx(360). On narrower screens it is the screen width minus
        // dpToPx(16). For example, if dpToPx(360) is 1080 and the screen is 1080 wide, the else
        // branch runs.
        if (displayMetrics.widthPixels > CodeUtil.dpToPx(360)) {
            val params = dialog?.window!!.attributes
            params.width = CodeUtil.dpToPx(360)
            dialog?.window!!.attributes = params
        } else {
            val params = dialog?.window!!.attributes
            params.width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
            dialog?.window!!.attributes = params
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        // Tapping outside does not close the dialog; the primary button does.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getParcelable<PaymentSplitDialogModel>(DATA) as? PaymentSplitDialogModel

        paymentSummarySplitDialogBinding.tvTitle.text = model?.title

        with(paymentSummarySplitDialogBinding.rvSummarySplit) {
            layoutManager = LinearLayoutManager(this.context)
            // With no model the adapter stays null, so the list is empty, and the title above is
            // set to null.
            adapter = model?.let { PaymentSummaryAdapter(it.paymentList) }
        }

        paymentSummarySplitDialogBinding.tvPrimaryCta.setOnClickListener {
            this.dismiss()
        }

    }
}
