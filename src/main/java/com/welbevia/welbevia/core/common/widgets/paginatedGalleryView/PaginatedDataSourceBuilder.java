/*
 * Collects a photo list and turns it into a PaginatedDataSource bound to the given pager and
 * thumbnail adapters. It passes the list object itself, not a copy, and no gallery view.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.ArrayList;

public class PaginatedDataSourceBuilder {
    @NonNull
    public ArrayList<PhotoEntity> photos = new ArrayList<>();

    public PaginatedDataSource build(
            @NonNull GalleryPagerAdapter pagerAdapter,
            @NonNull ThumbnailAdapter thumbnailAdapter
    ) {
        return new PaginatedDataSource(
                this.photos,
                null,
                pagerAdapter,
                thumbnailAdapter
        );
    }

    /**
     * Returns this, so calls can be chained.
     */
    public PaginatedDataSourceBuilder setPhotos(@NonNull ArrayList<PhotoEntity> photos) {
        this.photos = photos;
        return this;
    }
}
