package com.welbevia.welbevia.core.common.util.Navigation.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.welbevia.welbevia.common.PictureObject;

/**
 * Carries a service name and a PictureObject between components as a Parcelable. Instances are
 * created only from a parcel, with the string first and the picture second, matching
 * writeToParcel.
 */
public class RebookActivityModel implements Parcelable {
    public String serviceName;
    public PictureObject picture;

    public RebookActivityModel(Parcel in) {
        serviceName = in.readString();
        // The picture is read with PictureObject's class loader, and a null picture comes back as
        // null.
        picture = in.readParcelable(PictureObject.class.getClassLoader());
    }

    public static final Creator<RebookActivityModel> CREATOR = new Creator<RebookActivityModel>() {
        @Override
        public RebookActivityModel createFromParcel(Parcel in) {
            return new RebookActivityModel(in);
        }

        @Override
        public RebookActivityModel[] newArray(int size) {
            return new RebookActivityModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceName);
        dest.writeParcelable(picture, flags);
    }
}
