/*
 * Carries three popup strings, text, buttonText and subtitle, and moves them across Parcel. They
 * are exposed both as public fields and through getters and setters. The no-arg constructor leaves
 * all three null for the setters to fill.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AllowProToCallPopupFragmentModel implements Parcelable {

    /**
     * Parcel calls this to rebuild instances through the Parcel constructor and to allocate arrays
     * of them.
     */
    @SuppressWarnings("unused")
    public static final Creator<AllowProToCallPopupFragmentModel> CREATOR = new Creator<AllowProToCallPopupFragmentModel>() {
        @Override
        public AllowProToCallPopupFragmentModel createFromParcel(Parcel in) {
            return new AllowProToCallPopupFragmentModel(in);
        }

        @Override
        public AllowProToCallPopupFragmentModel[] newArray(int size) {
            return new AllowProToCallPopupFragmentModel[size];
        }
    };

    public String getSubtitle() {
        return subtitle;
    }

    public String subtitle;

    public String getButtonText() {
        return buttonText;
    }

    public String buttonText;

    public String getText() {
        return text;
    }

    public String text;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as text, buttonText, subtitle, which differs from the order the fields are declared
     * in; the Parcel constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.buttonText);
        dest.writeString(this.subtitle);
    }

    public AllowProToCallPopupFragmentModel() {}

    public AllowProToCallPopupFragmentModel(Parcel in) {
        this.text = in.readString();
        this.buttonText = in.readString();
        this.subtitle = in.readString();
    }
}
