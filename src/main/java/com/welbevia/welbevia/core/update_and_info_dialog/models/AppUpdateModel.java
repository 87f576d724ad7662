/*
 * Holds the force-update and soft-update flags and an alert, filled by Gson from the JSON keys
 * is_force_update, is_soft_update and alert. It is also a Parcelable. Each boolean travels as one
 * byte and the alert as a nested parcelable, and the Parcel constructor must read them in the
 * order writeToParcel writes them.
 */
package com.welbevia.welbevia.core.update_and_info_dialog.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppUpdateModel implements Parcelable {

    @Expose
    @SerializedName("is_force_update")
    private boolean forceUpdate;

    @Expose
    @SerializedName("is_soft_update")
    private boolean softUpdate;

    @Expose
    @SerializedName("alert")
    private AlertModel alert;

    /**
     * Any nonzero byte reads back as true; the order here (force, soft, alert) mirrors
     * writeToParcel.
     */
    public AppUpdateModel(Parcel in) {
        forceUpdate = in.readByte() != 0;
        softUpdate = in.readByte() != 0;
        // The AlertModel class loader is passed so the nested object can be rebuilt; a null alert
        // written by writeParcelable reads back as null.
        alert = in.readParcelable(AlertModel.class.getClassLoader());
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

    public boolean getForceUpdate() {
        return forceUpdate;
    }


    public boolean getSoftUpdate() {
        return softUpdate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // True is written as 1 and false as 0.
        dest.writeByte((byte) (forceUpdate ? 1 : 0));
        dest.writeByte((byte) (softUpdate ? 1 : 0));
        dest.writeParcelable(alert, flags);
    }
}
