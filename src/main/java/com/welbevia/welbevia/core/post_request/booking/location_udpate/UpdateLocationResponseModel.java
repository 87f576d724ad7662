/*
 * Holds the server's reply to a booking location update: Gson fills the success flag and message
 * text from JSON, and the Parcelable methods carry them, after the fields of ApiResponseBaseModel,
 * between Android components.
 */
package com.welbevia.welbevia.core.post_request.booking.location_udpate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

public class UpdateLocationResponseModel extends ApiResponseBaseModel {

    @SerializedName("is_update_successful")
    private boolean isUpdateSuccessful;

    @SerializedName("message_text")
    private String messageText;

    public UpdateLocationResponseModel() {
    }

    public String getMessageText() {
        return messageText;
    }

    public boolean isUpdateSuccessful() {
        return this.isUpdateSuccessful;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, and the Parcel constructor calls super(in) first,
        // so both sides must keep this order or every field after it is misread.
        super.writeToParcel(dest, flags);
        // The flag goes out as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isUpdateSuccessful ? (byte) 1 : (byte) 0);
        dest.writeString(this.messageText);
    }

    public UpdateLocationResponseModel(Parcel in) {
        super(in);
        this.isUpdateSuccessful = in.readByte() != 0;
        this.messageText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UpdateLocationResponseModel> CREATOR = new Parcelable.Creator<UpdateLocationResponseModel>() {
        @Override
        public UpdateLocationResponseModel createFromParcel(Parcel source) {
            return new UpdateLocationResponseModel(source);
        }

        @Override
        public UpdateLocationResponseModel[] newArray(int size) {
            return new UpdateLocationResponseModel[size];
        }
    };
}
