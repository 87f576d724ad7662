package app.common.core.main;

import com.welbevia.welbevia.core.R;

/** Strings of the provider profile screen in the app's R. */
public final class Strings {
    public static final int loading = R.string.loading;

    private Strings() {
    }
}
