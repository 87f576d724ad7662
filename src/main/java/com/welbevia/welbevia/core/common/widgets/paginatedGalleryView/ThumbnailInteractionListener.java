/*
 * Callback a thumbnail strip sends when the user picks a thumbnail position.
 */
package com.welbevia.welbevia.core.common.widgets.paginatedGalleryView;

public interface ThumbnailInteractionListener {
    void onThumbnailSelected(int position);
}
