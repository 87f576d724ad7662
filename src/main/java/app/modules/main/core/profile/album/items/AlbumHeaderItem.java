package app.modules.main.core.profile.album.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The album grid's first cell: the album's title, its photo count and the provider's work. */
public class AlbumHeaderItem extends AlbumItem {
    @NonNull
    public final String title;
    public final int photoCount;
    @Nullable
    public final String profileWork;

    public AlbumHeaderItem(@NonNull String title, int photoCount, @Nullable String profileWork) {
        this.title = title;
        this.photoCount = photoCount;
        this.profileWork = profileWork;
    }
}
