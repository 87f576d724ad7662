/*
 * Shows an info dialog with a title, a description and up to two CTA buttons, built from a
 * UcInfoDialogModel stored in the fragment arguments. The caller registers a
 * UcInfoDialogActionListener through setActionListener. Clicking a bound CTA dismisses the dialog
 * and then passes that CtaModel to the listener. The view binding is held only between
 * onCreateView and onDestroyView, and the window is sized in onStart in the same way as the other
 * info dialog.
 */
package com.welbevia.welbevia.ucshared.common.ui

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.R
import com.welbevia.welbevia.ucshared.databinding.DialogInfoLayoutBinding
import com.welbevia.welbevia.ucshared.models.CtaModel
import com.welbevia.welbevia.ucshared.models.UcInfoDialogModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class UcInfoDialogHorizontalButtons : DialogFragment() {

    private var actionListener: UcInfoDialogActionListener? = null
    private var binding: DialogInfoLayoutBinding? = null
    /**
     * Throws if used outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView has cleared binding.
     */
    private val getBinding get() = binding!!

    companion object {
        val TAG = "uc_info_dialog_h"
        fun newInstance(model: UcInfoDialogModel) = UcInfoDialogHorizontalButtons().apply {
            val arg = Bundle()
            arg.putParcelable("data", model)
            arguments = arg
        }

        fun getTag() = TAG
    }

    /**
     * Not kept in the arguments, so the listener must be set again on any new instance.
     */
    fun setActionListener(ucInfoDialogActionListner: UcInfoDialogActionListener) {
        actionListener = ucInfoDialogActionListner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogInfoLayoutBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // Width is capped at 360dp; narrower screens keep a 16dp margin
        val displayMetrics = DisplayMetrics()
        this.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        when {
            displayMetrics.widthPixels > CodeUtil.dpToPx(360) ->
                this.dialog?.window!!.attributes.apply {
                    width = CodeUtil.dpToPx(360)
                    this@UcInfoDialogHorizontalButtons.dialog?.window!!.attributes = this
                }
            else ->
                this.dialog?.window!!.attributes.apply {
                    width = displayMetrics.widthPixels - CodeUtil.dpToPx(16)
                    this@UcInfoDialogHorizontalButtons.dialog?.window!!.attributes = this
                }
        }
        dialog?.window?.setBackgroundDrawableResource(R.drawable.background_white_4)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = arguments?.getParcelable<UcInfoDialogModel>("data")

        CodeUtil.apply {
            setTextWithFontAndWeight(getBinding.titleText, model?.title)
            setTextWithFontAndWeight(getBinding.descriptionText, model?.description)
            // The first CTA goes to ctaOneText, and the second goes to ctaTwoText only when the
            // list has more than one entry. Entries after the second are ignored, and a null entry
            // leaves its button unbound. For example, ctas = [null, b] binds only ctaTwoText.
            if (model != null && isArrayNotEmpty(model.ctas)) {
                model.ctas[0]?.let { bindCtaButton(it, getBinding.ctaOneText) }

                if (model.ctas.size > 1)
                    model.ctas[1]?.let { bindCtaButton(it, getBinding.ctaTwoText) }
            }
        }
    }

    private fun bindCtaButton(model: CtaModel, view: UCTextView) {
        CodeUtil.setCtaTextWithFontAndWeight(view, model)
        view.setOnClickListener {
            onCtaClicked(this, model, it)
        }
    }

    /**
     * Dismisses before notifying; with no listener set, the click only closes the dialog.
     */
    private fun onCtaClicked(buttons: UcInfoDialogHorizontalButtons, ctaModel: CtaModel, it: View) {
        buttons.dismiss()
        buttons.actionListener?.onActionClicked(ctaModel)
    }

    interface UcInfoDialogActionListener {
        fun onActionClicked(ctaModel: CtaModel)
    }
}
