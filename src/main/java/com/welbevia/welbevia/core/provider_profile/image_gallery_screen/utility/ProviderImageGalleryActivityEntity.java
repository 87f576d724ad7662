/*
 * Bundles what the gallery screen needs as a single Parcelable intent extra: an exportable album
 * data source plus title, subtitle, category and provider id. The public constructor fills all
 * five fields. writeToParcel writes the data source as a nested Parcelable and then the four
 * strings. The Parcel constructor reads them back in that order, and CREATOR exposes that
 * constructor to the platform. The fields are public and also have getters.
 */
package com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.provider_profile.ProviderAlbumDataSource;

public class ProviderImageGalleryActivityEntity implements Parcelable {
    @NonNull
    public ProviderAlbumDataSource.ProviderAlbumDataSourceExportable dataSource;
    @NonNull
    public String title;
    @NonNull
    public String subtitle;
    @NonNull
    public String category;
    @NonNull
    public String providerId;

    public ProviderImageGalleryActivityEntity(@NonNull ProviderAlbumDataSource.ProviderAlbumDataSourceExportable dataSource,
                                              @NonNull String title, @NonNull String subtitle,
                                              @NonNull String category, @NonNull String providerId) {
        this.dataSource = dataSource;
        this.title = title;
        this.subtitle = subtitle;
        this.category = category;
        this.providerId = providerId;
    }

    public ProviderImageGalleryActivityEntity(Parcel in) {
        // The exportable type's class loader is used to find its CREATOR. This must be the first
        // read, because writeToParcel writes the data source first.
        dataSource = in.readParcelable(ProviderAlbumDataSource.ProviderAlbumDataSourceExportable.class.getClassLoader());
        title = in.readString();
        subtitle = in.readString();
        category = in.readString();
        providerId = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to the nested Parcelable.
        dest.writeParcelable(dataSource, flags);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(category);
        dest.writeString(providerId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProviderImageGalleryActivityEntity> CREATOR =
            new Creator<ProviderImageGalleryActivityEntity>() {
        @Override
        public ProviderImageGalleryActivityEntity createFromParcel(Parcel in) {
            return new ProviderImageGalleryActivityEntity(in);
        }

        @Override
        public ProviderImageGalleryActivityEntity[] newArray(int size) {
            return new ProviderImageGalleryActivityEntity[size];
        }
    };

    @NonNull
    public String getSubtitle() {
        return subtitle;
    }

    @NonNull
    public ProviderAlbumDataSource.ProviderAlbumDataSourceExportable getDataSource() {
        return dataSource;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getCategory() {
        return category;
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }
}
