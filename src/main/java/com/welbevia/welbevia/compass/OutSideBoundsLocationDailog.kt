/*
 * Shows one of two location prompts chosen by the "dialog_type" argument: one offers to switch to
 * a detected city, the other says the area is not served and lists served cities taken from
 * preferences. getInstance packs the city data and the type into the arguments bundle, and
 * onViewCreated reads them back, fills in the texts through updateViews and wires both buttons to
 * onClick, which only dismisses. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.welbevia.welbevia.compass

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welbevia.welbevia.location.LocationStringIds
import com.welbevia.welbevia.location.databinding.LocationSelectionDialogBinding
import com.welbevia.welbevia.ucshared.extras.CitiesData
import com.welbevia.welbevia.ucshared.utils.PrefsUtil

class OutSideBoundsLocationDailog : DialogFragment(), View.OnClickListener {

    /**
     * Null before onCreateView and after onDestroyView, so getBinding and updateViews throw if
     * called outside that span.
     */
    private var binding: LocationSelectionDialogBinding? = null
    var citiesData: CitiesData? = null
    var dialogType: String? = null

    /**
     * Preferences key whose stored string is inserted into the "currently we serve in" text.
     */
    val citiesNameListKey = "cities_name_list"
    val updateLocationPopupKey = "update_location_popup"

    fun getBinding() = binding!!

    fun updateViews() {
        // This branch dereferences citiesData, so callers must pass a non-null city for the update
        // type. Any type other than the two constants leaves the layout's default texts.
        if (dialogType == OutSideBoundsLocationDailog.ARG_UPDATE_LOCATION_DIALOG) {
            binding!!.locationSelectionDialogHeaderText.text =
                activity!!.resources.getString(LocationStringIds.update_your_location)
            binding!!.locationSelectionDialogDescText.text =
                activity!!.resources.getString(LocationStringIds.it_seems_like_you_are_in, citiesData!!.name)
            binding!!.locationSelectionDialogButton1.text =
                activity!!.resources.getString(LocationStringIds.yes_change_location)
            binding!!.locationSelectionDialogButton2.text =
                activity!!.resources.getString(LocationStringIds.keep_existing_location)
            binding!!.locationSelectionDialogIcon.visibility = View.VISIBLE
        } else if (dialogType == OutSideBoundsLocationDailog.ARG_SORRY_LOCATION_DIALOG) {
            binding!!.locationSelectionDialogHeaderText.text =
                activity!!.resources.getString(LocationStringIds.sorry_we_do_not_serve_in_your_area)
            binding!!.locationSelectionDialogDescText.text =
                activity!!.resources.getString(LocationStringIds.currently_we_serve_in, PrefsUtil.getString(citiesNameListKey))
            binding!!.locationSelectionDialogButton1.text =
                activity!!.resources.getString(LocationStringIds.yes_change_location)
            binding!!.locationSelectionDialogButton2.visibility = View.GONE
            binding!!.locationSelectionDialogUnservedIcon.visibility = View.VISIBLE
            binding!!.locationSelectionDialogIcon.visibility = View.GONE
        }
    }

    /**
     * With no arguments both fields keep their current values, and a missing key reads back as
     * null.
     */
    fun readArguments() {
        if (arguments != null) {
            citiesData = arguments!!.getParcelable("cities_data")
            dialogType = arguments!!.getString("dialog_type")
        }
    }

    // The listener is not kept by the dialog
    fun setListener(listner: OutSideBoundsLocationDialogItemClickListener) {
    }

    override fun onClick(v: View) {
        // No listener is kept, so both buttons only close the dialog
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LocationSelectionDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Arguments must be read before updateViews, because the texts depend on dialogType and
     * citiesData.
     */
    override fun onViewCreated(view: View?, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        readArguments()
        updateViews()
        binding!!.locationSelectionDialogButton1.setOnClickListener(this)
        binding!!.locationSelectionDialogButton2.setOnClickListener(this)
    }

    interface OutSideBoundsLocationDialogItemClickListener

    companion object {
        val TAG = "outside_bounds_location"
        val ARG_UPDATE_LOCATION_DIALOG = "update_location_dialog"
        val ARG_SORRY_LOCATION_DIALOG = "sorry_location_dialog"

        /**
         * A null cityData is left out of the bundle, which suits only the sorry type, since the
         * update type needs the city.
         */
        fun getInstance(
            cityData: CitiesData?,
            onOutSideBoundsLocationDialogItemClickListner: OutSideBoundsLocationDialogItemClickListener,
            dialogType: String
        ): OutSideBoundsLocationDailog {
            val locationFragment = OutSideBoundsLocationDailog()
            val bundle = Bundle()
            if (cityData != null) {
                bundle.putParcelable("cities_data", cityData)
            }
            bundle.putString("dialog_type", dialogType)
            locationFragment.setListener(onOutSideBoundsLocationDialogItemClickListner)
            locationFragment.arguments = bundle
            return locationFragment
        }
    }
}
