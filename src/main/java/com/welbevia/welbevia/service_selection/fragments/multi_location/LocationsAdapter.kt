/*
 * RecyclerView adapter that shows one row per location and sends taps back to a
 * LocationActionListener by each item's index. Binding fills in the title, the same-as checkbox or
 * the use-current-location link, the vertical indicator and the address text. Checking the same-as
 * box copies the location data of the row whose key equals the item's sameAsKey into the current
 * item. It then marks the item enabled and posts a full refresh 100 ms later; if no such row has
 * data, the box is unchecked again. Clearing, input taps and current-location requests are only
 * forwarded to the callback, which owns those changes.
 */
package com.welbevia.welbevia.service_selection.fragments.multi_location

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.ucshared.models.create_request.QuestionMultiLocationModel
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.uc_font.UCCheckBox
import com.welbevia.welbevia.widgetstore.uc_font.UCEditText
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class LocationsAdapter(
  val items: ArrayList<QuestionMultiLocationModel.Location>?,
  val callback: LocationActionListener,
  val suggestionText: String
) : RecyclerView.Adapter<LocationsAdapter.LocationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        // A null parent means the root's layout_* attributes from the XML are not applied to the
        // row.
        @SuppressLint("InflateParams") val itemView =
            LayoutInflater.from(parent.context).inflate(ServiceSelectionLayouts.multi_location_item, null)
        return LocationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this is only reached with a non-null list and
        // a valid position.
        holder.bind(items?.get(position)!!)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Returns a new data model for the first item whose key equals sameAsKey and whose
     * locationData is set. It takes that item's fields but uses itemKey as its own key. Returns
     * null if no item matches or the match has no data, and throws if items is null.
     */
    fun createLocationDataModel(itemKey: String, sameAsKey: String): QuestionMultiLocationModel.LocationDataModel? {
        for (i in items!!) {
            val data = i.locationData
            if (i.key == sameAsKey && data != null) {
                return QuestionMultiLocationModel.LocationDataModel(
                    itemKey, data.locality, data.placeId, data.latitude, data.longitude,
                    data.localityAddress, data.localityKey, data.postalCode, data.accuracy, data.stateName, data.stateCode
                )
            }
        }
        return null
    }

    /**
     * An inner class, so the holder can reach the adapter's callback and createLocationDataModel.
     */
    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

            /**
             * Set on every bind; the click and check handlers read its index and key, so a tap
             * before bind would throw on the !!.
             */
            var item: QuestionMultiLocationModel.Location? = null

            val titleView: UCTextView = itemView.findViewById(ViewIds.tv_title)

            val useCurrentLocationView: UCTextView = itemView.findViewById(ViewIds.tv_use_current_location)

            val locationInput: UCEditText = itemView.findViewById(ViewIds.et_location)

            val clearButton: IconTextView = itemView.findViewById(ViewIds.itv_clear_location_button)

            val sameAsCheckBox: UCCheckBox = itemView.findViewById(ViewIds.cb_same_as_pickup_location)

            val verticalIndicator: View = itemView.findViewById(ViewIds.v_vertical_indicator)

            init {

                useCurrentLocationView.paintFlags = useCurrentLocationView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                useCurrentLocationView.setOnClickListener(this)
                locationInput.setOnClickListener(this)
                // The row container and the input itself both route to onLocationInputClick, so a
                // tap anywhere in the field opens input.
                itemView.findViewById<View>(ViewIds.ll_location_input_container).setOnClickListener(this)
                clearButton.setOnClickListener(this)
            }

            fun notifyAdapterChanged(adapter: LocationsAdapter) {
                adapter.notifyDataSetChanged()
            }

            fun bind(item: QuestionMultiLocationModel.Location) {
                this.item = item

                titleView.text = this.item?.title

                if (item.similarLocation?.isEnabled == true) {
                    sameAsCheckBox.visibility = View.VISIBLE
                    sameAsCheckBox.text = item.similarLocation?.helpText
                    useCurrentLocationView.visibility = View.GONE
                    // The checked state mirrors isEnabled, which the presenter resets to false
                    // whenever the location is cleared or updated.
                    sameAsCheckBox.isChecked = item.isEnabled
                    sameAsCheckBox.setOnCheckedChangeListener(this)

                } else {
                    sameAsCheckBox.visibility = View.GONE
                    useCurrentLocationView.visibility = View.VISIBLE
                }

                // A selected item hides its indicator with INVISIBLE, which keeps its layout
                // space; the presenter selects only the last location, so the last row has no
                // visible indicator.
                if (item.isSelected)
                    verticalIndicator.visibility = View.INVISIBLE
                else
                    verticalIndicator.visibility = View.VISIBLE

                // A missing data model and a blank address are treated alike: the field is emptied
                // and the clear button hidden.
                if (item.locationData == null || (item.locationData != null && TextUtils.isEmpty(item.locationData?.localityAddress))) {
                    locationInput.setText(null)
                    clearButton.visibility = View.INVISIBLE
                } else {
                    locationInput.setText(item.locationData?.localityAddress)
                    clearButton.visibility = View.VISIBLE
                }

            }

            /**
             * Each tap forwards the item's index, not the adapter position, so the listener must
             * resolve it against the same list the presenter indexed.
             */
            override fun onClick(v: View) {
                when (v.id) {
                    ViewIds.tv_use_current_location -> {
                        callback.onUseCurrentLocation(item?.index!!)
                    }
                    ViewIds.itv_clear_location_button -> {
                        callback.clearLocationFor(item?.index!!)
                    }
                    ViewIds.et_location, ViewIds.ll_location_input_container ->
                        callback.onLocationInputClick(item?.index!!)
                }
            }

            /**
             * Only a check reacts here; unchecking the box changes nothing in the item.
             */
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (buttonView.id == ViewIds.cb_same_as_pickup_location && isChecked) {
                    val model = createLocationDataModel(item!!.key, item!!.similarLocation!!.sameAsKey)
                    if (model != null) {
                        item!!.locationData = model
                        item!!.isEnabled = true
                        // The refresh is posted 100 ms later on the current thread's looper
                        // instead of being called inside the checked-change callback.
                        val handler = Handler()
                        handler.postDelayed({ notifyAdapterChanged(this@LocationsAdapter) }, 100)
                    } else
                        sameAsCheckBox.isChecked = false
                }
            }
        }


    /**
     * Every index passed here is the Location.index value assigned when the presenter built the
     * list.
     */
    interface LocationActionListener {
        fun onUseCurrentLocation(index: Int)

        fun onLocationInputClick(index: Int)

        fun clearLocationFor(index: Int)
    }
}
