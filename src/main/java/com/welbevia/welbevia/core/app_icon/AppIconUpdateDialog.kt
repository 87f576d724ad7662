/*
 * Shows one of two app-icon change prompts, chosen by a "type" string that newInstance stores in
 * the fragment arguments. Once the view exists, bindDialogContent fills the title, description,
 * image and enabled buttons from type.model, and then the listener hears onDialogShown. Each
 * button reports to the listener and then dismisses, and onDismiss forwards the dismissal. The
 * listener lives only in a field and is not kept in the arguments, so it has to be set again on
 * any new instance.
 */
package com.welbevia.welbevia.core.app_icon

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.ColorResources
import com.welbevia.welbevia.core.databinding.DialogAppIconUpdateBinding

class AppIconUpdateDialog : DialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; bindDialogContent does nothing when it is
     * null.
     */
    private var binding: DialogAppIconUpdateBinding? = null

    private var updateType: AppIconUpdateType? = null

    private var listener: Listener? = null

    private fun bindDialogContent() {
        dialog?.window?.setBackgroundDrawableResource(ColorResources.transparent)

        binding?.let {
            val typeValue = arguments?.getString("type")

            // A missing or unrecognised value falls back to PLUS_TO_NORMAL; for example, absent
            // arguments give PLUS_TO_NORMAL.
            val type = if (typeValue == AppIconUpdateType.PLUS_TO_NORMAL.value) {
                AppIconUpdateType.PLUS_TO_NORMAL
            } else {
                if (typeValue == AppIconUpdateType.NORMAL_TO_PLUS.value) {
                    AppIconUpdateType.NORMAL_TO_PLUS
                } else {
                    AppIconUpdateType.PLUS_TO_NORMAL
                }
            }

            it.titleText.text = type.model.title
            it.descriptionText.text = type.model.description

            it.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(), type.model.image
                )
            )

            // All buttons are hidden first, so only those the model enables become visible.
            it.positiveCta.visibility = View.GONE
            it.negativeCta.visibility = View.GONE
            it.neutralCta.visibility = View.GONE

            if (type.model.isPositiveCtaEnabled) {
                it.positiveCta.visibility = View.VISIBLE
                it.positiveCta.setOnClickListener { onPrimaryAction() }
            }

            if (type.model.isNegativeCtaEnabled) {
                it.negativeCta.visibility = View.VISIBLE
                it.negativeCta.setOnClickListener { onSecondaryAction() }
            }

            if (type.model.isNeutralCtaEnabled) {
                it.neutralCta.visibility = View.VISIBLE
                it.neutralCta.setOnClickListener { onNeutralAction() }
            }

            this.updateType = type
        }
    }

    /**
     * The listener is called before dismiss, so the listener receives onPrimaryAction before
     * onDismiss.
     */
    private fun onPrimaryAction() {
        listener?.let {
            it.onPrimaryAction()
        }
        dismiss()
    }

    private fun onSecondaryAction() {
        listener?.let {
            it.onSecondaryAction()
        }
        dismiss()
    }

    private fun onNeutralAction() {
        listener?.let {
            it.onNeutralAction()
        }
        dismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAppIconUpdateBinding.inflate(inflater, container, false)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindDialogContent()
        // Called after binding, so the content is already filled when the listener is notified.
        this.listener?.onDialogShown()
    }

    interface Listener {
        fun onDialogShown()
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onNeutralAction()
        fun onDismiss()
    }

    companion object {

        fun newInstance(type: AppIconUpdateType): AppIconUpdateDialog {
            val dialog = AppIconUpdateDialog()
            dialog.arguments = Bundle().apply {
                // The key must match the "type" key read in bindDialogContent.
                putString("type", type.value)
            }
            return dialog
        }
    }
}
