/*
 * One provider's reply to a customer request, read by Gson and moved through a Parcel. It carries
 * identity, picture, rating, hire and review flags, phone, chat and the user's own review.
 * writeToParcel and the Parcel constructor walk the fields in one fixed order, so any new field
 * must be added at the same place in both.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.common.PictureObject;

public class ProviderResponse implements Parcelable {

  @SerializedName("provider_id") private String providerId;

  @SerializedName("provider_image") private PictureObject providerImage;

  @SerializedName("provider_name") private String providerName;

  @SerializedName("is_reviewed") private boolean isReviewed;

  /**
   * Declared as Number so Gson accepts integer or decimal ratings; Number is Serializable, which
   * is why it is parcelled with writeSerializable.
   */
  @SerializedName("rating") private Number rating;

  @SerializedName("review_count") private int reviewCount;

  @SerializedName("is_hired") private boolean isHired;

  @SerializedName("phone") private String providerPhoneNumber;

  @SerializedName("chat") private ChatModel chat;

  /**
   * Starts as an empty MyReview so a response without "my_review" still yields a non-null review;
   * Gson replaces it when the key is present, and the Parcel constructor replaces it with whatever
   * was written.
   */
  @SerializedName("my_review") private MyReview myReview = new MyReview();

  public static final Creator<ProviderResponse> CREATOR =
      new Creator<ProviderResponse>() {
        @Override
        public ProviderResponse createFromParcel(Parcel in) {
          return new ProviderResponse(in);
        }

        @Override
        public ProviderResponse[] newArray(int size) {
          return new ProviderResponse[size];
        }
      };

  public ProviderResponse() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.providerId);
    dest.writeParcelable(this.providerImage, flags);
    dest.writeString(this.providerName);
    // Booleans go in as one byte, 1 or 0; the reader treats any non-zero byte as true.
    dest.writeByte(this.isReviewed ? (byte) 1 : (byte) 0);
    dest.writeSerializable(this.rating);
    dest.writeInt(this.reviewCount);
    dest.writeByte(this.isHired ? (byte) 1 : (byte) 0);
    dest.writeString(this.providerPhoneNumber);
    dest.writeParcelable(this.chat, flags);
    dest.writeParcelable(this.myReview, flags);
  }

  public ProviderResponse(Parcel parcel) {
    providerId = parcel.readString();
    // Nested Parcelables need a class loader that can find their class, hence each field's own
    // class loader.
    providerImage = parcel.readParcelable(PictureObject.class.getClassLoader());
    providerName = parcel.readString();
    isReviewed = parcel.readByte() != 0;
    rating = (Number) parcel.readSerializable();
    reviewCount = parcel.readInt();
    isHired = parcel.readByte() != 0;
    providerPhoneNumber = parcel.readString();
    chat = parcel.readParcelable(ChatModel.class.getClassLoader());
    myReview = parcel.readParcelable(MyReview.class.getClassLoader());
  }
}
