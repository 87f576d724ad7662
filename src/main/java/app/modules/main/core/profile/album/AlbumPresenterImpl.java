/*
 * Drives the album screen from a data source built from the entity. The first start loads the
 * album and shows its header data and photos, and later starts reuse it. The last grid cell pulls
 * the next page. The share action sends the first share link found as plain text through a
 * chooser, and a photo tap opens the gallery with the source's exported photos.
 */
package app.modules.main.core.profile.album;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.provider_profile.ProviderAlbumDataSource;
import com.welbevia.welbevia.core.provider_profile.album_screen.entities.ProviderAlbumActivityEntity;
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.ProviderImageGalleryActivity;
import com.welbevia.welbevia.core.provider_profile.image_gallery_screen.utility.ProviderImageGalleryActivityEntity;
import com.welbevia.welbevia.core.provider_profile.models.AlbumModel;
import com.welbevia.welbevia.core.provider_profile.models.AlbumPhoto;

/**
 * Loads the album named by the entity (page by page, through ProviderAlbumDataSource) into the
 * screen. A tapped photo opens the album's gallery; the action shares the album's first share link.
 */
public class AlbumPresenterImpl implements AlbumPresenter {
    public final AlbumView view;
    public final ProviderAlbumActivityEntity entity;
    public final ProviderAlbumDataSource dataSource;
    /**
     * Lets only one page load run at a time; the load callback clears it.
     */
    public boolean loadingMore;

    public AlbumPresenterImpl(@NonNull AlbumView view, ProviderAlbumActivityEntity entity) {
        this.view = view;
        this.entity = entity;
        this.dataSource = new ProviderAlbumDataSource(entity.getUuid(), entity.getUuid());
    }

    @Override
    public void onStart() {
        // An album already loaded, as on returning to the screen, is not fetched again.
        if (dataSource.hasAlbum()) return;
        view.showLoading(true);
        dataSource.loadAlbum(view.getContext(), album -> {
            view.showLoading(false);
            view.setTitleVisible(true);
            // The header count is the size of the loaded album's photo list.
            view.showAlbum(entity.getName(), album.getPhotos().size(), entity.getCategoryName(), album.getPhotos());
            // The action button appears only when some photo carries a share link.
            if (shareUrl(album) != null) view.showActionButton();
        });
    }

    @Override
    public void onStop() {
    }

    /**
     * Scans in order and returns the first non-null share URL, or null when no photo has one.
     */
    public static String shareUrl(AlbumModel album) {
        for (AlbumPhoto photo : album.getPhotos()) {
            if (photo.getShareUrl() != null) return photo.getShareUrl();
        }
        return null;
    }

    @Override
    public void onActionClick() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareUrl(dataSource.getAlbum()));
        view.getContext().startActivity(Intent.createChooser(share, entity.getName()));
    }

    /** The adapter's message is the tapped photo's uuid: the album's gallery opens. */
    @Override
    public void handleMessage(@NonNull String message) {
        ProviderImageGalleryActivityEntity gallery = new ProviderImageGalleryActivityEntity(dataSource.toExportable(),
                entity.getName(), entity.getCategoryName(), entity.getCategoryName(), entity.getUuid());
        view.getContext().startActivity(new Intent(view.getContext(), ProviderImageGalleryActivity.class)
                .putExtra(NavigationUtil.INSTANCE.getKEY_DATA(), gallery));
    }

    /** The grid's last cell is showing: the next page's photos are added, once at a time. */
    @Override
    public void onRefresh() {
        if (!dataSource.hasAlbum() || !dataSource.hasMore() || loadingMore) return;
        loadingMore = true;
        // If this load never calls back, loadingMore stays set and no further pages are requested.
        dataSource.loadPhotos(view.getContext(), photos -> {
            loadingMore = false;
            view.showPhotos(photos);
        });
    }
}
