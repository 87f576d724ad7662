/*
 * Copies each of the ten listed R.layout ids into a public static field with the same name, so
 * callers reach these layouts through LayoutIds. Each value is the resource id itself, read from R
 * when the class loads.
 */
package com.welbevia.reactnative;

/**
 * Layout ids of the React Native module, mirrored from R.layout.
 */
public final class LayoutIds {
    public static final int media_progress_bar = R.layout.media_progress_bar;
    public static final int traces_dialog = R.layout.traces_dialog;
    public static final int standard_video_player_view = R.layout.standard_video_player_view;
    public static final int map_layout = R.layout.map_layout;
    public static final int header_stories_view_layout = R.layout.header_stories_view_layout;
    public static final int long_list_renderer_custom_view = R.layout.long_list_renderer_custom_view;
    public static final int react_media_tile_layout = R.layout.react_media_tile_layout;
    public static final int react_video_view = R.layout.react_video_view;
    public static final int video_story_layout = R.layout.video_story_layout;
    public static final int image_story_layout = R.layout.image_story_layout;
}
