/*
 * Aliases the core module's R.id values for the view ids that the profile screen code looks up.
 */
package app.common.core.main;

import com.welbevia.welbevia.core.R;

/** View ids of the provider profile screen (ProviderProfileActivity) and its rows in the app's R. */
public final class Ids {
    public static final int tab_layout = R.id.tab_layout;
    public static final int loading_view = R.id.loading_view;
    public static final int banner_view = R.id.banner_view;
    public static final int banner_title = R.id.banner_title;
    public static final int banner_subtitle = R.id.banner_subtitle;
    public static final int content_view = R.id.content_view;
    public static final int detail_text = R.id.detail_text;
    public static final int info_view = R.id.info_view;
    public static final int action_view = R.id.action_view;
    public static final int back_button = R.id.back_button;
    public static final int recycler_view = R.id.recycler_view;
    /**
     * These are the two text views that ProviderProfileAdapter fills in every section row.
     */
    public static final int section_title = R.id.section_title;
    public static final int section_text = R.id.section_text;

    private Ids() {
    }
}
