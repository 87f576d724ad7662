/*
 * Holds the common status fields of an API response (error message, silent flag, status code and
 * error flag) and parcels them in a fixed order. Subclasses such as PromoCodeModel append their
 * own fields after these. The class has no CREATOR of its own, which the ParcelCreator lint
 * suppression covers, so subclasses supply one and call super(in) first. statusCode has no setter
 * here; it gets its value from the mapped status_code key or from a parcel.
 */
package com.welbevia.welbevia.ucshared.models;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public class ApiResponseBaseModel implements Parcelable {

    @SerializedName("error_message")
    private String errorMessage;

    @SerializedName("is_silent")
    private boolean isSilent;

    /**
     * Stays 0 unless the mapped status_code key or a parcel provides a value, since no setter
     * exists.
     */
    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("isError")
    private boolean isError;

    public ApiResponseBaseModel() {
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isSilent() {
        return isSilent;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSilent(boolean silent) {
        isSilent = silent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These four writes form the layout every subclass parcel starts with; the Parcel constructor
     * reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorMessage);
        dest.writeByte((byte) (this.isSilent ? 1 : 0));
        dest.writeInt(this.statusCode);
        dest.writeByte((byte) (this.isError ? 1 : 0));
    }

    /**
     * Reads the same four values in order; any non-zero byte counts as true.
     */
    public ApiResponseBaseModel(Parcel in) {
        this.errorMessage = in.readString();
        this.isSilent = in.readByte() != 0;
        this.statusCode = in.readInt();
        this.isError = in.readByte() != 0;
    }

}
