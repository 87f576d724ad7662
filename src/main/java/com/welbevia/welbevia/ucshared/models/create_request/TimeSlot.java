/*
 * Holds one time slot's label and its available and blocked flags, moved through a Parcel as a
 * string followed by two bytes of 1 for true or 0 for false.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeSlot implements Parcelable {

    public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
        @Override
        public TimeSlot createFromParcel(Parcel in) {
            return new TimeSlot(in);
        }

        @Override
        public TimeSlot[] newArray(int size) {
            return new TimeSlot[size];
        }
    };
    public String label;
    public boolean available;
    public boolean blocked;

    /**
     * Any nonzero byte reads as true; the reads must keep the label, available, blocked order that
     * writeToParcel uses.
     */
    public TimeSlot(Parcel in) {
        label = in.readString();
        available = in.readByte() != 0;
        blocked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (blocked ? 1 : 0));
    }

}
