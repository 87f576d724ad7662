package com.welbevia.welbevia.core.post_request.booking.rescheduler_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.common.reasons.ReasonsDialog
import com.welbevia.welbevia.common.reasons.listeners.OnReasonSelectedListener
import com.welbevia.welbevia.common.reasons.listeners.ReasonDialogListener
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request.booking.models.InfoStrip
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * The rescheduler's cancel reasons as a bottom sheet: the booking's bottom strip under them, an optional header
 * image (the callback adds it once shown), sub-reasons swapped in by the host, and the confirmed reason told to the
 * callback under the sheet's tag.
 */
class CancelReasonsBottomSheet : BottomSheetDialogFragment() {
    private var listener: OnReasonSelectedListener? = null
    private var callback: ReasonDialogListener? = null
    private var list: ReasonsDialog.ReasonsList? = null

    val isSubReasonsEnabled = true

    fun setOnReasonSelectedListener(listener: OnReasonSelectedListener) {
        this.listener = listener
    }

    fun setCallback(callback: ReasonDialogListener) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val content = ReasonsDialog.ReasonsList(requireContext()).also { list = it }
            .build(getString(R.string.cancellation_reason), args.getStringArrayList("reasons").orEmpty()) { listener?.onReasonSelected(it) }
        args.getParcelable<InfoStrip>("bottom_strip")?.text?.text?.let { strip ->
            list!!.root.addView(UCTextView(requireContext()).apply { text = strip })
        }
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        callback?.showHygieneImage()
    }

    fun addHeaderView(view: View) {
        list?.root?.addView(view, 0)
    }

    fun updateReasons(reasons: List<String>, keepSelection: Boolean) {
        list?.update(reasons, keepSelection)
    }

    fun confirmSelection() {
        callback?.onReasonDialogOptionSelected(tag.orEmpty(), list?.selected ?: -1)
        dismiss()
    }

    companion object {
        /** [isSubReasonList]: the reasons are a picked reason's sub-reasons (the first list is not). */
        fun newInstance(reasons: MutableList<String>, isSubReasonList: Boolean, bottomStrip: InfoStrip?) = CancelReasonsBottomSheet().apply {
            arguments = Bundle().apply {
                putStringArrayList("reasons", ArrayList(reasons))
                putParcelable("bottom_strip", bottomStrip)
            }
        }
    }
}
