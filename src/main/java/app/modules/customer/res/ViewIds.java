package app.modules.customer.res;

import com.welbevia.welbevia.core.R;

/** The address update screen's resources, from the app's R. */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int toolbar = R.id.toolbar;
    public static final int updateButton = R.id.update_button;
    public static final int fragmentContainer = R.id.fragment_container;
}
