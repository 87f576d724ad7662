/*
 * Gson model for the top of a geocoding reply, holding a status string and the result list, which
 * starts empty rather than null.
 */
package com.welbevia.welbevia.compass.geocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GeocodeLocationApiResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("results")
    @Expose
    private List<GeocodeLocationApiResult> results = new ArrayList<>();

    public List<GeocodeLocationApiResult> getResults() {
        return results;
    }

}
