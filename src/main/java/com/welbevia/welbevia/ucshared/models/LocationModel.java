/*
 * Holds one place as a Gson-mapped, Parcelable value: its ids, display names, address pieces,
 * coordinates, accuracy and detection flags. Gson fills the annotated fields from JSON keys. The
 * plain public fields and the setters let callers add derived text such as city, area and short
 * address. The Parcel constructor and writeToParcel copy all seventeen fields, and they must keep
 * the same field order to decode correctly.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationModel implements Parcelable {

  @Expose
  @SerializedName("place_id")
  @Nullable
  private String placeId;

  @Expose
  @SerializedName("description")
  @Nullable
  private String name;

  @Expose
  @SerializedName("location")
  @Nullable
  private String address;

  /**
   * Latitude and longitude are primitive doubles, so an instance made with the no-arg constructor
   * and never filled reports 0.0, 0.0 rather than null.
   */
  @Expose
  @SerializedName("lat")
  private double lat;

  /**
   * Mapped from the JSON key "long", which is a Java keyword and so cannot be used as the field
   * name itself.
   */
  @Expose
  @SerializedName("long")
  private double lng;

  @Expose
  @SerializedName("accuracy")
  private double locationAccuracy;

  @Expose
  @SerializedName("is_auto_detected")
  private boolean isAutoLocationDetected;

  @Expose
  @SerializedName("is_pin_corrected")
  private boolean isPinCorrected;

  @Nullable
  public String shortAddress;

  @Expose
  @SerializedName("location_key")
  @Nullable
  private String locationKey;

  @Expose
  @SerializedName("postal_code")
  @Nullable
  private String postalCode;

  @Nullable
  public String subLocality;

  @Nullable
  public String areaName;

  public String cityName;

  public String formattedAddress;

  public int sortIndex;

  public boolean isPrimary;

  public LocationModel() {
  }

  @Nullable
  public String getAddress() {
    return address;
  }

  public double getLat() {
    return lat;
  }

  public double getLng() {
    return lng;
  }

  public double getLocationAccuracy() {
    return locationAccuracy;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Nullable
  public String getLocationKey() {
    return locationKey;
  }

  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getPlaceId() {
    return placeId;
  }

  /**
   * Turns a null or empty postal code into "", so unlike the other nullable getters this one
   * returns a non-null string.
   */
  public String getPostalCode() {
    return TextUtils.isEmpty(postalCode) ? "" : postalCode;
  }

  public String getFormattedAddress() {
    return formattedAddress;
  }

  public boolean isAutoLocationDetected() {
    return isAutoLocationDetected;
  }

  public void setAddress(@Nullable String address) {
    this.address = address;
  }

  public void setAutoLocationDetected(boolean isAutoLocationDetected) {
    this.isAutoLocationDetected = isAutoLocationDetected;
  }

  public void setShortAddress(@Nullable String shortAddress) {
    this.shortAddress = shortAddress;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLng(double lng) {
    this.lng = lng;
  }

  public void setLocationAccuracy(double locationAccuracy) {
    this.locationAccuracy = locationAccuracy;
  }

  public void setLocationKey(@Nullable String locationKey) {
    this.locationKey = locationKey;
  }

  public void setName(@Nullable String name) {
    this.name = name;
  }

  public void setSubLocality(@Nullable String subLocality) {
    this.subLocality = subLocality;
  }

  public void setPlaceId(@Nullable String placeId) {
    this.placeId = placeId;
  }

  public void setPostalCode(@Nullable String postalCode) {
    this.postalCode = postalCode;
  }

  /**
   * Reads in exactly the order writeToParcel writes. A field added to one method must go in at the
   * same position in the other, or every later value is read from the wrong slot.
   */
  public LocationModel(Parcel in) {
    name = in.readString();
    placeId = in.readString();
    lat = in.readDouble();
    lng = in.readDouble();
    address = in.readString();
    locationKey = in.readString();
    postalCode = in.readString();
    locationAccuracy = in.readDouble();
    // Any nonzero byte reads back as true; writeToParcel writes only 1 or 0.
    isAutoLocationDetected = in.readByte() != 0;
    isPinCorrected = in.readByte() != 0;
    subLocality = in.readString();
    sortIndex = in.readInt();
    shortAddress = in.readString();
    areaName = in.readString();
    formattedAddress = in.readString();
    isPrimary = in.readByte() != 0;
    cityName = in.readString();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(placeId);
    dest.writeDouble(lat);
    dest.writeDouble(lng);
    dest.writeString(address);
    dest.writeString(locationKey);
    dest.writeString(postalCode);
    dest.writeDouble(locationAccuracy);
    dest.writeByte((byte) (isAutoLocationDetected ? 1 : 0));
    dest.writeByte((byte) (isPinCorrected ? 1 : 0));
    dest.writeString(subLocality);
    dest.writeInt(sortIndex);
    dest.writeString(shortAddress);
    dest.writeString(areaName);
    dest.writeString(formattedAddress);
    dest.writeByte((byte) (isPrimary ? 1 : 0));
    dest.writeString(cityName);
  }

  /**
   * Lets Android rebuild single instances and arrays of them from a Parcel.
   */
  public static final Creator<LocationModel> CREATOR = new Creator<LocationModel>() {
    @Override public LocationModel createFromParcel(Parcel source) {
      return new LocationModel(source);
    }

    @Override public LocationModel[] newArray(int size) {
      return new LocationModel[size];
    }
  };
}
