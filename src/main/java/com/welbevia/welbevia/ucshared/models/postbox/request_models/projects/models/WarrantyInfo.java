/*
 * Carries a booking's warranty through a Parcel with no data: writeToParcel writes nothing and the
 * Parcel constructor reads nothing, so the two stay in step. CREATOR builds every instance through
 * that constructor, and describeContents reports no file descriptors.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A booking's warranty, under "warranty_info". Nothing reads its fields.
 */
public class WarrantyInfo implements Parcelable {

  public static final Creator<WarrantyInfo> CREATOR =
      new Creator<WarrantyInfo>() {
        @Override
        public WarrantyInfo createFromParcel(Parcel in) {
          return new WarrantyInfo(in);
        }

        @Override
        public WarrantyInfo[] newArray(int size) {
          return new WarrantyInfo[size];
        }
      };

  public WarrantyInfo() {}

  public WarrantyInfo(Parcel parcel) {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {}
}
