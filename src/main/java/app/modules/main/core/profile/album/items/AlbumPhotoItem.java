/*
 * Pairs a photo's uuid with its image entity as one grid cell; both fields are final and set only
 * by the constructor.
 */
package app.modules.main.core.profile.album.items;

import com.welbevia.welbevia.ucshared.models.image.PhotoEntity;

/** A photo cell of the album grid. */
public class AlbumPhotoItem extends AlbumItem {
    public final String photoUuid;
    public final PhotoEntity image;

    public AlbumPhotoItem(String photoUuid, PhotoEntity image) {
        this.photoUuid = photoUuid;
        this.image = image;
    }
}
