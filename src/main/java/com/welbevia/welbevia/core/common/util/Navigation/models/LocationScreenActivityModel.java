/*
 * Carries the settings for a location screen as a Parcelable: flags, switches for auto-detect,
 * skip button, confirmation, editing, map and fetching, an address, a location name and model, a
 * latitude and an accuracy. The two constructors fill different subsets. The nine-argument one
 * sets the display options and leaves confirmRequired false, latitude 0 and location null. The
 * model-based one sets a fixed confirm-and-auto-detect combination with flags 0xff and leaves
 * address, showMap, accuracy and fetchNeeded at their defaults. Reading and writing the parcel use
 * one fixed field order.
 */
package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.ucshared.models.LocationModel;

public class LocationScreenActivityModel implements Parcelable {
    public int flags;
    public boolean autoDetect;
    public String address;
    public boolean showSkipButton;
    public boolean confirmRequired;
    public double latitude;
    public String locationName;
    public LocationModel location;
    public boolean canEdit;
    public boolean showMap;
    public boolean fetchNeeded;
    public float accuracy;

    /**
     * The argument order differs from the parcel order: showSkipButton comes before address here.
     */
    public LocationScreenActivityModel(int flags, boolean autoDetect, boolean showSkipButton, String address, boolean canEdit, boolean showMap, float accuracy, String locationName, boolean fetchNeeded) {
        this.setFlags(flags);
        this.setAutoDetect(autoDetect);
        this.setAddress(address);
        this.setShowSkipButton(showSkipButton);
        this.setCanEdit(canEdit);
        this.setShowMap(showMap);
        this.setAccuracy(accuracy);
        this.setLocationName(locationName);
        this.setFetchNeeded(fetchNeeded);
    }

    public String getLocationName() {
        return locationName;
    }

    public int getFlags() {
        return flags;
    }

    public LocationModel getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Reads in the order writeToParcel writes: flags, autoDetect, address, showSkipButton,
     * confirmRequired, latitude, locationName, location, canEdit, showMap, accuracy, fetchNeeded.
     * A new field must be added at the same position in both methods.
     */
    public LocationScreenActivityModel(Parcel in) {
        flags = in.readInt();
        autoDetect = in.readByte() != 0;
        address = in.readString();
        showSkipButton = in.readByte() != 0;
        confirmRequired = in.readByte() != 0;
        latitude = in.readDouble();
        locationName = in.readString();
        location = in.readParcelable(LocationModel.class.getClassLoader());
        canEdit = in.readByte() != 0;
        showMap = in.readByte() != 0;
        accuracy = in.readFloat();
        fetchNeeded = in.readByte() != 0;
    }

    public static final Creator<LocationScreenActivityModel> CREATOR = new Creator<LocationScreenActivityModel>() {
        @Override
        public LocationScreenActivityModel createFromParcel(Parcel in) {
            return new LocationScreenActivityModel(in);
        }

        @Override
        public LocationScreenActivityModel[] newArray(int size) {
            return new LocationScreenActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isShowSkipButton() {
        return showSkipButton;
    }

    public boolean isConfirmRequired() {
        return confirmRequired;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public boolean isShowMap() {
        return showMap;
    }

    public boolean isAutoDetect() {
        return autoDetect;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setFetchNeeded(boolean fetchNeeded) {
        this.fetchNeeded = fetchNeeded;
    }

    public void setShowSkipButton(boolean showSkipButton) {
        this.showSkipButton = showSkipButton;
    }

    /**
     * Declared final so subclasses cannot change what the constructors do when they call it.
     */
    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public void setConfirmRequired(boolean confirmRequired) {
        this.confirmRequired = confirmRequired;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setShowMap(boolean showMap) {
        this.showMap = showMap;
    }

    public void setAutoDetect(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets confirmRequired and autoDetect to true, canEdit and showSkipButton to false, and flags
     * to 0xff. The caller supplies only the location model, the latitude and the name.
     */
    public LocationScreenActivityModel(LocationModel model, double latitude, String locationName) {
        this.setConfirmRequired(true);
        this.setCanEdit(false);
        this.setLatitude(latitude);
        this.setAutoDetect(true);
        this.setShowSkipButton(false);
        this.setFlags(0xff);
        this.setLocationName(locationName);
        this.setLocation(model);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parameter named flags shadows the field, so this.flags writes the field, while the
        // bare flags below is the parcelling flag passed to the nested write.
        dest.writeInt(this.flags);
        dest.writeByte((byte) (autoDetect ? 1 : 0));
        dest.writeString(address);
        dest.writeByte((byte) (showSkipButton ? 1 : 0));
        dest.writeByte((byte) (confirmRequired ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeString(locationName);
        // location is null after the nine-argument constructor; readParcelable then returns null
        // on the other side.
        dest.writeParcelable(location, flags);
        dest.writeByte((byte) (canEdit ? 1 : 0));
        dest.writeByte((byte) (showMap ? 1 : 0));
        dest.writeFloat(accuracy);
        dest.writeByte((byte) (fetchNeeded ? 1 : 0));
    }
}
