package app.modules.main.core;

import com.welbevia.welbevia.core.R;

/** Layouts of the provider album screen and its rows in the app's R. */
public final class Layouts {
    public static final int activity_provider_album = R.layout.activity_provider_album;
    public static final int item_album_header = R.layout.item_album_header;
    public static final int item_album_photo = R.layout.item_album_photo;

    private Layouts() {
    }
}
