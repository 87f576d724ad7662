/*
 * Two parcelable pairs of title and subtitle strings: an outer item and a nested ContentItemModel
 * with the same layout. Each writes title then subtitle and reads them back in that order. Each
 * can be built only from a Parcel, because no other constructor is declared.
 */
package com.welbevia.welbevia.ucshared.models;

import android.os.Parcel;
import android.os.Parcelable;

public class NbSummaryItemModel implements Parcelable {
    public String title;
    public String subtitle;

    public NbSummaryItemModel(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; swapping these lines would swap title and
        // subtitle on the receiving side.
        dest.writeString(title);
        dest.writeString(subtitle);
    }

    public static final Creator<NbSummaryItemModel> CREATOR = new Creator<NbSummaryItemModel>() {
        @Override
        public NbSummaryItemModel createFromParcel(Parcel in) {
            return new NbSummaryItemModel(in);
        }

        @Override
        public NbSummaryItemModel[] newArray(int size) {
            return new NbSummaryItemModel[size];
        }
    };

    /**
     * A static nested type with its own Parcel layout, separate from the outer class, so it needs
     * its own CREATOR.
     */
    public static class ContentItemModel implements Parcelable {
        public String title;
        public String subtitle;

        public ContentItemModel(Parcel in) {
            title = in.readString();
            subtitle = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
        }

        public static final Creator<ContentItemModel> CREATOR = new Creator<ContentItemModel>() {
            @Override
            public ContentItemModel createFromParcel(Parcel in) {
                return new ContentItemModel(in);
            }

            @Override
            public ContentItemModel[] newArray(int size) {
                return new ContentItemModel[size];
            }
        };
    }
}
