package app.client.modules.core.providerprofile.gallery;

import android.content.Context;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedDataSourceBuilder;

/** The provider image gallery screen as its presenter sees it (written from ProviderImageGalleryActivity). */
public interface ProviderImageGalleryView {
    @NonNull
    Context getViewContext();

    void showGallery(@NonNull PaginatedDataSourceBuilder dataSourceBuilder, int initialPageNumber, int imagesCount);
}
