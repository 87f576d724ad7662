package app.common.core.main;

import com.welbevia.welbevia.core.R;

/** Colours of the provider profile screen in the app's R. */
public final class Colors {
    public static final int header_title = R.color.header_title;
    public static final int header_detail = R.color.header_detail;
    public static final int divider = R.color.divider;

    private Colors() {
    }
}
