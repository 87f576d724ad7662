package com.welbevia.welbevia.core.post_request.booking.cancellation

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.post_request.booking.cancellation.models.SevereCaseModel

/**
 * A severe cancellation reason asked again: the apology, what happens next, and the button that
 * cancels with this reason. Written from RequestCancellationActivity (nobody held it).
 */
class SevereCaseDialogFragment : DialogFragment() {

    private var reasonSelectListener: ((key: String, text: String) -> Unit)? = null

    fun setReasonSelectListener(listener: (key: String, text: String) -> Unit) {
        reasonSelectListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = requireArguments().getParcelable<SevereCaseModel>(KEY_MODEL)!!
        return AlertDialog.Builder(requireContext())
            .setTitle(model.apologyText)
            .setMessage(listOfNotNull(model.actionMainText, model.actionSubText).joinToString("\n"))
            .setPositiveButton(model.cancelButtonText) { _, _ -> reasonSelectListener?.invoke(model.key ?: "", model.actionMainText ?: "") }
            .create()
    }

    companion object {
        private const val KEY_MODEL = "severe_case_model"

        fun newInstance(model: SevereCaseModel) = SevereCaseDialogFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_MODEL, model) }
        }
    }
}
