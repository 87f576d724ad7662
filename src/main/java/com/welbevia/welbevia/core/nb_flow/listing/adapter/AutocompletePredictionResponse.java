/*
 * Models one place prediction deserialized by Gson, holding its description, place id, structured
 * main and secondary text, and a list of place type strings.
 */
package com.welbevia.welbevia.core.nb_flow.listing.adapter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AutocompletePredictionResponse {

    /**
     * Place type names that entries of placeTypes can be compared against.
     */
    public static String COUNTRY_TYPE = "country";
    public static String LOCALITY_TYPE = "locality";
    public static String ADMIN_AREA_1_TYPE = "administrative_area_level_1";
    public static String ADMIN_AREA_2_TYPE = "administrative_area_level_2";
    public static String ADMIN_AREA_3_TYPE = "administrative_area_level_3";

    @SerializedName("description")
    public String description;

    @SerializedName("place_id")
    public String placeId;

    @SerializedName("structured_formatting")
    public FormattedAddressData structuredFormatedData;

    /**
     * Gson leaves this null when the JSON has no types array.
     */
    @SerializedName("types")
    public ArrayList<String> placeTypes;

    public String getPlaceId() {
        return placeId;
    }

    public ArrayList<String> getPlaceTypes() {
        return placeTypes;
    }
}
