/*
 * Re-exports the payments module's add-card string resource ids as constants; the private
 * constructor keeps the class from being instantiated.
 */
package app.core.features.payments;

import com.welbevia.welbevia.payments.R;

/**
 * The add-card screen's texts.
 */
public final class Strings {
    public static final int save_card = R.string.save_card;
    public static final int payment_summary = R.string.payment_summary;
    public static final int summary_unavailable = R.string.summary_unavailable;
    public static final int add_new_card = R.string.add_new_card;

    private Strings() {
    }
}
