/*
 * Gathers the resource ids the album screen and its rows look up, so that code reads them from one
 * holder instead of the app's R.
 */
package app.modules.main.core;

import com.welbevia.welbevia.core.R;

/** View ids of the provider album screen (ProviderAlbumActivity) and its rows in the app's R. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int album_recycler_view = R.id.album_recycler_view;
    public static final int album_title = R.id.album_title;
    public static final int album_action_icon = R.id.album_action_icon;
    public static final int album_list_item_header_title = R.id.album_list_item_header_title;
    public static final int album_list_item_header_count = R.id.album_list_item_header_count;
    public static final int album_list_item_header_desc = R.id.album_list_item_header_desc;
    public static final int album_photo_image = R.id.album_photo_image;

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private Ids() {
    }
}
