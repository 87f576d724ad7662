/*
 * Shows a dialog telling the user something about being outside a home city, with two buttons that
 * both dismiss it. Only the open-homescreen button also notifies the listener set through
 * setCallListener. The view binding exists only between onCreateView and onDestroyView.
 */
package com.welbevia.welbevia.service_selection.fragments.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.databinding.FragmentOutsideHomeCityBinding

class OutSideHomeCityDialog : DialogFragment(), View.OnClickListener {

  interface OutsideHomeCityListener {

    fun onOpenHomescreenClicked()
  }

  private var binding: FragmentOutsideHomeCityBinding? = null

  /**
   * Non-null accessor for the binding; it throws if read before onCreateView or after
   * onDestroyView.
   */
  private val fragmentOutsideHomeCityBinding: FragmentOutsideHomeCityBinding
    get() = binding!!

  /**
   * Must be set through setCallListener before the open-homescreen button is tapped, or reading it
   * throws.
   */
  private lateinit var outsideHomeCityDialogClickListner: OutsideHomeCityListener

  companion object {

    const val TAG = "OutsideHomeCityDialog"

    fun newInstance(): OutSideHomeCityDialog {
      return OutSideHomeCityDialog()
    }

    fun tag(): String {
      return TAG
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentOutsideHomeCityBinding.inflate(inflater, container, false)
    return fragmentOutsideHomeCityBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    fragmentOutsideHomeCityBinding.fragmentOutsideHomeCityOpenHomescreen.setOnClickListener(this)
    fragmentOutsideHomeCityBinding.fragmentOutsideHomeCityExistingLocation.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // Only the open-homescreen button reaches the listener; the existing-location button just
    // falls through to dismiss.
    if (v!!.id == ViewIds.fragment_outside_home_city_open_homescreen) {
      outsideHomeCityDialogClickListner.onOpenHomescreenClicked()
    }
    // Runs for either button, so every click closes the dialog.
    dismiss()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the binding so the dialog does not keep its old view after that view is destroyed.
    binding = null
  }

  fun setCallListener(callListener: OutsideHomeCityListener) {
    outsideHomeCityDialogClickListner = callListener
  }
}
