/*
 * Short OTP prompt created through newInstance, which stores the phone number and the confirmation
 * text in the arguments that onCreateView shows. The hosting activity acts as the listener:
 * onAttach casts the context, so a host that does not implement EditProfileOtpListener fails there
 * with a ClassCastException. The submit button's view is kept in a field so the host can reveal it
 * again through showSubmitButton.
 */
package com.welbevia.welbevia.core.edit_profile.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.core.LayoutRes2
import com.welbevia.welbevia.core.ViewIds
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil

/**
 * Asks for the OTP sent to the new phone number and hands it to the host through
 * EditProfileOtpListener. The submit button hides while a code is being checked; the host shows it
 * again when the check fails.
 */
class EditProfileOTPDialogFragment : DialogFragment() {

  private var listener: EditProfileOtpListener? = null
  private var submitButton: View? = null

  interface EditProfileOtpListener {
    fun onResendRequested(otp: String)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = context as EditProfileOtpListener?
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(LayoutRes2.dialog_edit_profile_otp, container, false)
    view.findViewById<TextView>(ViewIds.otp_content).text = arguments?.getString(NavigationUtil.KEY_DATA)
    view.findViewById<TextView>(ViewIds.login_otp_phone_number).text = arguments?.getString(KEY_PHONE)
    val otpText = view.findViewById<EditText>(ViewIds.otp_editText)
    submitButton = view.findViewById(ViewIds.otp_generated_button)
    submitButton?.setOnClickListener {
      val otp = otpText.text.toString()
      // An empty field does nothing: the button stays visible and the listener is not called.
      if (otp.isNotEmpty()) {
        it.visibility = View.GONE
        // onResendRequested receives the typed code. The button is hidden before the call, so it
        // cannot be tapped again with the same code while the host checks it.
        listener?.onResendRequested(otp)
      }
    }
    return view
  }

  /**
   * Does nothing if called before onCreateView, because the field is still null then.
   */
  fun showSubmitButton() {
    submitButton?.visibility = View.VISIBLE
  }

  companion object {
    const val KEY_PHONE = "phone"

    fun newInstance(phoneNumber: String, confirmationText: String): EditProfileOTPDialogFragment {
      val args = Bundle()
      args.putString(KEY_PHONE, phoneNumber)
      args.putString(NavigationUtil.KEY_DATA, confirmationText)
      val dialog = EditProfileOTPDialogFragment()
      dialog.arguments = args
      return dialog
    }
  }
}
