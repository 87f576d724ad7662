/*
 * A payment gateway entry, made of a numeric id and a name from JSON plus a selected flag held
 * locally. All three are carried through a parcel.
 */
package com.welbevia.welbevia.payments.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GatewayModel implements Parcelable {
    @Expose
    @SerializedName("gateway_id")
    private int gatewayId;

    @Expose
    @SerializedName("pg_name")
    private String pgName;

    /**
     * UI state that is not tied to any JSON key. It survives parcelling as a byte, 1 for true and
     * 0 for false.
     */
    public boolean selected;

    public GatewayModel(Parcel in) {
        gatewayId = in.readInt();
        pgName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gatewayId);
        dest.writeString(pgName);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GatewayModel> CREATOR = new Creator<GatewayModel>() {
        @Override
        public GatewayModel createFromParcel(Parcel in) {
            return new GatewayModel(in);
        }

        @Override
        public GatewayModel[] newArray(int size) {
            return new GatewayModel[size];
        }
    };
}
