/*
 * Shows a confirmation dialog whose message comes from the arguments bundle that newInstance
 * fills, and reports the user's choice to the host activity through ConfirmationListener. The
 * confirm and cancel buttons each call the listener first and then dismiss. The back key also
 * reports a cancel, and a tap outside the dialog does not close it. The view binding lives only
 * from onCreateView to onDestroyView.
 */
package com.welbevia.welbevia.core.edit_profile.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ProfileEditConfirmationBinding

class EditProfileConfirmationDialog : DialogFragment() {

  private var listener: ConfirmationListener? = null
  private var binding: ProfileEditConfirmationBinding? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context must implement ConfirmationListener, because any other context makes this
    // cast throw.
    listener = context as ConfirmationListener?
  }

  interface ConfirmationListener {
    fun onConfirm()
    fun onCancel()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // The anonymous subclass lets the back key report a cancel after its default dismiss, just as
    // the cancel button does.
    return object : Dialog(requireActivity(), theme) {
      override fun onBackPressed() {
        super.onBackPressed()
        listener?.onCancel()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // An outside tap cannot close the dialog, so no choice is lost without a listener call.
    if (dialog != null) {
      dialog?.setCanceledOnTouchOutside(false)
    }
    binding = ProfileEditConfirmationBinding.inflate(inflater, container, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The view is gone at this point, so the binding!! calls elsewhere are only valid between
    // onCreateView and here.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // The window is stretched to full width on every resume, and its height is left as it is.
    val params = dialog!!.window!!.attributes
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    dialog!!.window!!.attributes = params
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.submitButton.setOnClickListener { onConfirmClick(this, it) }
    binding!!.cancelButton.setOnClickListener { onCancelClick(this, it) }
    // A missing bundle or key gives null here, and the message then shows empty.
    val confirmationText = arguments?.getString(NavigationUtil.KEY_DATA)
    binding!!.message.text = confirmationText
  }

  private fun onConfirmClick(dialog: EditProfileConfirmationDialog, v: View) {
    listener?.onConfirm()
    dialog.dismiss()
  }

  private fun onCancelClick(dialog: EditProfileConfirmationDialog, v: View) {
    listener?.onCancel()
    dialog.dismiss()
  }

  companion object {
    fun newInstance(confirmationText: String): EditProfileConfirmationDialog {
      val args = Bundle()
      args.putString(NavigationUtil.KEY_DATA, confirmationText)
      val dialog = EditProfileConfirmationDialog()
      dialog.arguments = args
      return dialog
    }
  }
}
