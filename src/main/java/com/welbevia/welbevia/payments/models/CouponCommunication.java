/*
 * Holds the outcome of a coupon action as two optional parts parsed from JSON: a Success under
 * "success" and a DiscountOrError under "error". writeParcelable and readParcelable carry a
 * missing part as null, so either getter can return null.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CouponCommunication implements Parcelable {

    @SerializedName("success")
    private Success success;

    @SerializedName("error")
    private DiscountOrError error;

    public CouponCommunication() {
    }

    public CouponCommunication(Parcel in) {
        // Success is read before error, matching the write order in writeToParcel.
        success = in.readParcelable(Success.class.getClassLoader());
        error = in.readParcelable(DiscountOrError.class.getClassLoader());
    }

    public static final Creator<CouponCommunication> CREATOR = new Creator<CouponCommunication>() {
        @Override
        public CouponCommunication createFromParcel(Parcel in) {
            return new CouponCommunication(in);
        }

        @Override
        public CouponCommunication[] newArray(int size) {
            return new CouponCommunication[size];
        }
    };

    public DiscountOrError getError() {
        return error;
    }

    public Success getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(success, flags);
        dest.writeParcelable(error, flags);
    }
}
