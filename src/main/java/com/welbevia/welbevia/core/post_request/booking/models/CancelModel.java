/*
 * Holds the server's answer on whether a booking can be cancelled, with the reasons to offer, the
 * charges, an info strip and an optional ticket. Gson fills it from JSON. writeToParcel and the
 * Parcel constructor copy the same five fields in the same order, so a change to one must be
 * mirrored in the other.
 */
package com.welbevia.welbevia.core.post_request.booking.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancelModel implements Parcelable {

    @SerializedName("allowed")
    private boolean isAllowed;

    /**
     * Gson accepts either the reasons or the reasons_ab key for this list. If both keys appear,
     * the one processed last wins.
     */
    @SerializedName(value = "reasons", alternate = {"reasons_ab"})
    private ArrayList<CancelationReasonsModel> reasons;

    @SerializedName("charges")
    private CancellationChargesModel charges;

    @SerializedName("info_strip")
    private InfoStrip infoStrip;

    @SerializedName("cancellation_ticket_exp")
    @Nullable
    private CancellationTicketModel cancellationTicket;

    public CancelModel() {
    }

    public ArrayList<CancelationReasonsModel> getReasons() {
        return reasons;
    }

    public CancellationTicketModel getCancellationTicket() {
        return cancellationTicket;
    }

    public CancellationChargesModel getCharges() {
        return charges;
    }

    public InfoStrip getInfoStrip() {
        return infoStrip;
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isAllowed ? (byte) 1 : (byte) 0);
        // A null list is written as a -1 length, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(reasons);
        dest.writeParcelable(this.charges, flags);
        dest.writeParcelable(this.infoStrip, flags);
        dest.writeParcelable(this.cancellationTicket, flags);
    }

    public CancelModel(Parcel in) {
        this.isAllowed = in.readByte() != 0;
        this.reasons = in.createTypedArrayList(CancelationReasonsModel.CREATOR);
        this.charges = in.readParcelable(CancellationChargesModel.class.getClassLoader());
        this.infoStrip = in.readParcelable(InfoStrip.class.getClassLoader());
        this.cancellationTicket = in.readParcelable(CancellationTicketModel.class.getClassLoader());
    }

    public static final Creator<CancelModel> CREATOR = new Creator<CancelModel>() {
        @Override
        public CancelModel createFromParcel(Parcel source) {
            return new CancelModel(source);
        }

        @Override
        public CancelModel[] newArray(int size) {
            return new CancelModel[size];
        }
    };
}
