package app.modules.customer.res;

import com.welbevia.welbevia.core.R;

/** The address update screen's resources, from the app's R. */
public final class LayoutRes {

    private LayoutRes() {
    }

    public static final int activityUpdateAddress = R.layout.activity_update_address;
}
