/*
 * Content of a profile's About section, filled from JSON by the keys on its fields and passed
 * between components as a Parcelable. It holds two titles, three lists of tag entities, a list of
 * served location names, certificate photos and an int named maxOverviewCount. writeToParcel and
 * the Parcel constructor mirror each other field by field: the int first, then the two titles,
 * then the lists.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.List;

public class About implements Parcelable {

    /**
     * This is an initial value only. The Parcel constructor replaces it with whatever was written,
     * including null.
     */
    @SerializedName("title")
    private String title = "About";

    @SerializedName("tab_title")
    private String tabTitle = "About";

    @SerializedName("intro_text")
    private List<TagEntity> introText = null;

    @SerializedName("intro_tags")
    private List<TagEntity> introTags = null;

    @SerializedName("information")
    private List<TagEntity> information = null;

    @SerializedName("locations_served")
    private List<String> locationsServed = null;

    @SerializedName("certificates")
    private List<PhotoEntity> certificates = null;

    @SerializedName("max_overview_count")
    private int maxOverviewCount;

    public List<PhotoEntity> getCertificates() {
        return certificates;
    }

    public List<TagEntity> getInformation() {
        return information;
    }

    public List<TagEntity> getIntroTags() {
        return introTags;
    }

    public List<TagEntity> getIntroText() {
        return introText;
    }

    public List<String> getLocationsServed() {
        return locationsServed;
    }

    public int getMaxOverviewCount() {
        return maxOverviewCount;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. Any added field must be written and read at the same
        // position in both methods.
        dest.writeInt(this.maxOverviewCount);
        dest.writeString(this.title);
        dest.writeString(this.tabTitle);
        // writeTypedList records a null list as length -1, and createTypedArrayList turns that
        // back into null. A missing list therefore stays null across the parcel instead of
        // becoming empty.
        dest.writeTypedList(this.introText);
        dest.writeTypedList(this.introTags);
        dest.writeTypedList(this.information);
        dest.writeStringList(this.locationsServed);
        dest.writeTypedList(this.certificates);
    }

    public About(Parcel in) {
        this.maxOverviewCount = in.readInt();
        this.title = in.readString();
        this.tabTitle = in.readString();
        this.introText = in.createTypedArrayList(TagEntity.CREATOR);
        this.introTags = in.createTypedArrayList(TagEntity.CREATOR);
        this.information = in.createTypedArrayList(TagEntity.CREATOR);
        this.locationsServed = in.createStringArrayList();
        // Certificates are rebuilt with PhotoEntity's CREATOR, while the three lists above use
        // TagEntity's.
        this.certificates = in.createTypedArrayList(PhotoEntity.CREATOR);
    }

    public static final Parcelable.Creator<About> CREATOR = new Parcelable.Creator<About>() {
        @Override
        public About createFromParcel(Parcel source) {
            return new About(source);
        }

        @Override
        public About[] newArray(int size) {
            return new About[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
