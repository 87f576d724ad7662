/*
 * Describes one calendar day offered for booking, with its slots, block state, display details,
 * advance payment and surge details, filled from JSON by the Gson key names and passed between
 * components as a Parcelable. isAvailable and isSelected are public flags without JSON keys, and
 * only isAvailable is written to the parcel, so a restored copy always has isSelected false. The
 * parcel order is date, dateIso, block flag, display model, slots, message, availability, payment,
 * capacity flag and surge details, and the Parcel constructor must read them in that same order.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.DayLevelSurgeDetailsModel;
import com.welbevia.welbevia.ucshared.models.SlotModel;

import java.util.ArrayList;

public class SlotsDayModel implements Parcelable {

    public static final Creator<SlotsDayModel> CREATOR = new Creator<SlotsDayModel>() {
        @Override
        public SlotsDayModel createFromParcel(Parcel in) {
            return new SlotsDayModel(in);
        }

        @Override
        public SlotsDayModel[] newArray(int size) {
            return new SlotsDayModel[size];
        }
    };
    public String getDate() { return date; }
    public boolean isDayBlocked() { return isDayBlocked; }
    @SerializedName("date")
    private String date;
    @SerializedName("date_iso")
    private String dateIso;
    @SerializedName("is_day_blocked")
    private boolean isDayBlocked;
    @SerializedName("date_details")
    private DateDetailsModel dateDisplayModel;
    @SerializedName("slots")
    private ArrayList<SlotModel> slots;
    @SerializedName("reason")
    private String displayMessage;
    @SerializedName("advance_payment_details")
    private AdvancePaymentModel advancePaymentModel;
    @SerializedName("is_capacity_calculated")
    private boolean isCapacityCalculated;
    @SerializedName("day_level_surge_details")
    private DayLevelSurgeDetailsModel dayLevelSurgeDetailsModel;

    public boolean isAvailable;
    /** The day the picker shows selected (set by the scheduler; not sent by the server). */
    public boolean isSelected;

    public String getDateIso() { return dateIso; }
    public ArrayList<SlotModel> getSlots() { return slots; }
    public AdvancePaymentModel getAdvancePaymentModel() { return advancePaymentModel; }
    public DayLevelSurgeDetailsModel getSurgeDetails() { return dayLevelSurgeDetailsModel; }
    /**
     * Same value as isDayBlocked(), so a blocked day counts as disabled.
     */
    public boolean isDisabled() { return isDayBlocked; }
    public void setSelected(boolean selected) { isSelected = selected; }
    /** A day's slots come with it, or with the page the scheduler fetches for it later. */
    public boolean isSlotsFetched() { return slots != null && !slots.isEmpty(); }
    public DateDetailsModel getDateDisplayModel() { return dateDisplayModel; }
    public String getDisplayMessage() { return displayMessage; }

    /**
     * Leaves every field at its default of null or false, so isSlotsFetched() returns false until
     * slots are set.
     */
    public SlotsDayModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeString(dateIso);
        dest.writeByte(isDayBlocked ? (byte) 1 : (byte) 0);
        dest.writeParcelable(dateDisplayModel, flags);
        dest.writeList(slots);
        dest.writeString(displayMessage);
        dest.writeByte(isAvailable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(advancePaymentModel, flags);
        dest.writeByte(isCapacityCalculated ? (byte) 1 : (byte) 0);
        dest.writeParcelable(dayLevelSurgeDetailsModel, flags);

    }

    public SlotsDayModel(Parcel in) {
        date = in.readString();
        dateIso = in.readString();
        isDayBlocked = in.readByte() != 0;
        dateDisplayModel = in.readParcelable(DateDetailsModel.class.getClassLoader());
        // The list is created before readList fills it, so slots is never null after unparcelling:
        // a null list written as length -1 comes back empty, and isSlotsFetched() still returns
        // false.
        slots = new ArrayList<>();
        in.readList(slots, SlotModel.class.getClassLoader());
        displayMessage = in.readString();
        isAvailable = in.readByte() != 0;
        advancePaymentModel = in.readParcelable(AdvancePaymentModel.class.getClassLoader());
        isCapacityCalculated = in.readByte() != 0;
        dayLevelSurgeDetailsModel = in.readParcelable(DayLevelSurgeDetailsModel.class.getClassLoader());
    }
}
