/*
 * Holds two DiscountOrError values that Gson fills from the "discount" and "cashback" JSON keys.
 * The class exposes only getters, so its values come from JSON or from a Parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Success implements Parcelable {

    @SerializedName("discount")
    private DiscountOrError discount;

    @SerializedName("cashback")
    private DiscountOrError cashback;

    /**
     * Gson builds the object through this no-argument constructor, and a key missing from the JSON
     * leaves its field null.
     */
    public Success() {
    }

    public DiscountOrError getCashback() {
        return cashback;
    }

    public DiscountOrError getDiscount() {
        return discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Discount is written first and cashback second, and the Parcel constructor reads them in
        // that same order.
        dest.writeParcelable(discount, flags);
        dest.writeParcelable(cashback, flags);
    }

    public Success(Parcel in) {
        // Passing DiscountOrError's class loader lets readParcelable find that class's CREATOR.
        discount = in.readParcelable(DiscountOrError.class.getClassLoader());
        cashback = in.readParcelable(DiscountOrError.class.getClassLoader());
    }

    public static final Creator<Success> CREATOR = new Creator<Success>() {
        @Override
        public Success createFromParcel(Parcel in) {
            return new Success(in);
        }

        @Override
        public Success[] newArray(int size) {
            return new Success[size];
        }
    };
}
