/*
 * Shows a dialog with a heading, sub-heading and image taken from an InformationData. The
 * InformationData is handed to newInstance, which stores it in the arguments bundle under
 * "key_data". onViewCreated reads it back and fills the three views. onResume runs on every
 * resume: it sizes the dialog window to the screen, sets its background and lets a tap outside
 * close it.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.view_detail

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.welbevia.welbevia.service_selection.DrawableResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.models.package_item_details.PackageItemDetailsBodyBaseModel.RatingsModel.Reviews.InformationData
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.widgetstore.CachedImageView
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class HygieneRatingDialogFragment : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ServiceSelectionLayouts.layout_hygiene_rating_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        val dispMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dispMetrics)
        val width: Int = dispMetrics.widthPixels
        var lp: ViewGroup.LayoutParams

        // Caps the dialog width at 360dp; on narrower screens it takes the full display width less
        // 16dp. For example, if dpToPx(360) gives 1080 px, a 1440 px screen gets a 1080 px dialog.
        // A screen 900 px wide, with dpToPx(16) at 48, gets 852 px.
        if (width > CodeUtil.dpToPx(360)) {
            lp = dialog!!.window!!.attributes
            lp.width = CodeUtil.dpToPx(360)
            dialog!!.window!!.attributes = lp
        } else {
            lp = dialog!!.window!!.attributes
            lp.width = dispMetrics.widthPixels - CodeUtil.dpToPx(16)
            dialog!!.window!!.attributes = lp
        }
        dialog?.window?.setBackgroundDrawableResource(DrawableResources.background_white_4)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when no arguments carry "key_data", and then null is passed on to the text
        // views and to setImage.
        val data: InformationData? = arguments?.getParcelable("key_data")

        view.findViewById<UCTextView>(ViewIds.heading).text = data?.heading
        view.findViewById<UCTextView>(ViewIds.sub_heading).text = data?.subHeading
        CodeUtil.setImage(view.findViewById<CachedImageView>(ViewIds.image), data?.image)
    }

    companion object {
        /**
         * Build the dialog through this method so the data rides in the arguments bundle, which
         * Android restores when it re-creates the fragment. The key must match the one read in
         * onViewCreated.
         */
        fun newInstance(informationData: InformationData): HygieneRatingDialogFragment {
            val fragment = HygieneRatingDialogFragment()
            val bundle = Bundle()
            bundle.putParcelable("key_data", informationData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
