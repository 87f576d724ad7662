/*
 * Carries a bank offer code and a discount amount that Gson maps to the "code" and "discount"
 * keys, and that can move between Android components as a Parcelable. The public constructor
 * builds it from values, and CREATOR rebuilds it from a Parcel.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class BankOfferInitiatePayment implements Parcelable {

    @Expose
    @SerializedName("code")
    @Nullable
    private String code;

    @Expose
    @SerializedName("discount")
    @Nullable
    private double discount;

    /**
     * Parcel calls this CREATOR to rebuild instances, and it hands the Parcel to the private
     * constructor.
     */
    public static final Creator<BankOfferInitiatePayment> CREATOR = new Creator<BankOfferInitiatePayment>() {
        @Override
        public BankOfferInitiatePayment createFromParcel(Parcel in) {
            return new BankOfferInitiatePayment(in);
        }

        @Override
        public BankOfferInitiatePayment[] newArray(int size) {
            return new BankOfferInitiatePayment[size];
        }
    };

    public BankOfferInitiatePayment(String code, double discount) {
        this.code = code;
        this.discount = discount;
    }

    /**
     * Reads the code string, then the discount double, in the order writeToParcel writes them;
     * changing one order without the other shifts every value.
     */
    private BankOfferInitiatePayment(Parcel in) {
        code = in.readString();
        discount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeDouble(discount);
    }
}
