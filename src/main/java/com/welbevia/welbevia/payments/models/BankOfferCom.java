/*
 * Wraps the "success" object of a bank-offer message and parcels it as one nested Parcelable.
 * BankOfferSuccess holds that object's title and description.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BankOfferCom implements Parcelable {

    @SerializedName("success")
    private BankOfferSuccess success;

    public BankOfferCom() {
    }

    public BankOfferCom(Parcel in) {
        // The class loader lets readParcelable find BankOfferSuccess from the class name
        // writeParcelable stored with it. A null success reads back as null.
        success = in.readParcelable(BankOfferSuccess.class.getClassLoader());
    }

    public static final Creator<BankOfferCom> CREATOR = new Creator<BankOfferCom>() {
        @Override
        public BankOfferCom createFromParcel(Parcel in) {
            return new BankOfferCom(in);
        }

        @Override
        public BankOfferCom[] newArray(int size) {
            return new BankOfferCom[size];
        }
    };

    public BankOfferSuccess getSuccess() {
        return success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(success, flags);
    }
}
