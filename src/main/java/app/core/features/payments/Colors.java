/*
 * Re-exports three payments colour resource ids as constants for this package; the private
 * constructor keeps it a holder only.
 */
package app.core.features.payments;

import com.welbevia.welbevia.payments.R;

/**
 * The add-card screen's colours.
 */
public final class Colors {
    public static final int toolbar_title = R.color.toolbar_title;
    public static final int feature_background = R.color.feature_background;
    public static final int feature_text = R.color.feature_text;

    private Colors() {
    }
}
