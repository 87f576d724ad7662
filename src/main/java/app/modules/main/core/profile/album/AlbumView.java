/*
 * A presenter drives the album screen only through these calls: it toggles the title, shows or
 * hides loading, reveals the action button, and hands over the album's header data and photos.
 */
package app.modules.main.core.profile.album;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbevia.welbevia.core.provider_profile.models.AlbumPhoto;

import java.util.ArrayList;
import java.util.List;

/** The provider album screen as its presenter sees it (written from ProviderAlbumActivity). */
public interface AlbumView {
    void setTitleVisible(boolean visible);

    @NonNull
    Context getContext();

    void showLoading(boolean show);

    void showActionButton();

    /**
     * The title, count and work match the fields of AlbumHeaderItem; profileWork may be null and
     * the photo list may not.
     */
    void showAlbum(@NonNull String title, int photoCount, @Nullable String profileWork, @NonNull List<AlbumPhoto> photos);

    void showPhotos(@NonNull ArrayList<AlbumPhoto> photos);
}
