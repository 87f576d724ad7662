/*
 * Carries a bank code and a pg value under the "bankcode" and "pg" keys. The class is
 * package-private and can be built from the two strings or rebuilt from a Parcel through CREATOR.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class PayUPostParams implements Parcelable {

    @Expose
    @SerializedName("bankcode")
    private String bankCode;

    /**
     * Kept as an opaque string that this class neither checks nor interprets.
     */
    @Expose
    @SerializedName("pg")
    private String pg;

    public static final Creator<PayUPostParams> CREATOR = new Creator<PayUPostParams>() {
        @Override
        public PayUPostParams createFromParcel(Parcel in) {
            return new PayUPostParams(in);
        }

        @Override
        public PayUPostParams[] newArray(int size) {
            return new PayUPostParams[size];
        }
    };

    public PayUPostParams(String bankCode, String pg) {
        this.bankCode = bankCode;
        this.pg = pg;
    }

    /**
     * Private, so it is reached through CREATOR; it reads the bank code before pg, matching
     * writeToParcel.
     */
    private PayUPostParams(Parcel in) {
        bankCode = in.readString();
        pg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankCode);
        dest.writeString(pg);
    }
}
