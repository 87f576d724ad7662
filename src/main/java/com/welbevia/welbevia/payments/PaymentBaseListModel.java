/*
 * Wraps one string value and lets it be passed as a Parcelable. The value can be set through the
 * one-argument constructor, through setValue, or rebuilt from a Parcel through CREATOR; the
 * no-argument constructor leaves it null.
 */
package com.welbevia.welbevia.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentBaseListModel implements Parcelable {

    public String value;

    /**
     * Goes through setValue, so both ways of assigning the value take the same path.
     */
    public PaymentBaseListModel(String value) {
        setValue(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentBaseListModel(){

    }

    /**
     * Reads back the single string that writeToParcel wrote, null included.
     */
    public PaymentBaseListModel(Parcel in) {
        value = in.readString();
    }

    public static final Creator<PaymentBaseListModel> CREATOR = new Creator<PaymentBaseListModel>() {
        @Override
        public PaymentBaseListModel createFromParcel(Parcel in) {
            return new PaymentBaseListModel(in);
        }

        @Override
        public PaymentBaseListModel[] newArray(int size) {
            return new PaymentBaseListModel[size];
        }
    };
}
