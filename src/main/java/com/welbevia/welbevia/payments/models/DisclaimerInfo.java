/*
 * Text and colours for a disclaimer: a title, a background colour, a title colour and indicator
 * text. They are mapped from snake_case JSON keys and parcelled as four strings in declaration
 * order.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisclaimerInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    /**
     * Colours are kept as the raw strings from JSON; nothing here parses them.
     */
    @SerializedName("bg_color")
    private String bgColor;

    @SerializedName("title_color")
    private String titleColor;

    @SerializedName("indicator_text")
    private String indicatorText;

    public DisclaimerInfo() {
    }

    public DisclaimerInfo(Parcel in) {
        // All four fields are strings, so the parcel cannot detect a misordered read. The order
        // must stay title, bgColor, titleColor, indicatorText to match writeToParcel.
        title = in.readString();
        bgColor = in.readString();
        titleColor = in.readString();
        indicatorText = in.readString();
    }

    public static final Creator<DisclaimerInfo> CREATOR = new Creator<DisclaimerInfo>() {
        @Override
        public DisclaimerInfo createFromParcel(Parcel in) {
            return new DisclaimerInfo(in);
        }

        @Override
        public DisclaimerInfo[] newArray(int size) {
            return new DisclaimerInfo[size];
        }
    };

    public String getIndicatorText() {
        return indicatorText;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bgColor);
        dest.writeString(titleColor);
        dest.writeString(indicatorText);
    }
}
