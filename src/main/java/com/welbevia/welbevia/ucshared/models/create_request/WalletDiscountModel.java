/*
 * Carries a wallet discount's optional applicable flag and text, taken from the JSON keys
 * applicable and text, across a Parcel. The flag is a boxed Boolean, so a missing value stays
 * distinct from false through the parcel.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class WalletDiscountModel implements Parcelable {

    public static final Creator<WalletDiscountModel> CREATOR = new Creator<WalletDiscountModel>() {
        @Override
        public WalletDiscountModel createFromParcel(Parcel in) {
            return new WalletDiscountModel(in);
        }

        @Override
        public WalletDiscountModel[] newArray(int size) {
            return new WalletDiscountModel[size];
        }
    };

    @Nullable
    @SerializedName("applicable")
    private Boolean applicable;

    @Nullable
    @SerializedName("text")
    private String text;

    public WalletDiscountModel(Parcel in) {
        // 0 = null, 1 = true, anything else = false
        byte appliedByte = in.readByte();
        this.applicable = appliedByte == 0 ? null : appliedByte == 1;
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the three states in one byte, null as 0, true as 1 and false as 2, which the
        // constructor maps back; false cannot use 0 because it would then be restored as null.
        dest.writeByte((byte) (applicable == null ? 0 : applicable ? 1 : 2));
        dest.writeString(text);
    }
}
