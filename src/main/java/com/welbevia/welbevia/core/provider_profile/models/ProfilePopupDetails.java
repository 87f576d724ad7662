/*
 * Texts for a profile popup: a header, helper text, and the labels for its positive and negative
 * buttons. The object can be built directly through the four-string constructor, filled by Gson
 * from JSON, or rebuilt from a Parcel. writeToParcel writes the four strings in declaration order,
 * and the Parcel constructor reads them in that same order. Changing one side without the other
 * mixes up the texts.
 */
package com.welbevia.welbevia.core.provider_profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfilePopupDetails implements Parcelable {
    public static final Creator<ProfilePopupDetails> CREATOR = new Creator<ProfilePopupDetails>() {
        @Override
        public ProfilePopupDetails createFromParcel(Parcel source) {
            return new ProfilePopupDetails(source);
        }

        @Override
        public ProfilePopupDetails[] newArray(int size) {
            return new ProfilePopupDetails[size];
        }
    };
    @SerializedName("header_text")
    private String headerText;
    /**
     * This field has no getter, but it is still written to and read from the parcel.
     */
    @SerializedName("helper_text")
    private String helperText;
    @SerializedName("positive_cta_text")
    private String positiveCtaText;
    @SerializedName("negative_cta_text")
    private String negativeCtaText;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public ProfilePopupDetails(String headerText, String helperText, String positiveCtaText, String negativeCtaText) {
        this.headerText = headerText;
        this.helperText = helperText;
        this.positiveCtaText = positiveCtaText;
        this.negativeCtaText = negativeCtaText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getNegativeCtaText() {
        return negativeCtaText;
    }

    public String getPositiveCtaText() {
        return positiveCtaText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is header, helper, positive, negative, and it must match the four reads
        // in the Parcel constructor.
        dest.writeString(this.headerText);
        dest.writeString(this.helperText);
        dest.writeString(this.positiveCtaText);
        dest.writeString(this.negativeCtaText);
    }

    public ProfilePopupDetails(Parcel in) {
        this.headerText = in.readString();
        this.helperText = in.readString();
        this.positiveCtaText = in.readString();
        this.negativeCtaText = in.readString();
    }
}
