/*
 * Holds one bookable time slot parsed from JSON through Gson field names: its booking times,
 * blocked flag, label and hub id, plus optional nested surge and happy-hour details. As a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * must move the fields in the same order, first the ten JSON-mapped fields and then the flagged
 * field. The isSelected field is not written, so a slot rebuilt from a parcel always has it false.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SlotModel implements Parcelable {

    @SerializedName("booking_time")
    private String bookingTime;
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("display_booking_time")
    private String requestDetailsDisplayBookingTime;
    @SerializedName("iso")
    private String iso;
    @SerializedName("iso_end_time")
    private String isoEndTime;
    @SerializedName("is_slot_blocked")
    private boolean isSlotBlocked;
    @SerializedName("name")
    private String displayString;
    /**
     * Nested surge details stay null when the JSON has no surge key, and writeParcelable and
     * readParcelable carry that null through the parcel.
     */
    @SerializedName("surge")
    private SurgeObject surgeObject;
    @SerializedName("happy_hour")
    private HappyHourSlotModel happyHourModel;
    @SerializedName("hub_id")
    private String hubId;

    public SlotModel() {
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getIso() { return iso; }

    public SurgeObject getSurgeObject() { return surgeObject; }

    public HappyHourSlotModel getHappyHourModel() { return happyHourModel; }

    /** The slot the picker shows selected (set by the scheduler; not sent by the server). */
    public boolean isSelected;

    public String getIsoEndTime() {
        return isoEndTime;
    }

    public boolean isSlotBlocked() { return isSlotBlocked; }
    public String getDisplayString() { return displayString; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bookingTime);
        dest.writeString(this.bookingType);
        dest.writeString(this.requestDetailsDisplayBookingTime);
        dest.writeString(this.iso);
        dest.writeString(this.isoEndTime);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isSlotBlocked ? (byte) 1 : (byte) 0);
        dest.writeString(this.displayString);
        // Nested objects are written with their class name so readParcelable can find the matching
        // CREATOR, and the reader passes each class's own loader for that lookup.
        dest.writeParcelable(this.surgeObject, flags);
        dest.writeParcelable(this.happyHourModel, flags);
        dest.writeString(this.hubId);
        // flagged is the last value written and must stay the last value read, because moving a
        // field on only one side shifts every later read.
        dest.writeByte(this.flagged ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields back in exactly the write order; any mismatch would put strings into the wrong
     * fields or misread the byte flags.
     */
    public SlotModel(Parcel in) {
        this.bookingTime = in.readString();
        this.bookingType = in.readString();
        this.requestDetailsDisplayBookingTime = in.readString();
        this.iso = in.readString();
        this.isoEndTime = in.readString();
        this.isSlotBlocked = in.readByte() != 0;
        this.displayString = in.readString();
        this.surgeObject = in.readParcelable(SurgeObject.class.getClassLoader());
        this.happyHourModel = in.readParcelable(HappyHourSlotModel.class.getClassLoader());
        this.hubId = in.readString();
        this.flagged = in.readByte() != 0;
    }

    /**
     * Lets Parcel and Intent extras rebuild SlotModel instances and arrays.
     */
    public static final Parcelable.Creator<SlotModel> CREATOR = new Parcelable.Creator<SlotModel>() {
        @Override
        public SlotModel createFromParcel(Parcel source) {
            return new SlotModel(source);
        }

        @Override
        public SlotModel[] newArray(int size) {
            return new SlotModel[size];
        }
    };

    /**
     * Happy-hour state of a slot, reduced to the single is_applied flag and parcelled as one byte.
     */
    public static class HappyHourSlotModel implements Parcelable {
        @SerializedName("is_applied")
        private boolean isApplied;

        public boolean isApplied() { return isApplied; }

        public HappyHourSlotModel() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.isApplied ? (byte) 1 : (byte) 0);
        }

        public HappyHourSlotModel(Parcel in) {
            this.isApplied = in.readByte() != 0;
        }

        public static final Parcelable.Creator<HappyHourSlotModel> CREATOR = new Parcelable.Creator<HappyHourSlotModel>() {
            @Override
            public HappyHourSlotModel createFromParcel(Parcel source) {
                return new HappyHourSlotModel(source);
            }

            @Override
            public HappyHourSlotModel[] newArray(int size) {
                return new HappyHourSlotModel[size];
            }
        };
    }

    /**
     * Has no SerializedName, so Gson maps it by its Java name; it is parcelled after hubId.
     */
    public boolean flagged;
}
