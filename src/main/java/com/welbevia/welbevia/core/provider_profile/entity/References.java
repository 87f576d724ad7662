/*
 * The References section of a profile: two titles, a description, a list of Reference entries and
 * an int named maxOverviewCount. Gson fills it from JSON. writeToParcel and the Parcel constructor
 * mirror each other, starting with the int and ending with the list.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class References implements Parcelable {

    /**
     * This is an initial heading only. The Parcel constructor overwrites it with the written
     * value, which may be null.
     */
    @SerializedName("title")
    private String title = "References";

    @SerializedName("tab_title")
    private String tabTitle = "References";

    @SerializedName("desc")
    private String desc;

    @SerializedName("references")
    private List<Reference> references = null;

    @SerializedName("max_overview_count")
    private int maxOverviewCount;

    public int getMaxOverviewCount() {
        return maxOverviewCount;
    }

    public List<Reference> getReferences() {
        return references;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxOverviewCount);
        dest.writeString(this.title);
        dest.writeString(this.tabTitle);
        dest.writeString(this.desc);
        // A null list is written as length -1 and comes back null through createTypedArrayList
        // with Reference.CREATOR.
        dest.writeTypedList(this.references);
    }

    public References(Parcel in) {
        this.maxOverviewCount = in.readInt();
        this.title = in.readString();
        this.tabTitle = in.readString();
        this.desc = in.readString();
        this.references = in.createTypedArrayList(Reference.CREATOR);
    }

    public static final Parcelable.Creator<References> CREATOR = new Parcelable.Creator<References>() {
        @Override
        public References createFromParcel(Parcel source) {
            return new References(source);
        }

        @Override
        public References[] newArray(int size) {
            return new References[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
