package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The insurance note of the payment options: the text shown as a highlight, or as an alert when
 * the chosen mode does not carry the insurance.
 */
public class Insurance implements Parcelable {

    @SerializedName("highlight_text")
    private String highlightText;

    @SerializedName("alert_text")
    private String alertText;

    public Insurance() {
    }

    public Insurance(Parcel in) {
        highlightText = in.readString();
        alertText = in.readString();
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel in) {
            return new Insurance(in);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };

    public String getHighlightText() {
        return highlightText;
    }

    public String getAlertText() {
        return alertText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(highlightText);
        dest.writeString(alertText);
    }
}
