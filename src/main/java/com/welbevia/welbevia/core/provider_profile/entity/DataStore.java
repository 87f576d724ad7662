/*
 * Groups every section of a provider profile into one Parcelable: header, video, album, about,
 * reviews, references, work photos and temperature details. Gson fills each section from its JSON
 * key. Each section is written as a nested Parcelable and read back with its own class loader in
 * the same order, so the whole profile can be passed between components as one object.
 */
package com.welbevia.welbevia.core.provider_profile.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DataStore implements Parcelable {

    @SerializedName("header")
    private Header header;

    @SerializedName("video")
    private Video video;

    @SerializedName("album")
    private Album album;

    @SerializedName("about")
    private About about;

    @SerializedName("reviews")
    private Reviews reviews;

    @SerializedName("references")
    private References references;

    @SerializedName("workPhotos")
    private WorkPhotos workPhotos;

    @SerializedName("temperature_details")
    private TemperatureDetails temperatureDetails;

    public About getAbout() {
        return about;
    }

    public Album getAlbum() {
        return album;
    }

    public Header getHeader() {
        return header;
    }

    public References getReferences() {
        return references;
    }

    public Reviews getReviews() {
        return reviews;
    }

    public TemperatureDetails getTemperatureDetails() {
        return temperatureDetails;
    }

    public Video getVideo() {
        return video;
    }

    public WorkPhotos getWorkPhotos() {
        return workPhotos;
    }

    /**
     * writeParcelable stores each object's class name before its data and writes a null marker for
     * a null section. A section missing from the JSON therefore comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.album, flags);
        dest.writeParcelable(this.about, flags);
        dest.writeParcelable(this.reviews, flags);
        dest.writeParcelable(this.references, flags);
        dest.writeParcelable(this.workPhotos, flags);
        dest.writeParcelable(this.temperatureDetails, flags);
    }

    /**
     * Each read passes the expected class's loader so the class named in the parcel can be found.
     * The order must match writeToParcel exactly: eight entries, from header to temperature
     * details.
     */
    public DataStore(Parcel in) {
        this.header = in.readParcelable(Header.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.album = in.readParcelable(Album.class.getClassLoader());
        this.about = in.readParcelable(About.class.getClassLoader());
        this.reviews = in.readParcelable(Reviews.class.getClassLoader());
        this.references = in.readParcelable(References.class.getClassLoader());
        this.workPhotos = in.readParcelable(WorkPhotos.class.getClassLoader());
        this.temperatureDetails = in.readParcelable(TemperatureDetails.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataStore> CREATOR = new Parcelable.Creator<DataStore>() {
        @Override
        public DataStore createFromParcel(Parcel source) {
            return new DataStore(source);
        }

        @Override
        public DataStore[] newArray(int size) {
            return new DataStore[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
