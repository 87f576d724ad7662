/*
 * Re-exports the payments module's locked checkbox drawable id; never instantiated.
 */
package app.core.features.payments;

import com.welbevia.welbevia.payments.R;

/**
 * The add-card screen's drawables.
 */
public final class Drawables {
    public static final int checkbox_locked = R.drawable.checkbox_locked;

    private Drawables() {
    }
}
