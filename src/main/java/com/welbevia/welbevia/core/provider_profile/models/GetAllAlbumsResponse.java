/*
 * API response that adds a list of AlbumBucket entries to the fields of ApiResponseBaseModel. Gson
 * fills it, and it is carried as a Parcelable. The base class writes and reads its own fields
 * first, and the bucket list follows. The two methods must stay in that order, or the list read
 * starts at the wrong position.
 */
package com.welbevia.welbevia.core.provider_profile.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.welbevia.welbevia.ucshared.models.ApiResponseBaseModel;

import java.util.ArrayList;

public class GetAllAlbumsResponse extends ApiResponseBaseModel {
    public static final Parcelable.Creator<GetAllAlbumsResponse> CREATOR = new Parcelable.Creator<GetAllAlbumsResponse>() {
        @Override
        public GetAllAlbumsResponse createFromParcel(Parcel source) {
            return new GetAllAlbumsResponse(source);
        }

        @Override
        public GetAllAlbumsResponse[] newArray(int size) {
            return new GetAllAlbumsResponse[size];
        }
    };
    @SerializedName("album_buckets")
    private ArrayList<AlbumBucket> albumBuckets;

    /**
     * No-argument constructor that Gson can use when it builds the object from JSON.
     */
    public GetAllAlbumsResponse() {
    }

    public ArrayList<AlbumBucket> getAlbumBuckets() {
        return albumBuckets;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first. The Parcel constructor matches this by calling super(in)
        // before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.albumBuckets);
    }

    public GetAllAlbumsResponse(Parcel in) {
        super(in);
        // AlbumBucket.CREATOR rebuilds each bucket. A null list that was written comes back null.
        this.albumBuckets = in.createTypedArrayList(AlbumBucket.CREATOR);
    }
}
