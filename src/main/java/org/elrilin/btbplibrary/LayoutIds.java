package org.elrilin.btbplibrary;

/**
 * The capture library's layouts, by the names its screens give them.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int auto_capture_usercamera = R.layout.auto_capture_usercamera;
    public static final int camera_view = R.layout.camera_view;
    public static final int photo_preview = R.layout.photo_preview;
}
