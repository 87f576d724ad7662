/*
 * Holds a state's long and short names, built from an administrative_area_level_1 component or
 * rebuilt from a Parcel via CREATOR.
 */
package com.welbevia.welbevia.compass.place;

import android.os.Parcel;
import android.os.Parcelable;

public class StateData implements Parcelable {

    public String longName;
    public String shortName;

    public StateData(String longName, String shortName){
        this.longName = longName;
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getLongName() {
        return longName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes longName then shortName; the Parcel constructor must read them in that same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longName);
        dest.writeString(this.shortName);
    }

    /**
     * Either name may come back null, since writeString accepts null and readString returns it.
     */
    public StateData(Parcel in) {
        this.longName = in.readString();
        this.shortName = in.readString();
    }

    public static final Parcelable.Creator<StateData> CREATOR = new Parcelable.Creator<StateData>() {
        @Override
        public StateData createFromParcel(Parcel source) {
            return new StateData(source);
        }

        @Override
        public StateData[] newArray(int size) {
            return new StateData[size];
        }
    };
}
