/*
 * Holds a provider id and name for a request; Gson serializes them under provider_id and name, and
 * the class is parcelable so it can be passed between Android components. The two strings are
 * written and read in the same order, id first.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestProviderModel implements Parcelable {

  @Expose
  @SerializedName("provider_id")
  private String providerId;
  @Expose
  @SerializedName("name")
  private String providerName;

  public RequestProviderModel(String providerId, String providerName) {
    super();
    this.providerId = providerId;
    this.providerName = providerName;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(providerId);
    dest.writeString(providerName);
  }

  /**
   * Reads the id and then the name, mirroring writeToParcel; either may be null, since writeString
   * accepts null.
   */
  public RequestProviderModel(Parcel in) {
    providerId = in.readString();
    providerName = in.readString();
  }

  public static final Creator<RequestProviderModel> CREATOR = new Creator<RequestProviderModel>() {
    @Override
    public RequestProviderModel createFromParcel(Parcel in) {
      return new RequestProviderModel(in);
    }

    @Override
    public RequestProviderModel[] newArray(int size) {
      return new RequestProviderModel[size];
    }
  };
}
