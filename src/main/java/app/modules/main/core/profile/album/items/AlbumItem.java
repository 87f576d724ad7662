package app.modules.main.core.profile.album.items;

/** A cell of the album grid: the header or a photo. */
public abstract class AlbumItem {
}
