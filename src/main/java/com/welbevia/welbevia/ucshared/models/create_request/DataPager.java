/*
 * Groups a titled list of DataOption entries from the "title" and "options" keys, so a DataPager
 * holds options that each hold DataItem entries. One Parcel write copies all three levels.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataPager implements Parcelable {
    @SerializedName("title")
    String title_pager;

    @SerializedName("options")
    ArrayList<DataOption> dataOptions;

    public static final Creator<DataPager> CREATOR = new Creator<DataPager>() {
        @Override
        public DataPager createFromParcel(Parcel in) {
            return new DataPager(in);
        }

        @Override
        public DataPager[] newArray(int size) {
            return new DataPager[size];
        }
    };

    public DataPager() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title_pager);
        dest.writeList(dataOptions);
    }

    /**
     * Reads the title before the options list, matching the write order; readArrayList needs
     * DataOption's class loader to resolve each element's recorded class name.
     */
    public DataPager(Parcel in) {
        title_pager = in.readString();
        dataOptions = in.readArrayList(DataOption.class.getClassLoader());
    }
}
