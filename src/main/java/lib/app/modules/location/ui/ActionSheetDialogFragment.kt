package lib.app.modules.location.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.models.create_request.ActionBottomSheet

/**
 * The address screens' confirmation sheet (the server's ActionBottomSheet: title, message, one or two buttons).
 * The first button confirms (the host goes on), the second or a dismissal only closes the sheet.
 */
class ActionSheetDialogFragment : BottomSheetDialogFragment() {

    interface ActionSheetHost {
        fun onActionSheetConfirmed()
    }

    private var host: ActionSheetHost? = null

    fun setListener(host: ActionSheetHost) { this.host = host }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.address_action_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheet = arguments?.getParcelable<ActionBottomSheet>(KEY_SHEET)
        view.findViewById<TextView>(R.id.action_sheet_title).text = sheet?.title?.text
        view.findViewById<TextView>(R.id.action_sheet_message).text = sheet?.message?.text
        val primary = view.findViewById<TextView>(R.id.action_sheet_primary)
        val secondary = view.findViewById<TextView>(R.id.action_sheet_secondary)
        val ctas = sheet?.buttonCta.orEmpty()
        primary.text = ctas.getOrNull(0)?.text?.text ?: getString(R.string.ok)
        primary.setOnClickListener {
            dismissAllowingStateLoss()
            host?.onActionSheetConfirmed()
        }
        secondary.visibility = if (ctas.size > 1) View.VISIBLE else View.GONE
        secondary.text = ctas.getOrNull(1)?.text?.text
        secondary.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val TAG = "address_action_sheet"
        private const val KEY_SHEET = "sheet"
        private const val KEY_TENANT = "tenant_id"

        @JvmStatic
        fun newInstance(sheet: ActionBottomSheet?, tenantId: String): ActionSheetDialogFragment =
            ActionSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SHEET, sheet)
                    putString(KEY_TENANT, tenantId)
                }
            }
    }
}
