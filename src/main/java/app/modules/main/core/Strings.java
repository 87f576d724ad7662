package app.modules.main.core;

import com.welbevia.welbevia.core.R;

/** Strings of the provider album screen in the app's R. */
public final class Strings {
    public static final int please_wait_progress_message = R.string.please_wait;

    private Strings() {
    }
}
