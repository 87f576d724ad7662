package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Carries the state of a location update between components as a Parcelable: permission,
 * coordinates, address, city, locality, place id, radius, a request code, and flags for coming
 * from settings, allowing skip and being confirmed. The only constructor reads from a parcel, in
 * the same order writeToParcel writes.
 */
public class UpdateLocationActivityModel implements Parcelable {
    public boolean permissionGranted;
    public LatLng latLng;
    public String address;
    public int requestCode;
    public String city;
    public String locality;
    /**
     * These initializers are always overwritten, because the Parcel constructor reads every field.
     */
    public float radius = 0;
    public boolean fromSettings = false;
    public boolean skipAllowed = false;
    public String placeId;
    public boolean confirmed = false;

    public UpdateLocationActivityModel(Parcel in) {
        permissionGranted = in.readByte() != 0;
        // LatLng is itself Parcelable and is read with its own class loader; a null latLng comes
        // back as null.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        address = in.readString();
        requestCode = in.readInt();
        city = in.readString();
        locality = in.readString();
        radius = in.readFloat();
        fromSettings = in.readByte() != 0;
        skipAllowed = in.readByte() != 0;
        placeId = in.readString();
        confirmed = in.readByte() != 0;
    }

    public static final Creator<UpdateLocationActivityModel> CREATOR = new Creator<UpdateLocationActivityModel>() {
        @Override
        public UpdateLocationActivityModel createFromParcel(Parcel in) {
            return new UpdateLocationActivityModel(in);
        }

        @Override
        public UpdateLocationActivityModel[] newArray(int size) {
            return new UpdateLocationActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (permissionGranted ? 1 : 0));
        dest.writeParcelable(latLng, flags);
        dest.writeString(address);
        dest.writeInt(requestCode);
        dest.writeString(city);
        dest.writeString(locality);
        dest.writeFloat(radius);
        dest.writeByte((byte) (fromSettings ? 1 : 0));
        dest.writeByte((byte) (skipAllowed ? 1 : 0));
        dest.writeString(placeId);
        dest.writeByte((byte) (confirmed ? 1 : 0));
    }
}
