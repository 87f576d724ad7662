/*
 * Place-details model that Gson fills from JSON and that can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move the same fields in the same
 * order, and CREATOR rebuilds instances through that constructor. getPostalCode and getState scan
 * the address components the way the geocode result does, reading this package's AddressComponent
 * through its public fields.
 */
package com.welbevia.welbevia.compass.place;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.location.DisplayAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Class with the Place Name and Location Details
 */
public class PlaceDetail implements Parcelable {

    /**
     * Starts empty for Gson, but the Parcel constructor replaces it with whatever list the parcel
     * holds.
     */
    @SerializedName("address_components")
    @Expose
    public List<AddressComponent> addressComponents = new ArrayList<>();

    @SerializedName("types")
    @Expose
    public List<String> types = new ArrayList<>();


    @SerializedName("adr_address")
    @Expose
    public String adrAddress;
    @SerializedName("formatted_address")
    @Expose
    public String formattedAddress;
    @SerializedName("geometry")
    @Expose
    public Geometry geometry;
    @SerializedName("icon")
    @Expose
    public String icon;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("place_id")
    @Expose
    public String placeId;
    @SerializedName("reference")
    @Expose
    public String reference;
    @SerializedName("scope")
    @Expose
    public String scope;
    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("vicinity")
    @Expose
    public String vicinity;
    @SerializedName("display_address")
    @Expose
    public DisplayAddress displayAddress;


    /**
     * Reads fields in exactly the order writeToParcel writes them, with types read after scope to
     * match its write; any change to one method must be mirrored in the other or later fields read
     * the wrong data.
     */
    public PlaceDetail(Parcel in) {
        this.addressComponents = in.createTypedArrayList(AddressComponent.CREATOR);
        this.adrAddress = in.readString();
        this.formattedAddress = in.readString();
        // The class loader lets readParcelable instantiate the nested Geometry; DisplayAddress is
        // read the same way at the end.
        this.geometry = in.readParcelable(Geometry.class.getClassLoader());
        this.icon = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.placeId = in.readString();
        this.reference = in.readString();
        this.scope = in.readString();
        this.types = in.createStringArrayList();
        this.url = in.readString();
        this.vicinity = in.readString();
        this.displayAddress = in.readParcelable(DisplayAddress.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract shared with the Parcel constructor; a null string, list
        // or parcelable is written as a null marker and read back as null.
        dest.writeTypedList(this.addressComponents);
        dest.writeString(this.adrAddress);
        dest.writeString(this.formattedAddress);
        dest.writeParcelable(this.geometry, flags);
        dest.writeString(this.icon);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.placeId);
        dest.writeString(this.reference);
        dest.writeString(this.scope);
        dest.writeStringList(this.types);
        dest.writeString(this.url);
        dest.writeString(this.vicinity);
        dest.writeParcelable(this.displayAddress, flags);
    }

    /**
     * Used by Android to rebuild PlaceDetail objects and arrays from a parcel.
     */
    public static final Creator<PlaceDetail> CREATOR = new Creator<PlaceDetail>() {
        @Override
        public PlaceDetail createFromParcel(Parcel source) {
            return new PlaceDetail(source);
        }

        @Override
        public PlaceDetail[] newArray(int size) {
            return new PlaceDetail[size];
        }
    };

    /**
     * Returns the long name of the first postal_code component, else its short name, else an empty
     * string; later postal_code components are never read.
     */
    public String getPostalCode() {
        String postalCode = "";
        if (addressComponents != null && addressComponents.size() > 0) {
            for (AddressComponent addressComponent : addressComponents) {
                List<String> types = addressComponent.types;

                if (types != null && types.size() > 0) {
                    if (types.contains("postal_code")) {
                        if (!TextUtils.isEmpty(addressComponent.longName)) {
                            postalCode = addressComponent.longName;
                        } else if (!TextUtils.isEmpty(addressComponent.shortName)) {
                            postalCode = addressComponent.shortName;
                        }
                        break;
                    }
                }
            }
        }
        return postalCode;
    }

    /**
     * Builds a StateData from the first administrative_area_level_1 component, or returns null
     * when none exists or the list is empty or null.
     */
    public StateData getState() {
        StateData stateData = null;
        if (addressComponents != null && addressComponents.size() > 0) {
            for (AddressComponent addressComponent : addressComponents) {
                List<String> types = addressComponent.types;
                if (types != null && types.size() > 0) {
                    if (types.contains("administrative_area_level_1")) {
                        stateData = new StateData(addressComponent.longName, addressComponent.shortName);
                        break;
                    }
                }
            }
        }
        return stateData;
    }
}
