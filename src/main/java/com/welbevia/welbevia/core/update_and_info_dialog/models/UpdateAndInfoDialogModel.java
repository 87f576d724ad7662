/*
 * Response model holding an optional app-update block and an optional info alert, read by Gson
 * from the keys app_update and info_alert. getDialogType turns them into one TypeOfDialog. The
 * Parcel form carries only these two fields. Anything inherited from ApiResponseBaseModel is not
 * written by writeToParcel, so it is absent after unparcelling.
 */
package com.welbevia.welbevia.core.update_and_info_dialog.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.core.update_and_info_dialog.enums.TypeOfDialog;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class UpdateAndInfoDialogModel extends ApiResponseBaseModel implements Parcelable {

    @Expose
    @SerializedName("app_update")
    private AppUpdateModel appUpdate;

    @Expose
    @SerializedName("info_alert")
    private AlertModel infoAlert;

    public AppUpdateModel getAppUpdate() {
        return appUpdate;
    }

    public AlertModel getInfoAlert() {
        return infoAlert;
    }

    /**
     * An app-update block, when present, decides the result even if both its flags are false; in
     * that case NONE comes back and any info alert is ignored. Soft is checked before force, so
     * soft=true with force=true gives SOFT_UPDATE. With no update block, an info alert gives INFO
     * and no data gives NONE.
     */
    public TypeOfDialog getDialogType() {
        if (getAppUpdate() != null) {
            if (getAppUpdate().getSoftUpdate()) {
                return TypeOfDialog.SOFT_UPDATE;
            } else if (getAppUpdate().getForceUpdate()) {
                return TypeOfDialog.FORCE_UPDATE;
            } else {
                return TypeOfDialog.NONE;
            }
        } else if (getInfoAlert() != null) {
            return TypeOfDialog.INFO;
        }
        return TypeOfDialog.NONE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appUpdate, flags);
        dest.writeParcelable(infoAlert, flags);
    }

    /**
     * Leaves both fields null, so getDialogType returns NONE until they are filled.
     */
    public UpdateAndInfoDialogModel() {
    }

    /**
     * Reads appUpdate then infoAlert, matching the write order in writeToParcel.
     */
    public UpdateAndInfoDialogModel(Parcel in) {
        appUpdate = in.readParcelable(AppUpdateModel.class.getClassLoader());
        infoAlert = in.readParcelable(AlertModel.class.getClassLoader());
    }

    public static final Creator<UpdateAndInfoDialogModel> CREATOR = new Creator<UpdateAndInfoDialogModel>() {
        @Override
        public UpdateAndInfoDialogModel createFromParcel(Parcel in) {
            return new UpdateAndInfoDialogModel(in);
        }

        @Override
        public UpdateAndInfoDialogModel[] newArray(int size) {
            return new UpdateAndInfoDialogModel[size];
        }
    };
}
