/*
 * Holds one tag read from JSON by Gson (a display name, a list of Value entries and a widget type)
 * and carries it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: string, typed list, string. CREATOR
 * rebuilds instances through that constructor.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagEntity implements Parcelable {

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("value")
    private List<Value> values = null;

    @SerializedName("widget_type")
    private String widgetType;

    /**
     * No-argument constructor that Gson can use, so the field initialisers above run before the
     * JSON fields are filled in.
     */
    public TagEntity() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<Value> getValues() {
        return values;
    }

    public String getWidgetType() {
        return widgetType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(displayName);
        // Each element is written through Value's own writeToParcel; a null list is written as a
        // null marker and comes back null from createTypedArrayList.
        dest.writeTypedList(values);
        dest.writeString(widgetType);
    }

    public TagEntity(Parcel in) {
        displayName = in.readString();
        // Value.CREATOR rebuilds each element, so this read must stay in step with the
        // writeTypedList call above.
        values = in.createTypedArrayList(Value.CREATOR);
        widgetType = in.readString();
    }

    public static final Creator<TagEntity> CREATOR = new Creator<TagEntity>() {
        @Override
        public TagEntity createFromParcel(Parcel in) {
            return new TagEntity(in);
        }

        @Override
        public TagEntity[] newArray(int size) {
            return new TagEntity[size];
        }
    };
}
