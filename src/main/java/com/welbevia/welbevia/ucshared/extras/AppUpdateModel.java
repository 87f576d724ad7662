/*
 * Holds the update flags and an optional alert read by Gson from JSON, and parcels them so they
 * can be passed between components.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateModel implements Parcelable {

    @SerializedName(value = "is_force_update")
    @Expose
    private boolean isForceUpdate;

    @SerializedName(value = "is_soft_update")
    @Expose
    private boolean isSoftUpdate;

    @SerializedName(value = "alert")
    @Expose
    private AlertModel alertModel;

    /**
     * Each flag travels as one byte: writeToParcel writes 1 for true and 0 for false, and any
     * nonzero byte reads back as true. The alert is read last with AlertModel's class loader and
     * comes back null if null was written.
     */
    public AppUpdateModel(Parcel in) {
        this.isForceUpdate = in.readByte() != 0;
        this.isSoftUpdate = in.readByte() != 0;
        this.alertModel = in.readParcelable(AlertModel.class.getClassLoader());
    }

    public static final Creator<AppUpdateModel> CREATOR = new Creator<AppUpdateModel>() {
        @Override
        public AppUpdateModel createFromParcel(Parcel in) {
            return new AppUpdateModel(in);
        }

        @Override
        public AppUpdateModel[] newArray(int size) {
            return new AppUpdateModel[size];
        }
    };

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isSoftUpdate() {
        return isSoftUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order must match the constructor: force flag, soft flag, then alert.
        parcel.writeByte((byte) (isForceUpdate ? 1 : 0));
        parcel.writeByte((byte) (isSoftUpdate ? 1 : 0));
        parcel.writeParcelable(alertModel, i);
    }
}
