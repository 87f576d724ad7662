/*
 * Bundles a coordinate pair with address parts, accuracy, pinned and serviceable flags, and two
 * nested address objects into one immutable, parcelable value. The main constructor applies two
 * defaults: a null subCity is built from city, and a null or empty subtitle becomes an empty
 * string. writeToParcel writes every field, including the already-defaulted ones. The Parcel
 * constructor reads them back in the same order without reapplying the defaults. DisplayAddress
 * and UcAddress travel as nested parcelables, each read with its own class loader.
 */
package com.welbevia.welbevia.ucshared.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.welbevia.welbevia.ucshared.models.UcAddress;

public final class LocationScreenResult implements Parcelable {

    /**
     * Every field is public and final, so an instance never changes after construction and callers
     * read the fields directly.
     */
    public final double latitude;
    public final double longitude;
    public final String placeName;
    public final String subCity;
    public final String city;
    public final String locality;
    public final String subtitle;
    public final boolean isPinned;
    public final boolean isServiceable;

    public final String landmark;
    public final String pincode;
    public final float accuracy;

    public final String houseNumber;
    public final String buildingName;
    public final String streetName;

    public final String formattedAddress;
    public final String countryCode;

    public final DisplayAddress displayAddress;
    public final UcAddress ucAddress;

    /**
     * The parameter order differs from the field and parcel order: streetName comes before
     * buildingName here, so callers must pass the two in this order.
     */
    public LocationScreenResult(double latitude, double longitude, String placeName, String subCity, String city,
                                String locality, String subtitle, boolean isPinned, boolean isServiceable,
                                String landmark, String pincode, float accuracy,
                                String houseNumber, String streetName, String buildingName,
                                String formattedAddress, String countryCode,
                                DisplayAddress displayAddress, UcAddress ucAddress) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeName = placeName;
        this.isServiceable = isServiceable;
        // A null subCity is replaced by a key built from city; for example, city "Pune" gives
        // "sub_city_Pune_v2". A null city gives "sub_city_null_v2" through string concatenation.
        // An empty subCity is kept as is.
        this.subCity = subCity == null ? "sub_city_" + city + "_v2" : subCity;
        this.city = city;
        this.locality = locality;
        // TextUtils.isEmpty treats null and "" alike, so subtitle is never null after this
        // constructor.
        this.subtitle = TextUtils.isEmpty(subtitle) ? "" : subtitle;
        this.isPinned = isPinned;
        this.pincode = pincode;
        this.landmark = landmark;
        this.accuracy = accuracy;
        this.houseNumber = houseNumber;
        this.streetName = streetName;
        this.buildingName = buildingName;
        this.formattedAddress = formattedAddress;
        this.countryCode = countryCode;
        this.displayAddress = displayAddress;
        this.ucAddress = ucAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the wire format: each write must match the read at the same position in
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.placeName);
        dest.writeString(this.subCity);
        dest.writeString(this.city);
        dest.writeString(this.locality);
        dest.writeString(this.subtitle);
        // Booleans are stored as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (this.isPinned ? 1 : 0));
        dest.writeByte((byte) (this.isServiceable ? 1 : 0));
        dest.writeString(this.landmark);
        dest.writeString(this.pincode);
        dest.writeFloat(this.accuracy);
        dest.writeString(this.houseNumber);
        // buildingName is written before streetName, unlike the constructor's parameters; the
        // reader follows this parcel order.
        dest.writeString(this.buildingName);
        dest.writeString(this.streetName);
        dest.writeString(this.formattedAddress);
        dest.writeString(this.countryCode);
        dest.writeParcelable(this.displayAddress, flags);
        dest.writeParcelable(this.ucAddress, flags);
    }

    /**
     * Assigns fields straight from the parcel and skips the subCity and subtitle defaults; the
     * written values already went through a constructor when the source instance was created.
     */
    public LocationScreenResult(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.placeName = in.readString();
        this.subCity = in.readString();
        this.city = in.readString();
        this.locality = in.readString();
        this.subtitle = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written above.
        this.isPinned = in.readByte() != 0;
        this.isServiceable = in.readByte() != 0;
        this.landmark = in.readString();
        this.pincode = in.readString();
        this.accuracy = in.readFloat();
        this.houseNumber = in.readString();
        this.buildingName = in.readString();
        this.streetName = in.readString();
        this.formattedAddress = in.readString();
        this.countryCode = in.readString();
        // Each nested type's class loader is passed so readParcelable can find that type's
        // CREATOR.
        this.displayAddress = in.readParcelable(DisplayAddress.class.getClassLoader());
        this.ucAddress = in.readParcelable(UcAddress.class.getClassLoader());
    }

    public static final Creator<LocationScreenResult> CREATOR = new Creator<LocationScreenResult>() {
        @Override
        public LocationScreenResult createFromParcel(Parcel source) {
            return new LocationScreenResult(source);
        }

        @Override
        public LocationScreenResult[] newArray(int size) {
            return new LocationScreenResult[size];
        }
    };
}
