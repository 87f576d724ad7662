package app.modules.customer.res;

import com.welbevia.welbevia.core.R;

/** The address update screen's resources, from the app's R. */
public final class StringRes {

    private StringRes() {
    }

    public static final int updateAddressTitle = R.string.update_address_title;
    public static final int errorMessage = R.string.address_update_failed;
    public static final int message = R.string.address_updated;
}
