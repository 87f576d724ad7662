/*
 * Wraps a list of PictureObject images. Gson maps the list from the "images" key, and the list
 * moves through a Parcel as a typed list.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

import java.util.ArrayList;

public class RateCardInfo implements Parcelable {

  @SerializedName("images")
  private ArrayList<PictureObject> images;

  public RateCardInfo(Parcel in) {
    // Rebuilds each element with PictureObject's CREATOR. A null list written by writeTypedList
    // comes back as null, not as an empty list.
    images = in.createTypedArrayList(PictureObject.CREATOR);
  }

  public static final Creator<RateCardInfo> CREATOR = new Creator<RateCardInfo>() {
    @Override public RateCardInfo createFromParcel(Parcel in) {
      return new RateCardInfo(in);
    }

    @Override public RateCardInfo[] newArray(int size) {
      return new RateCardInfo[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(images);
  }
}
