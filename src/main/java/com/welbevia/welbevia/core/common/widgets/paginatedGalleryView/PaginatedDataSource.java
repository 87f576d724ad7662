/*
 * Holds the photo list that the pager and thumbnail adapters share, and tells both adapters to
 * refresh. The paging hooks report no further pages and no loading, and loadNextPage does nothing.
 * The class is not final, so a subclass can override these hooks.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.ArrayList;

public class PaginatedDataSource {
    @NonNull
    public ArrayList<PhotoEntity> photos = new ArrayList<>();
    @NonNull
    public GalleryPagerAdapter pagerAdapter;
    @NonNull
    public ThumbnailAdapter thumbnailAdapter;

    public PaginatedDataSource(
            @NonNull ArrayList<PhotoEntity> photos,
            @Nullable PaginatedGalleryBase galleryView,
            @NonNull GalleryPagerAdapter pagerAdapter,
            @NonNull ThumbnailAdapter thumbnailAdapter
    ) {
        this.photos = photos;
        this.pagerAdapter = pagerAdapter;
        this.thumbnailAdapter = thumbnailAdapter;

        // Both adapters are refreshed as soon as the source is built.
        notifyAdapters();
    }

    @NonNull
    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public boolean hasNextPage() {
        return false;
    }

    public boolean isLoading() {return false;}

    public void loadNextPage() {}

    public final void notifyAdapters() {
        pagerAdapter.notifyDataSetChanged();
        thumbnailAdapter.notifyDataSetChanged();
    }
}
