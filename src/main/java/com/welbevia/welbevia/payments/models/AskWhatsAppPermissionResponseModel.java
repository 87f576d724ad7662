/*
 * Response model that adds one flag to the fields of the shared API response base; Gson fills the
 * flag from the "ask_permission" key. Parcelling chains to the base class first, so the base's
 * fields sit ahead of the flag in the parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class AskWhatsAppPermissionResponseModel extends ApiResponseBaseModel {

    @SerializedName("ask_permission")
    private boolean askPermission;

    public AskWhatsAppPermissionResponseModel() {
    }

    /**
     * super(in) must run first and consume exactly the bytes the base writeToParcel wrote. Only
     * after that is the next byte the flag.
     */
    public AskWhatsAppPermissionResponseModel(Parcel in) {
        super(in);
        askPermission = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first to match the read order in the parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (askPermission ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AskWhatsAppPermissionResponseModel> CREATOR = new Parcelable.Creator<AskWhatsAppPermissionResponseModel>() {
        @Override
        public AskWhatsAppPermissionResponseModel createFromParcel(Parcel in) {
            return new AskWhatsAppPermissionResponseModel(in);
        }

        @Override
        public AskWhatsAppPermissionResponseModel[] newArray(int size) {
            return new AskWhatsAppPermissionResponseModel[size];
        }
    };
}
