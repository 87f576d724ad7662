package com.welbevia.welbevia.common.reasons

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.common.reasons.listeners.OnReasonSelectedListener
import com.welbevia.welbevia.common.reasons.listeners.ReasonDialogListener
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

/**
 * A titled list of reasons, one to pick. A tap reports the row to the OnReasonSelectedListener; the host then
 * confirms it (confirmSelection tells the hosting activity, a ReasonDialogListener, under this dialog's tag),
 * asks for text, or swaps in sub-reasons (updateReasons).
 */
class ReasonsDialog : DialogFragment() {
    private var listener: OnReasonSelectedListener? = null
    private var list: ReasonsList? = null

    val isSubReasonsEnabled: Boolean get() = requireArguments().getBoolean("sub_reasons")

    fun setOnReasonSelectedListener(listener: OnReasonSelectedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        return ReasonsList(requireContext()).also { list = it }
            .build(args.getString("title"), args.getStringArrayList("reasons").orEmpty()) { listener?.onReasonSelected(it) }
    }

    fun updateReasons(reasons: List<String>, keepSelection: Boolean) {
        list?.update(reasons, keepSelection)
    }

    fun confirmSelection() {
        (activity as? ReasonDialogListener)?.onReasonDialogOptionSelected(tag.orEmpty(), list?.selected ?: -1)
        dismiss()
    }

    /** A title over radio rows; a tap marks its row and reports the position. */
    class ReasonsList(private val context: Context) {
        var selected = -1
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        private val rows = RadioGroup(context)
        private var onTap: (Int) -> Unit = {}

        fun build(title: String?, reasons: List<String>, onTap: (Int) -> Unit): View {
            this.onTap = onTap
            root.addView(UCTextView(context).apply { text = title })
            root.addView(rows)
            update(reasons, false)
            return root
        }

        fun update(reasons: List<String>, keepSelection: Boolean) {
            if (!keepSelection) selected = -1
            rows.removeAllViews()
            reasons.forEachIndexed { i, reason ->
                rows.addView(RadioButton(context).apply {
                    text = reason
                    setOnClickListener { selected = i; onTap(i) }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, reasons: ArrayList<String>, isSubReasonsEnabled: Boolean, isSubReasonList: Boolean,
                        headerText: String?, footerText: String?, keepSelection: Boolean) = ReasonsDialog().apply {
            arguments = Bundle().apply {
                putString("title", listOfNotNull(headerText, title, footerText).joinToString("\n"))
                putStringArrayList("reasons", reasons)
                putBoolean("sub_reasons", isSubReasonsEnabled)
            }
        }
    }
}
