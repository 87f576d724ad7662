package app.modules.customer.res;

import com.welbevia.welbevia.core.R;

/** The address update screen's resources, from the app's R. */
public final class ColorRes {

    private ColorRes() {
    }

    public static final int enabledButton = R.color.address_button_enabled;
    public static final int disabledButton = R.color.address_button_disabled;
}
