/*
 * Carries an alert's image URL, text, call-to-action value and button label, filled by Gson from
 * the keys in @SerializedName and passed between components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the four strings in the same order: image URL, text, cta,
 * button text. Reordering one side alone would shift every value into the wrong field.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertModel implements Parcelable {

    @SerializedName(value = "image_url")
    @Expose
    private String imageUrl;

    @SerializedName(value = "text")
    @Expose
    private String text;

    @SerializedName(value = "cta")
    @Expose
    private String cta;

    @SerializedName(value = "button_text")
    @Expose
    private String buttonText;


    public AlertModel(Parcel in) {
        this.imageUrl = in.readString();
        this.text = in.readString();
        this.cta = in.readString();
        this.buttonText = in.readString();
    }

    /**
     * The framework uses CREATOR to rebuild an AlertModel from a Parcel, through the Parcel
     * constructor above.
     */
    public static final Creator<AlertModel> CREATOR = new Creator<AlertModel>() {
        @Override
        public AlertModel createFromParcel(Parcel in) {
            return new AlertModel(in);
        }

        @Override
        public AlertModel[] newArray(int size) {
            return new AlertModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageUrl);
        parcel.writeString(text);
        parcel.writeString(cta);
        parcel.writeString(buttonText);
    }
}
