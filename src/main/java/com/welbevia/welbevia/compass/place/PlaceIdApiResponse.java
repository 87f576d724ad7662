/*
 * Gson model for a place-details reply, holding its status, attributions and PlaceDetail result.
 */
package com.welbevia.welbevia.compass.place;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlaceIdApiResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("html_attributions")
    @Expose
    public List<Object> htmlAttributions = new ArrayList<>();

    @SerializedName("result")
    @Expose
    public PlaceDetail result;


    /**
     * Uses a new Gson on each call; malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static PlaceIdApiResponse fromJson(final String json) {
        return new Gson().fromJson(json, PlaceIdApiResponse.class);
    }
}
