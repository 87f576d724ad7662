package app.common.core.main;

import com.welbevia.welbevia.core.R;

/** Layouts of the provider profile screen and its rows in the app's R. */
public final class Layouts {
    public static final int activity_provider_profile = R.layout.activity_provider_profile;
    public static final int fragment_profile_section = R.layout.fragment_profile_section;

    private Layouts() {
    }
}
