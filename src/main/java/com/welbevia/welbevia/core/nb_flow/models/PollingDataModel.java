/*
 * Holds a polling switch, a duration and a waiting text, which Gson fills from is_enabled,
 * duration and wait_text. Parcel carries them with the boolean packed as a byte and the duration
 * as a long.
 */
package com.welbevia.welbevia.core.nb_flow.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PollingDataModel implements Parcelable {

    @SerializedName("is_enabled")
    private boolean enabled;
    @SerializedName("duration")
    private long durationMs;
    @SerializedName("wait_text")
    private String waitText;

    public PollingDataModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.enabled ? (byte) 1 : 0);
        dest.writeLong(this.durationMs);
        dest.writeString(this.waitText);
    }

    /**
     * Reads enabled, durationMs and waitText in writeToParcel's order; any stored byte other than
     * 0 yields enabled = true.
     */
    public PollingDataModel(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.durationMs = in.readLong();
        this.waitText = in.readString();
    }

    public static final Creator<PollingDataModel> CREATOR = new Creator<PollingDataModel>() {
        @Override
        public PollingDataModel createFromParcel(Parcel source) {
            return new PollingDataModel(source);
        }

        @Override
        public PollingDataModel[] newArray(int size) {
            return new PollingDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
