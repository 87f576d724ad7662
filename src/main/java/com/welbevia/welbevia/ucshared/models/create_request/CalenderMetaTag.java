/*
 * Describes a calendar metatag: a tag string, a start and an end time each held as an hour and
 * minute pair, and an average timeslot length, all mapped from JSON by Gson. Both the outer class
 * and the nested time class are Parcelable. The outer class writes the two time objects as nested
 * parcelables, so a whole tag travels through one Parcel. Only Parcel constructors are declared,
 * so nothing here builds one from plain values.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalenderMetaTag implements Parcelable {

    @Expose
    @SerializedName("metatag")
    private String metatag;

    @Expose
    @SerializedName("start")
    private CalenderTimeItemModel start;

    @Expose
    @SerializedName("end")
    private CalenderTimeItemModel end;

    /**
     * Mapped from "average_timeslot_length" and kept as a plain int, with no unit conversion in
     * this class.
     */
    @Expose
    @SerializedName("average_timeslot_length")
    private int avgTimeSlotLength;

    public static final Creator<CalenderMetaTag> CREATOR = new Creator<CalenderMetaTag>() {
        @Override
        public CalenderMetaTag createFromParcel(Parcel in) {
            return new CalenderMetaTag(in);
        }

        @Override
        public CalenderMetaTag[] newArray(int size) {
            return new CalenderMetaTag[size];
        }
    };

    public CalenderMetaTag(Parcel in) {
        this.metatag = in.readString();
        // readParcelable needs a class loader that can find CalenderTimeItemModel, and start is
        // read before end to match the write order.
        this.start = in.readParcelable(CalenderTimeItemModel.class.getClassLoader());
        this.end = in.readParcelable(CalenderTimeItemModel.class.getClassLoader());
        this.avgTimeSlotLength = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(metatag);
        // writeParcelable records the class name and then calls the time item's own writeToParcel;
        // a null start or end is written as null and read back as null.
        dest.writeParcelable(start, flags);
        dest.writeParcelable(end, flags);
        dest.writeInt(avgTimeSlotLength);
    }

    /**
     * Hour and minute are kept as raw ints with no range check, so values like 25 or 70 pass
     * through unchanged.
     */
    public static class CalenderTimeItemModel implements Parcelable {

        @Expose
        @SerializedName("hour")
        private int hour;

        @Expose
        @SerializedName("minute")
        private int minute;

        public static final Creator<CalenderTimeItemModel> CREATOR = new Creator<CalenderTimeItemModel>() {
            @Override
            public CalenderTimeItemModel createFromParcel(Parcel in) {
                return new CalenderTimeItemModel(in);
            }

            @Override
            public CalenderTimeItemModel[] newArray(int size) {
                return new CalenderTimeItemModel[size];
            }
        };

        public CalenderTimeItemModel(Parcel in) {
            this.hour = in.readInt();
            this.minute = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(hour);
            dest.writeInt(minute);
        }
    }
}
