/*
 * Shows a one-button dialog built from a SimpleDialogModel stored in the fragment arguments under
 * the key "data". newInstance stores the model and the confirm callback. onCreateView inflates the
 * binding, onViewCreated fills the texts and wires the button, and onResume sizes and styles the
 * window. The binding exists only between onCreateView and onDestroyView. The callback is kept
 * only in a field, not in the arguments.
 */
package com.welbevia.welbevia.ucshared.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.DrawableResources
import com.welbevia.welbevia.ucshared.databinding.SimpleDialogBinding

class SimpleDialog : DialogFragment() {

    companion object Factory {
        /**
         * The model travels in the arguments Bundle, while the listener is set directly on the new
         * instance.
         */
        fun newInstance(model: SimpleDialogModel, confirmCtaListener: () -> Unit): SimpleDialog {
            val simpleDialog = SimpleDialog()
            val args = Bundle()
            args.putParcelable("data", model)
            simpleDialog.arguments = args
            simpleDialog.setConfirmCtaListener(confirmCtaListener)
            return simpleDialog
        }
    }

    private var binding: SimpleDialogBinding? = null
    private var confirmCtaListener: (() -> Unit)? = null

    /**
     * Throws through !! if called before onCreateView or after onDestroyView, when binding is
     * null.
     */
    fun getBinding(): SimpleDialogBinding = binding!!

    fun setConfirmCtaListener(confirmCtaListener: () -> Unit) {
        this.confirmCtaListener = confirmCtaListener
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SimpleDialogBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Cap the dialog at 360dp wide; on narrower screens leave a 16dp margin
        if (dm.widthPixels > CodeUtil.dpToPx(360)) {
            // Both widths are compared in pixels, so the 360dp cap is converted first.
            val params = dialog?.window!!.attributes
            params.width = CodeUtil.dpToPx(360)
            dialog?.window!!.attributes = params
        } else {
            val params = dialog?.window!!.attributes
            params.width = dm.widthPixels - CodeUtil.dpToPx(16)
            dialog?.window!!.attributes = params
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        // Touches outside the dialog do not close it, so the button is the intended way out.
        dialog?.setCanceledOnTouchOutside(false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = arguments?.getParcelable<SimpleDialogModel>("data")

        CodeUtil.setTextWithFontAndWeight(getBinding().title, model?.title)
        CodeUtil.setTextWithFontAndWeight(getBinding().description, model?.desc)
        CodeUtil.setTextWithFontAndWeight(getBinding().cta1, model?.action)

        // Hides the whole description area when desc is missing or its text is empty; a missing
        // "data" argument also makes model null and hides it.
        if (model?.desc == null || CodeUtil.isEmpty(model.desc.text)) {
            getBinding().descLayout.visibility = View.GONE
        }
        // The callback runs before dismiss, and with no listener set the button only dismisses.
        getBinding().cta1.setOnClickListener {
            this.confirmCtaListener?.invoke()
            dismiss()
        }
    }
}
