/*
 * Shows a bottom sheet with a title, a subtitle and two call-to-action buttons, all taken from a
 * parcelable model in the fragment arguments, and passes button taps to a view model together with
 * the request, category and city keys. The sheet is kept fully expanded: the show listener expands
 * it and sets it to skip the collapsed state, the state callback snaps any drag back to expanded,
 * and touches outside do not cancel it. onViewCreated runs in a fixed order: read the arguments,
 * bind the views, observe the view model, then send the loaded event. Three LiveData values from
 * the view model then show an error dialog, dismiss the sheet, or notify the host through the
 * listener.
 */
package com.welbevia.welbevia.core.post_request_new

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.post_request_new.ActionBottomSheetViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.core.post_request.booking.models.ActionBottomSheetModel
import com.welbevia.welbevia.ucshared.setCustomText
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class ActionBottomSheetFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>?) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(view: View, v: Float) {}
        override fun onStateChanged(bottomSheet: View, i: Int) {
            // Dragging the sheet puts it straight back to expanded
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    private class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface) {
            // Looked up only once the dialog is showing; the !! throws if the dialog has no view
            // with this id.
            val layout: FrameLayout = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(layout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, hiding the sheet goes straight from expanded to hidden without
            // stopping at collapsed.
            behavior.skipCollapsed = true
            behavior.addBottomSheetCallback(BottomSheetStateCallback(behavior))
        }
    }

    /**
     * Created on first access, which is in observeViewModel, and scoped to this fragment.
     */
    private val viewModel: ActionBottomSheetViewModel by lazy {
        ViewModelProvider(this).get(ActionBottomSheetViewModel::class.java)
    }

    /**
     * The host must set this before the user cancels or a redirect is posted, because both call it
     * through !!.
     */
    var listener: DismissListener? = null
    private var model: ActionBottomSheetModel? = null
    /**
     * These three keys stay empty strings unless the "data" argument is present, and are passed
     * unchanged to every view model call.
     */
    private var requestId: String = ""
    private var categoryKey: String = ""
    private var cityKey: String = ""

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Observers use the fragment itself as lifecycle owner.
     */
    private fun observeViewModel() {
        viewModel.alertMessage.observe(this, Observer<String?> { s ->
            if (s != null && !TextUtils.isEmpty(s)) {
                showErrorDialog(s)
            }
        })

        // Comparing with Boolean.TRUE means both null and false do nothing.
        viewModel.shouldDismiss.observe(this, Observer<Boolean> { b ->
            if (java.lang.Boolean.TRUE == b) {
                dismiss()
            }
        })

        viewModel.shouldRedirect.observe(this, Observer<Boolean> {
            if (java.lang.Boolean.TRUE == it) {
                listener!!.onDismiss()
            }
        })
    }

    /**
     * The other keys are read only when "data" is present. If "data" is missing, model stays null
     * and bindContent's !! throws, so callers must supply it.
     */
    private fun readArguments() {
        val arguments: Bundle? = arguments
        if (arguments != null) {
            if (arguments.containsKey("data")) {
                this.model = arguments.getParcelable<Parcelable>("data") as ActionBottomSheetModel
                this.requestId = arguments.getString("request_id") ?: ""
                this.categoryKey = arguments.getString("category_key") ?: ""
                this.cityKey = arguments.getString("city_key") ?: ""
            }
        }
    }

    /**
     * Tapping the dialog's positive button asks the view model to update its redirect state.
     */
    private fun showErrorDialog(errMsg: String) {
        UcAlertDialog.showDialogWithButtons(activity, object : UcAlertDialog.UcDialogReceiver() {
            override fun positiveClicked() {
                viewModel.updateShouldRedirect()
            }
        }, errMsg, null, false, null, null, true)
    }

    /**
     * Both buttons use this fragment as their click listener, so every tap goes to onClick.
     */
    private fun bindContent() {
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_title).setCustomText(model!!.title)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_sub_title).setCustomText(model!!.sub_title)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_primary_cta).setCustomText(model!!.primary_cta.text)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_secondary_cta).setCustomText(model!!.secondary_cta.text)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_primary_cta).setOnClickListener(this)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_secondary_cta).setOnClickListener(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener!!.onDismiss()
    }

    /**
     * Builds a CTA model from the tapped button's text and action. Any other view id, or a null
     * view, is ignored.
     */
    override fun onClick(view: View?) {
        val valueOf: Int? = if (view == null) null else view.id
        if (valueOf != null && valueOf == R.id.action_bottom_sheet_primary_cta) {
            viewModel.performAction(ActionBottomSheetCtaModel(model!!.primary_cta.text, model!!.primary_cta.action), requestId, categoryKey, cityKey)
        } else if (valueOf != null && valueOf == R.id.action_bottom_sheet_secondary_cta) {
            viewModel.performAction(ActionBottomSheetCtaModel(model!!.secondary_cta.text, model!!.secondary_cta.action), requestId, categoryKey, cityKey)
        }
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog))
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        return layoutInflater.inflate(R.layout.fragment_action_bottom_sheet, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        readArguments()
        bindContent()
        observeViewModel()
        // Runs last, after readArguments has filled in the keys it sends.
        viewModel.shootLoadedEvent(requestId, categoryKey, cityKey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "bpr_action_bottom_sheet"
        /**
         * Returns the same constant as TAG.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
