/*
 * Carries server settings for the cancellation flow: whether the detailed cancellation screen is
 * shown, plus the title, cancel and agree texts sent under the show_reschedule keys. Gson fills it
 * from JSON, and the Parcel constructor reads the four fields back in the order writeToParcel
 * writes them.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CancellationExperimentModel implements Parcelable {

    @SerializedName("show_detailed_cancellation_screen")
    private boolean isDetailedCancellationScreen;

    @SerializedName("show_reschedule_title_text")
    private String titleText;

    @SerializedName("show_reschedule_cancel_text")
    private String cancelText;

    @SerializedName("show_reschedule_agree_text")
    private String agreeText;

    public String getTitleText() {
        return titleText;
    }

    public String getAgreeText() {
        return agreeText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public boolean isDetailedCancellationScreen() {
        return isDetailedCancellationScreen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 or 0, ahead of the three strings; the reader takes any
        // nonzero byte as true.
        dest.writeByte(this.isDetailedCancellationScreen ? (byte) 1 : (byte) 0);
        dest.writeString(titleText);
        dest.writeString(cancelText);
        dest.writeString(agreeText);
    }

    /**
     * This Parcel constructor is the only one declared, so Gson has to create instances without
     * calling a constructor of this class.
     */
    public CancellationExperimentModel(Parcel in) {
        this.isDetailedCancellationScreen = in.readByte() != 0;
        this.titleText = in.readString();
        this.cancelText = in.readString();
        this.agreeText = in.readString();
    }

    public static final Creator<CancellationExperimentModel> CREATOR = new Creator<CancellationExperimentModel>() {
        @Override
        public CancellationExperimentModel createFromParcel(Parcel source) {
            return new CancellationExperimentModel(source);
        }

        @Override
        public CancellationExperimentModel[] newArray(int size) {
            return new CancellationExperimentModel[size];
        }
    };
}
