/*
 * A title and description pair, each a TitleAndDesc, used as the error part of
 * CouponCommunication. It has the same shape as BankOfferSuccess. Both values go into the parcel
 * as nested Parcelables, title then description.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscountOrError implements Parcelable {

    @SerializedName("title")
    private TitleAndDesc title;

    @SerializedName("description")
    private TitleAndDesc description;

    public DiscountOrError() {
    }

    public DiscountOrError(Parcel in) {
        // Position alone separates the two TitleAndDesc values, so this read order must match the
        // write order below.
        title = in.readParcelable(TitleAndDesc.class.getClassLoader());
        description = in.readParcelable(TitleAndDesc.class.getClassLoader());
    }

    public static final Creator<DiscountOrError> CREATOR = new Creator<DiscountOrError>() {
        @Override
        public DiscountOrError createFromParcel(Parcel in) {
            return new DiscountOrError(in);
        }

        @Override
        public DiscountOrError[] newArray(int size) {
            return new DiscountOrError[size];
        }
    };

    public TitleAndDesc getDescription() {
        return description;
    }

    public TitleAndDesc getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(title, flags);
        dest.writeParcelable(description, flags);
    }
}
