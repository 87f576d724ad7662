package shared.core.modules.main;

import com.welbevia.welbevia.core.R;

/** View ids of the provider profile details screen (ProviderProfileDetailsActivity) in the app's R. */
public final class Ids {
    public static final int toolbar = R.id.toolbar;
    public static final int tab_layout = R.id.tab_layout;
    public static final int title = R.id.title;
    public static final int back_button = R.id.back_button;
    public static final int fragment_container = R.id.fragment_container;
    public static final int section_title = R.id.section_title;
    public static final int section_text = R.id.section_text;

    private Ids() {
    }
}
