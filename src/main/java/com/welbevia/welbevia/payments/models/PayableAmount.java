/*
 * Groups three text-and-color items, under the keys "miss_match", "cod" and "others", into one
 * Parcelable. Each item is nested with writeParcelable and read back in the same order with the
 * MissMatchAndCod class loader. Getters exist for cod and others; missMatch travels in the parcel
 * but has no getter.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayableAmount implements Parcelable {

    @SerializedName("miss_match")
    private MissMatchAndCod missMatch;

    @SerializedName("cod")
    private MissMatchAndCod cod;

    @SerializedName("others")
    private MissMatchAndCod others;

    public PayableAmount() {
    }

    public MissMatchAndCod getCod() {
        return cod;
    }

    public MissMatchAndCod getOthers() {
        return others;
    }

    public static final Creator<PayableAmount> CREATOR = new Creator<PayableAmount>() {
        @Override
        public PayableAmount createFromParcel(Parcel in) {
            return new PayableAmount(in);
        }

        @Override
        public PayableAmount[] newArray(int size) {
            return new PayableAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each item's class name with its data, and a null item is written
        // as a null marker. The three writes must keep this order because the constructor reads
        // them positionally.
        dest.writeParcelable(missMatch, flags);
        dest.writeParcelable(cod, flags);
        dest.writeParcelable(others, flags);
    }

    public PayableAmount(Parcel in) {
        missMatch = in.readParcelable(MissMatchAndCod.class.getClassLoader());
        cod = in.readParcelable(MissMatchAndCod.class.getClassLoader());
        others = in.readParcelable(MissMatchAndCod.class.getClassLoader());
    }
}
