/*
 * Builds the data source from the entity in onStart and loads the album into photos, which only
 * grows. Sharing, paging and redrawing all index into that one list. Each load appends its batch
 * and then redraws the whole gallery through the view. Selecting the last page while the source
 * has more fetches the next batch and redraws at that same page.
 */
package app.client.modules.core.providerprofile.gallery;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.common.widgets.paginatedGalleryView.PaginatedDataSourceBuilder;
import com.welbevia.welbevia.core.provider_profile.ProviderAlbumDataSource;
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility.ProviderImageGalleryActivityEntity;
import com.welbevia.welbevia.core.provider_profile.models.AlbumPhoto;
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photos of the album the entity's data source loads; the last page asks for the album's
 * next page. A photo with a share link can be shared as text.
 */
public class ProviderImageGalleryPresenterImpl implements ProviderImageGalleryPresenter {
    public final ProviderImageGalleryView view;
    public final ProviderImageGalleryActivityEntity entity;
    public ProviderAlbumDataSource dataSource;
    public final List<AlbumPhoto> photos = new ArrayList<>();

    public ProviderImageGalleryPresenterImpl(@NonNull ProviderImageGalleryView view, ProviderImageGalleryActivityEntity entity) {
        this.view = view;
        this.entity = entity;
    }

    @Override
    public void onStart() {
        // dataSource is created here, so onPageSelected relies on onStart having run first.
        dataSource = entity.getDataSource().toDataSource();
        dataSource.loadAlbum(view.getViewContext(), album -> {
            photos.addAll(album.getPhotos());
            showPhotos(0);
        });
    }

    public final void showPhotos(int page) {
        ArrayList<PhotoEntity> images = new ArrayList<>();
        // Every redraw rebuilds the full image list, so the view always receives all photos loaded
        // so far together with their count.
        for (AlbumPhoto photo : photos) images.add(photo.getImageObject());
        view.showGallery(new PaginatedDataSourceBuilder().setPhotos(images), page, images.size());
    }

    @Override
    public boolean isShareEnabled(int position) {
        // A position at or past the end gives false instead of throwing.
        return position < photos.size() && photos.get(position).getShareUrl() != null;
    }

    @Override
    public void onShareClicked(int position) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, photos.get(position).getShareUrl());
        view.getViewContext().startActivity(Intent.createChooser(share, entity.getTitle()));
    }

    @Override
    public void onThumbnailClicked(int index) {
        onPageSelected(index);
    }

    @Override
    public void onPageSelected(int position) {
        // Example: with 20 photos loaded, selecting position 19 starts a load while position 18
        // does not.
        if (position == photos.size() - 1 && dataSource.hasMore()) {
            dataSource.loadPhotos(view.getViewContext(), more -> {
                photos.addAll(more);
                showPhotos(position);
            });
        }
    }
}
