/*
 * Renders one previously searched location as a clickable list row and defines the Model that
 * stores it. The Model doubles as a Gson record of the place, coordinates, postal and state data
 * and formatted address. Its mainText, heading and itemType carry display-only state. bind picks
 * the text to show and uses itemType, a LocationSearchItemHelper constant, to decide whether the
 * divider appears.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter.holders.location;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.core.ViewIds;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationPreviousAddressAdapter;
import com.welbevia.welbevia.core.nb_flow.listing.adapter.LocationSearchItemHelper;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;
import com.welbevia.welbevia.ucshared.models.Marker2;
import com.welbevia.welbevia.widgetstore.AbsRecyclerListAdapter;
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView;

public class PreviousSearchedAddress extends AbsRecyclerListAdapter.ItemViewHolder<PreviousSearchedAddress.Model> implements View.OnClickListener {

    /**
     * Context of the parent view group, captured in create.
     */
    public Context context;

    public UCTextView mainText;
    public UCTextView headingText;
    public LinearLayout textContainer;
    public View divider;

    public PreviousSearchedAddress(Context context, View view, LocationPreviousAddressAdapter adapter) {
        super(view, adapter);
        mainText = view.findViewById(ViewIds.tv_location_text);
        headingText = view.findViewById(ViewIds.tv_location_heading);
        textContainer = view.findViewById(ViewIds.ll_location_text_container);
        divider = view.findViewById(ViewIds.divider);
        view.setOnClickListener(this);
        this.context = context;
    }

    public static AbsRecyclerListAdapter.ItemViewHolder create(ViewGroup parent, LocationPreviousAddressAdapter adapter) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.location_list_first_item, parent, false);
        return new PreviousSearchedAddress(parent.getContext(), view, adapter);
    }

    @Override
    public void bind(Model item) {
        // A null or empty heading hides the heading view; TextUtils.isEmpty treats both cases the
        // same.
        if (TextUtils.isEmpty(Model.headingOf(item)))
            headingText.setVisibility(View.GONE);
        mainText.setText(Model.mainTextOf(item));

        // When mainText is null or empty the locality is shown instead, so a Model with only a
        // locality still shows a line of text.
        if (TextUtils.isEmpty(Model.mainTextOf(item))) {
            mainText.setText(Model.localityOf(item));
        }

        headingText.setText(Model.headingOf(item));

        // FIRST and MIDDLE rows show the divider, while LAST and SINGLE rows hide it with GONE so
        // no space is kept; an itemType never set stays 0, which is FIRST.
        if (item.getItemType() == LocationSearchItemHelper.ITEM_TYPE_FIRST ||
                item.getItemType() == LocationSearchItemHelper.ITEM_TYPE_MIDDLE)
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        ((LocationPreviousAddressAdapter) getAdapter()).onItemClick(this);
    }

    public static class Model implements Marker2 {
        /**
         * Returned by the adapter for any item that is not a CategoryHeader.Model, UcAddress or
         * FetchLocation.Model, so all such items are bound with this holder.
         */
        public static final int TYPE = 1;
        public String mainText;

        public String heading;
        @Expose
        @SerializedName("city_name")
        private String cityName;
        @Expose
        @SerializedName("locality")
        private String locality;
        @Expose
        @SerializedName("lat")
        private Double lat;
        /**
         * Named with a leading underscore because long is a Java keyword; it maps to the JSON key
         * long.
         */
        @Expose
        @SerializedName("long")
        private Double _long;
        @Expose
        @SerializedName("placeId")
        private String placeId;
        @Expose
        @SerializedName("postal_code")
        private String postalCode;
        @Expose
        @SerializedName("is_auto_detected")
        private boolean isAutoLocationDetected;
        @Expose
        @SerializedName("accuracy")
        private float locationAccuracy;
        @Expose
        @SerializedName("state_name")
        private String stateName;
        @Expose
        @SerializedName("state_code")
        private String stateCode;
        @Expose
        @SerializedName("formatted_address")
        private String formattedAddress;
        @Expose
        @SerializedName("house_address")
        private String houseAddress;
        @Expose
        @SerializedName("display_address")
        private DisplayAddress displayAddress;

        /**
         * Position class from LocationSearchItemHelper, expected to be set through setItemType
         * before bind reads it to choose divider visibility.
         */
        public int itemType;

        /**
         * Takes every field except itemType, which starts at 0 until setItemType is called.
         */
        public Model(String cityName, String locality, Double lat, Double _long, String placeId, String postalCode, float locationAccuracy, boolean isAutoLocationDetected, String stateName, String stateCode, String formattedAddress, String mainText, String heading, String houseAddress, DisplayAddress displayAddress) {
            this.cityName = cityName;
            this.locality = locality;
            this.lat = lat;
            this._long = _long;
            this.placeId = placeId;
            this.postalCode = postalCode;
            this.isAutoLocationDetected = isAutoLocationDetected;
            this.locationAccuracy = locationAccuracy;
            this.stateName = stateName;
            this.stateCode = stateCode;
            this.formattedAddress = formattedAddress;
            this.mainText = mainText;
            this.heading = heading;
            this.houseAddress = houseAddress;
            this.displayAddress = displayAddress;
        }

        public static String localityOf(Model model) {
            return model.locality;
        }

        public static String headingOf(Model model) {
            return model.heading;
        }

        public static String mainTextOf(Model model) {
            return model.mainText;
        }

        public String getCityName() {
            return cityName;
        }

        public DisplayAddress getDisplayAddress() {
            return displayAddress;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Model model = (Model) o;

            // Two models are equal exactly when their placeIds match, with two null placeIds
            // counting as equal; every other field, including text and coordinates, is ignored, so
            // list or set lookups treat records of the same place as one.
            return placeId != null ? placeId.equals(model.placeId) : model.placeId == null;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public Double getLat() {
            return lat;
        }

        public String getLocality() {
            return locality;
        }

        @Override
        public int hashCode() {
            // Uses only placeId, matching equals; a null placeId hashes to 0.
            return placeId != null ? placeId.hashCode() : 0;
        }

        public float getLocationAccuracy() {
            return locationAccuracy;
        }

        public String getPlaceId() {
            return placeId;
        }

        public int getItemType() {
            return itemType;
        }

        public String getPostalCode() {
            // Returns an empty string rather than null when no postal code was set, so callers can
            // use the result without a null check.
            return TextUtils.isEmpty(postalCode) ? "" : postalCode;
        }


        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        /**
         * Returns the value stored in _long, which may be null as a boxed Double.
         */
        public Double getLong() {
            return _long;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
