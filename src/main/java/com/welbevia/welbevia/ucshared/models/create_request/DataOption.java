/*
 * Groups a titled list of DataItem entries from the "title" and "data" keys, and carries the whole
 * list through a Parcel so the nested items travel with it.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataOption implements Parcelable {
    @SerializedName("title")
    String title;

    @SerializedName("data")
    ArrayList<DataItem> dataItems;

    public static final Creator<DataOption> CREATOR = new Creator<DataOption>() {
        @Override
        public DataOption createFromParcel(Parcel in) {
            return new DataOption(in);
        }

        @Override
        public DataOption[] newArray(int size) {
            return new DataOption[size];
        }
    };

    public DataOption() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // writeList tags each DataItem with its class name, so readArrayList below needs
        // DataItem's class loader to rebuild them; a null list reads back as null.
        dest.writeList(dataItems);
    }

    public DataOption(Parcel in) {
        title = in.readString();
        dataItems = in.readArrayList(DataItem.class.getClassLoader());
    }
}
