/*
 * Extends OtherMetaTag with an integer priority from the "priority" key, reusing the parent's
 * Parcel layout and adding the priority after it.
 */
package com.welbevia.welbevia.ucshared.models.create_request;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterMetaTag extends OtherMetaTag {

    @Expose
    @SerializedName("priority")
    int priority;

    /**
     * Parcel finds CREATOR on the concrete class it recorded, so this class's own CREATOR is what
     * rebuilds a FilterMetaTag rather than an OtherMetaTag.
     */
    public static final Creator<FilterMetaTag> CREATOR = new Creator<FilterMetaTag>() {
        @Override
        public FilterMetaTag createFromParcel(Parcel in) {
            return new FilterMetaTag(in);
        }

        @Override
        public FilterMetaTag[] newArray(int size) {
            return new FilterMetaTag[size];
        }
    };

    public FilterMetaTag(Parcel in) {
        // super(in) consumes metaTag and id first, so priority has to be read last, which matches
        // writeToParcel calling super before writing it.
        super(in);
        priority = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(priority);
    }
}
