/*
 * Combines an optional app-update model and an optional info alert from one API response, and
 * reduces them to one UpdateType through getUpdateType. It parcels only these two nested models,
 * app update first and then the alert; nothing from the base class is written or read here.
 */
package com.welbevia.welbevia.ucshared.extras;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class UpdateAndInfoDialogModel extends ApiResponseBaseModel {
    @SerializedName(value = "app_update")
    @Expose
    private AppUpdateModel appUpdateModel;

    @SerializedName(value = "info_alert")
    @Expose
    private AlertModel infoAlertModel;

    public UpdateAndInfoDialogModel(Parcel in) {
        appUpdateModel = in.readParcelable(AppUpdateModel.class.getClassLoader());
        infoAlertModel = in.readParcelable(AlertModel.class.getClassLoader());
    }

    public UpdateAndInfoDialogModel() {
    }

    public static final Parcelable.Creator<UpdateAndInfoDialogModel> CREATOR = new Parcelable.Creator<UpdateAndInfoDialogModel>() {
        @Override
        public UpdateAndInfoDialogModel createFromParcel(Parcel in) {
            return new UpdateAndInfoDialogModel(in);
        }

        @Override
        public UpdateAndInfoDialogModel[] newArray(int size) {
            return new UpdateAndInfoDialogModel[size];
        }
    };

    public AppUpdateModel getAppUpdateModel() {
        return appUpdateModel;
    }

    public AlertModel getInfoAlertModel() {
        return infoAlertModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(appUpdateModel, i);
        parcel.writeParcelable(infoAlertModel, i);
    }

    /**
     * An app update model decides the result even when an info alert is also present, and the soft
     * flag is checked before the force flag. For example, soft and force both true gives
     * SOFT_UPDATE, both false gives NONE whatever the alert, and no update model with an alert
     * gives INFO.
     */
    public UpdateType getUpdateType() {
        if (getAppUpdateModel() != null) {
            if (getAppUpdateModel().isSoftUpdate())
                return UpdateType.SOFT_UPDATE;
            else return (getAppUpdateModel().isForceUpdate()) ?
                    UpdateType.FORCE_UPDATE :
                    UpdateType.NONE;
        } else {
            return (getInfoAlertModel() != null) ? UpdateType.INFO : UpdateType.NONE;
        }
    }
}
