/*
 * State name and its description for a customer request, filled by Gson and passed through a
 * Parcel. With only a private Parcel constructor, instances come from the CREATOR or from a
 * reflective deserializer such as Gson, which then skips constructors entirely.
 */
package com.welbevia.welbevia.ucshared.models.postbox.request_models.projects.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RequestStateModel implements Parcelable {

    @SerializedName("state")
    private String state;

    @SerializedName("description")
    private String description;


    public static final Creator<RequestStateModel> CREATOR = new Creator<RequestStateModel>() {
        @Override
        public RequestStateModel createFromParcel(Parcel in) {
            return new RequestStateModel(in);
        }

        @Override
        public RequestStateModel[] newArray(int size) {
            return new RequestStateModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.state);
        dest.writeString(this.description);
    }

    /**
     * Reads state then description, mirroring writeToParcel.
     */
    private RequestStateModel(Parcel parcel){
        this.state = parcel.readString();
        this.description = parcel.readString();
    }
}
