/*
 * Wraps one Institution that Gson reads from the "institution" key. It is passed through a Parcel
 * with writeParcelable, which stores the institution's class, and read back with the Institution
 * class loader. No getter is provided.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PaymentGateways implements Parcelable {

    @SerializedName("institution")
    private Institution institution;

    public PaymentGateways() {
    }

    public static final Creator<PaymentGateways> CREATOR = new Creator<PaymentGateways>() {
        @Override
        public PaymentGateways createFromParcel(Parcel in) {
            return new PaymentGateways(in);
        }

        @Override
        public PaymentGateways[] newArray(int size) {
            return new PaymentGateways[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(institution, flags);
    }

    public PaymentGateways(Parcel in) {
        institution = in.readParcelable(Institution.class.getClassLoader());
    }
}
