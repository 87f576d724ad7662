/*
 * Gson model for one geocoding result that also turns its address components into display strings.
 * Gson fills the serialized fields, and parseAddressComponents then ranks each component through
 * AddressComponent.getTypePriority, collects distinct names with addUnique, joins them with
 * joinWithCommas and reads the state through getState. The public name fields are set only when
 * that parse returns true. getPostalCode and getState scan the component list again on each call.
 */
package com.welbevia.welbevia.compass.geocode;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.compass.place.StateData;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Defines an object containing the most descriptive form of the formatted address, an array of address
 * components and an array of types.
 */
public class GeocodeLocationApiResult {

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    @SerializedName("address_components")
    @Expose
    private List<AddressComponent> addressComponents = new ArrayList<>();

    @SerializedName("types")
    @Expose
    private List<String> types = new ArrayList<>();

    @SerializedName("place_id")
    @Expose
    private String placeId;

    @SerializedName("display_address")
    @Expose
    private DisplayAddress displayAddress;

    /**
     * stateName and stateShortName become empty strings, not null, when a parse succeeds without a
     * state component.
     */
    public String cityName, stateShortName, stateName, areaName;

    public String addressLine;

    /**
     * Keeps each list free of duplicates, which joinWithCommas depends on because it locates parts
     * with indexOf.
     */
    public final void addUnique(List<String> areaComponents, String longName) {
        if (areaComponents.contains(longName)) {
            return;
        }
        areaComponents.add(longName);
    }

    public DisplayAddress getDisplayAddress() {
        return displayAddress;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getCityName() {
        return cityName;
    }

    /**
     * Always returns null; no fallback text is provided.
     */
    public String getFallbackText() {
        return null;
    }

    /**
     * Takes the first component tagged postal_code, preferring its long name and falling back to
     * its short name; returns an empty string if no such component exists or both names are empty.
     */
    public String getPostalCode() {
        String postalCode = "";
        if (addressComponents != null && addressComponents.size() > 0) {
            for (AddressComponent addressComponent : addressComponents) {
                List<String> types = addressComponent.getTypes();
                if (types != null && types.size() > 0) {

                    if (types.contains("postal_code")) {
                        if (!TextUtils.isEmpty(addressComponent.getLongName())) {
                            postalCode = addressComponent.getLongName();
                        } else if (!TextUtils.isEmpty(addressComponent.getShortName())) {
                            postalCode = addressComponent.getShortName();
                        }

                        break;
                    }
                }
            }
        }
        return postalCode;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * A comma follows each part whose first position in the list is not the last, so distinct
     * parts [A, B, C] give "A, B, C" and an empty list gives an empty string.
     */
    public final String joinWithCommas(List<String> addressParts) {
        StringBuilder areaBuilder = new StringBuilder();
        for (String part: addressParts) {
            areaBuilder.append(part);
            int partIndex = addressParts.indexOf(part);
            if (partIndex >= 0 && partIndex < addressParts.size() - 1) {
                areaBuilder.append(", ");
            }
        }
        return areaBuilder.toString();
    }

    public String getStateShortName() {
        return stateShortName;
    }

    /**
     * Returns the long and short names of the first component tagged administrative_area_level_1,
     * or null when there is none.
     */
    public StateData getState() {
        StateData stateData = null;
        if (addressComponents != null && addressComponents.size() > 0) {
            for (AddressComponent addressComponent : addressComponents) {
                List<String> types = addressComponent.getTypes();
                if (types != null && types.size() > 0) {

                    if (types.contains("administrative_area_level_1")) {
                        stateData = new StateData(addressComponent.getLongName(), addressComponent.getShortName());
                        break;
                    }
                }
            }
        }
        return stateData;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Components are read in response order. For example street_number 12, route Main St, locality
     * Springfield, administrative_area_level_1 Illinois, country United States, postal_code 62701
     * rank 500, 575, 700, 900, 1000 and 2000, giving addressLine "12", areaName "Main St,
     * Springfield, Illinois, United States" and cityName "Main St, Springfield"; the postal code
     * stops the loop and the method returns true.
     */
    public boolean parseAddressComponents() {
        List<String> addLine = new LinkedList<>();
        List<String> areaComponents = new LinkedList<>();
        List<String> cityComponents = new LinkedList<>();

        boolean isAreaNameSet = false;

        for (AddressComponent component : addressComponents) {
            String longName = component.getLongName();
            int priority = component.getTypePriority(isAreaNameSet);
            // Only the 500 fallback lands here, since the lowest matched rank is 525.
            if (priority < 525) {
                //unmatched type before any area part: part of the address line
                addUnique(addLine, longName);
                continue;
            } else if (priority > 1000) {
                //unmatched type after the area parts
                break;
            }

            addUnique(areaComponents, longName);

            if (priority <= 700) {
                //locality or finer
                addUnique(cityComponents, longName);
            }

            // From here on, components with no matched tag rank 2000 and end the loop, so
            // address-line parts are only taken before the first area part.
            isAreaNameSet = true;
        }

        // Every city part is also an area part, so success needs at least one component ranked 525
        // to 700; on false no field is changed.
        if (!areaComponents.isEmpty() && !cityComponents.isEmpty()) {
            addressLine = joinWithCommas(addLine);
            areaName = joinWithCommas(areaComponents);
            // Drops parts from the front, the earliest in response order, until four remain.
            while(cityComponents.size()>4) {
                cityComponents.remove(0);
            }
            cityName = joinWithCommas(cityComponents);
            StateData stateData = getState();
            stateName = stateData != null? stateData.getLongName():"";
            stateShortName = stateData != null? stateData.getShortName():"";

            return true;
        }

        return false;
    }
}
