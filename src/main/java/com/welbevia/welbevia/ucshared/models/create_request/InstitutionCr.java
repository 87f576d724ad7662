/*
 * Carries an institution code and a card bin string under the "code" and "card_bin" keys. The
 * class is package-private, so only code in this package can name it. It is built from two values
 * or rebuilt from a Parcel through CREATOR.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class InstitutionCr implements Parcelable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("card_bin")
    private String cardBin;

    public static final Creator<InstitutionCr> CREATOR = new Creator<InstitutionCr>() {
        @Override
        public InstitutionCr createFromParcel(Parcel in) {
            return new InstitutionCr(in);
        }

        @Override
        public InstitutionCr[] newArray(int size) {
            return new InstitutionCr[size];
        }
    };

    public InstitutionCr(String code, String cardBin) {
        this.code = code;
        this.cardBin = cardBin;
    }

    /**
     * Private, so outside this class a Parcel becomes an instance only through CREATOR; it reads
     * the code, then the card bin, as they were written.
     */
    private InstitutionCr(Parcel in) {
        code = in.readString();
        cardBin = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(cardBin);
    }
}
