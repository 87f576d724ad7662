/*
 * Shows a non-cancellable bottom sheet for a scheduler error, built from a parcelled model plus a
 * pre-request id and category key passed in the fragment arguments. On view creation it reads
 * those arguments, fills the title and two CTA texts, subscribes to the view model's LiveData and
 * passes the model's flow type and category key to loadFlow. CTA taps go to the view model's
 * handleCta. Loading, error, dismiss, change-address and user-action results come back through the
 * observers, which toggle a progress bar, show an alert, or dismiss the sheet and call the host's
 * ActionBottomSheetListener. A show listener expands the sheet and snaps it back to expanded
 * whenever a drag starts.
 */
package com.welbevia.welbevia.checkout.scheduler.screens.errorstates

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welbevia.welbevia.checkout.R
import com.welbevia.welbevia.ucshared.models.postbox.request_models.send_user_action.UserActionBottomSheetModel
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.UcAlertDialog
import com.welbevia.welbevia.widgetstore.UcProgressBar
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class SchedulerErrorStateBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment and created on first use, which is the observe calls in
     * onViewCreated.
     */
    private val viewModel: ActionViewModel by lazy {
        ViewModelProvider(this).get(ActionViewModel::class.java)
    }

    /**
     * These four fields are filled by readArguments and stay null or empty if the DATA key is
     * absent.
     */
    private var model: SchedulerErrorStateBottomSheetModel? = null
    private var actionListener: ActionBottomSheetListener? = null
    private var preRequestId: String = ""
    private var categoryKey: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.scheduler_error_state_bottom_sheet, container, false)
    }

    /**
     * Touching outside does not cancel, and onViewCreated also clears isCancelable, so the back
     * press does not cancel either.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(context!!, R.style.SchedulerBottomSheetDialogTheme)

        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * readArguments must run before bindViews and loadFlow, because both read model and
     * categoryKey.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        bindViews()
        observeViewModel()
        isCancelable = false
        viewModel.loadFlow(model?.flowType, categoryKey)
    }

    private fun observeViewModel() {
        // Null or empty messages are ignored, so only real text opens the alert.
        viewModel.errorMessage().observe(this, {
            if (it != null && !TextUtils.isEmpty(it)) {
                showErrorAlert(it)
            }
        })
        // A response carrying a bottomSheet is handed to the listener and closes this sheet. A
        // response without one keeps the sheet open and shows the response message as an error.
        viewModel.userActionResponse().observe(this, {
            it?.let {
                it.bottomSheet?.let { model ->
                    actionListener?.onUserActionCompleted(model)
                    dismiss()
                } ?: kotlin.run {
                    showErrorAlert(it.message)
                }
            }
        })

        // The content group is made INVISIBLE rather than GONE, so its views keep their layout
        // space while the progress bar shows.
        viewModel.loading().observe(this, {
            if (it == true) {
                requireView().findViewById<Group>(R.id.action_bottom_sheet_ui_group).visibility = View.INVISIBLE
                requireView().findViewById<UcProgressBar>(R.id.action_bottom_sheet_progressbar).visibility = View.VISIBLE
            } else {
                requireView().findViewById<Group>(R.id.action_bottom_sheet_ui_group).visibility = View.VISIBLE
                requireView().findViewById<UcProgressBar>(R.id.action_bottom_sheet_progressbar).visibility = View.GONE
            }
        })

        // dismiss() does not trigger onCancel, so the listener is notified explicitly here. The
        // same applies to the change-address branch below.
        viewModel.dismissSheet().observe(this, {
            if (it == true) {
                dismiss()
                actionListener?.onSheetDismissed()
            }
        })

        viewModel.changeAddress().observe(this, {
            if (it == true) {
                dismiss()
                actionListener?.onChangeAddressRequested()
            }
        })
    }

    /**
     * The pre-request id and category key are read only when DATA is present. Missing or null
     * strings become "".
     */
    private fun readArguments() {
        arguments?.let {
            if (it.containsKey(DATA)) {
                this.model = it.getParcelable<SchedulerErrorStateBottomSheetModel>(DATA)!!

                preRequestId = it.getString(KEY_PRE_REQ_ID) ?: ""
                categoryKey = it.getString(KEY_CATEGORY_KEY) ?: ""
            }
        }
    }

    /**
     * Must be called before the sheet can be cancelled, because onCancel dereferences the listener
     * with !!.
     */
    fun withActionListener(actionBottomSheetListener: ActionBottomSheetListener) {
        this.actionListener = actionBottomSheetListener
    }

    /**
     * The title must be non-null. Both CTA models are passed as they are, possibly null. All three
     * click targets route to onClick on this fragment.
     */
    private fun bindViews() {
        CodeUtil.setTextWithFontAndWeight(
            requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_title),
            model?.title!!
        )

        CodeUtil.setCtaTextWithFontAndWeight(
            requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_primary_cta),
            model?.primary_cta
        )

        CodeUtil.setCtaTextWithFontAndWeight(
            requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_secondary_cta),
            model?.secondary_cta
        )

        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_primary_cta).setOnClickListener(this)
        requireView().findViewById<UCTextView>(R.id.action_bottom_sheet_secondary_cta).setOnClickListener(this)
        requireView().findViewById<IconTextView>(R.id.action_bottom_sheet_close).setOnClickListener(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        actionListener!!.onSheetDismissed()
    }

    /**
     * Each CTA branch needs both the model and the tapped CTA to be non-null. It forwards that CTA
     * with the ids read from the arguments.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_bottom_sheet_primary_cta -> {
                viewModel.handleCta(
                    model!!.primary_cta!!,
                    preRequestId,
                    categoryKey
                )
            }
            R.id.action_bottom_sheet_secondary_cta -> {
                viewModel.handleCta(
                    model!!.secondary_cta!!,
                    preRequestId,
                    categoryKey
                )
            }
            R.id.action_bottom_sheet_close -> {
                dismiss()
                actionListener?.onSheetDismissed()
            }
        }
    }

    /**
     * Confirming the alert only informs the listener. The sheet itself is left open.
     */
    private fun showErrorAlert(message: String?) {
        UcAlertDialog.showDialogWithButtons(activity, object : UcAlertDialog.UcDialogReceiver() {
            override fun positiveClicked() {
                actionListener?.onAlertConfirmed()
            }
        }, message, null, false, null, null, true)
    }

    /**
     * These are the argument keys shared by newInstance and readArguments. SHEET_TAG is public so
     * callers can use it as the fragment tag.
     */
    companion object {
        private const val DATA = "data"
        val SHEET_TAG = "scheduler_error_action_bottom_sheet"
        private const val KEY_PRE_REQ_ID = "pre_req_id"
        private const val KEY_CATEGORY_KEY = "category_key"

        /**
         * Null ids are stored as null strings in the Bundle and later read back as "".
         */
        fun newInstance(
            actionBottomSheetModel: SchedulerErrorStateBottomSheetModel,
            preRequestId: String?,
            categoryKey: String?
        ): SchedulerErrorStateBottomSheet {

            val instance =
                SchedulerErrorStateBottomSheet()
            val args = Bundle()
            args.putParcelable(DATA, actionBottomSheetModel)
            args.putString(KEY_PRE_REQ_ID, preRequestId)
            args.putString(KEY_CATEGORY_KEY, categoryKey)
            instance.arguments = args

            return instance
        }
    }

    /**
     * Waits for onShow because the Material container view with id design_bottom_sheet is only
     * available once the dialog is shown.
     */
    class BottomSheetShowListener(private val dialog: BottomSheetDialog) :
        DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            val bottomSheetInternal =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = true
            behavior.addBottomSheetCallback(
                BottomSheetStateCallback(
                    behavior
                )
            )
        }

        // Keeps the sheet expanded whenever the user starts dragging it
        private class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>) :
            BottomSheetBehavior.BottomSheetCallback() {
            /**
             * Forcing EXPANDED as soon as a drag begins means a swipe never collapses or hides the
             * sheet, even though isHideable is true.
             */
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            /**
             * Left empty because only state changes matter here.
             */
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    }

    /**
     * These are the host's callbacks. Each dismissal path calls onSheetDismissed,
     * onChangeAddressRequested or onUserActionCompleted, and the error alert's positive button
     * calls onAlertConfirmed.
     */
    interface ActionBottomSheetListener {
        fun onUserActionCompleted(userActionBottomSheetModel: UserActionBottomSheetModel)
        fun onSheetDismissed()
        fun onAlertConfirmed()
        fun onChangeAddressRequested()
    }
}
