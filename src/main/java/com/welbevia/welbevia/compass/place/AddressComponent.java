package com.welbevia.welbevia.compass.place;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One address component of a place detail: its full and short names and its types.
 */
public class AddressComponent implements Parcelable {

    @SerializedName("long_name")
    @Expose
    public String longName;
    @SerializedName("short_name")
    @Expose
    public String shortName;
    @SerializedName("types")
    @Expose
    public List<String> types = new ArrayList<>();

    public AddressComponent() {
    }

    protected AddressComponent(Parcel in) {
        this.longName = in.readString();
        this.shortName = in.readString();
        this.types = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.longName);
        dest.writeString(this.shortName);
        dest.writeStringList(this.types);
    }

    public static final Creator<AddressComponent> CREATOR = new Creator<AddressComponent>() {
        @Override
        public AddressComponent createFromParcel(Parcel source) {
            return new AddressComponent(source);
        }

        @Override
        public AddressComponent[] newArray(int size) {
            return new AddressComponent[size];
        }
    };
}
