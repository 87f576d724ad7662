package shared.core.modules.main;

import com.welbevia.welbevia.core.R;

/** Layouts of the provider profile details screen and its section pages in the app's R. */
public final class Layouts {
    public static final int activity_provider_profile_details = R.layout.activity_provider_profile_details;
    public static final int fragment_profile_section = R.layout.fragment_profile_section;

    private Layouts() {
    }
}
