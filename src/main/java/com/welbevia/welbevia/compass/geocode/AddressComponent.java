/*
 * Holds one geocoding address component as read by Gson (long name, short name, type tags) and
 * ranks it by its tags for GeocodeLocationApiResult's parsing.
 */
package com.welbevia.welbevia.compass.geocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines an object with the short and full names of the
 * address component and the list of types.
 */
public class AddressComponent {
    @SerializedName("long_name")
    @Expose
    private String longName;
    @SerializedName("short_name")
    @Expose
    private String shortName;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The first tag in list order that matches a case sets the rank, smaller meaning a finer
     * place; route ranks 575, between neighborhood and sublocality. With no matching tag it
     * returns 500 until an area part has been taken and 2000 after, which the caller treats as
     * address line or as the end of the area.
     */
    public int getTypePriority(boolean isAreaNameSet){
        for (String type : types){
            switch (type){
                case "route":
                    return 575;
                case "neighborhood":
                    return 525;
                case "sublocality":
                    return 600;
                case "locality":
                    return 700;
                case "administrative_area_level_2":
                    return 800;
                case "administrative_area_level_1":
                    return 900;
                case "country":
                    return 1000;
            }
        }
        return isAreaNameSet ? 2000 : 500;
    }

    @SerializedName("types")
    @Expose
    private List<String> types = new ArrayList<>();

    public List<String> getTypes(){
        return types;
    }

}
