/*
 * Describes one bookable time slot: a name, start and end time strings, a display time, whether
 * the slot is blocked, and a booking type. Gson fills it from JSON. The Parcel constructor and
 * writeToParcel copy all six fields in the same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OptionSlotItemModel implements Parcelable {

    @SerializedName("name")
    private String name;

    /**
     * The "iso" key fills startTime and "iso_end_time" below fills endTime, and both stay as
     * unparsed strings.
     */
    @SerializedName("iso")
    private String startTime;

    @SerializedName("iso_end_time")
    private String endTime;

    @SerializedName("display_booking_time")
    private String displayBookingTime;

    @SerializedName("is_slot_blocked")
    private boolean isSlotBlocked;

    @SerializedName("booking_type")
    private String bookingType;

    public static final Creator<OptionSlotItemModel> CREATOR = new Creator<OptionSlotItemModel>() {
        @Override
        public OptionSlotItemModel createFromParcel(Parcel in) {
            return new OptionSlotItemModel(in);
        }

        @Override
        public OptionSlotItemModel[] newArray(int size) {
            return new OptionSlotItemModel[size];
        }
    };

    public OptionSlotItemModel(Parcel in) {
        this.name = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.displayBookingTime = in.readString();
        // The blocked flag is stored as one byte, and any nonzero value reads as true, matching
        // the 1 or 0 that writeToParcel writes.
        this.isSlotBlocked = in.readByte() != 0;
        this.bookingType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(displayBookingTime);
        dest.writeByte((byte) (isSlotBlocked ? 1 : 0));
        dest.writeString(bookingType);
    }
}
