/*
 * The current user's own review of a provider, a comment and a rating, read by Gson and passed
 * between components through a Parcel.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MyReview implements Parcelable {

  @SerializedName("comment") private String myComment;

  @SerializedName("rating") private float myRating;

  public static final Creator<MyReview> CREATOR =
      new Creator<MyReview>() {
        @Override
        public MyReview createFromParcel(Parcel in) {
          return new MyReview(in);
        }

        @Override
        public MyReview[] newArray(int size) {
          return new MyReview[size];
        }
      };

  public MyReview() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.myComment);
    dest.writeFloat(this.myRating);
  }

  /**
   * Reads the string then the float, the same order writeToParcel writes them; changing one order
   * without the other garbles both values.
   */
  public MyReview(Parcel parcel) {
    myComment = parcel.readString();
    myRating = parcel.readFloat();
  }
}
