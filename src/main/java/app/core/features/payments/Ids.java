/*
 * Re-exports the payments module's view ids as constants under the same names, so code in this
 * package can find the add-card screen's views without importing that R class. Each constant takes
 * the R value when the class loads. Only the ids listed here can be looked up this way, so a new
 * view on the screen needs a line added here.
 */
package app.core.features.payments;

import com.welbevia.welbevia.payments.R;

/**
 * The views the add-card screen looks up.
 */
public final class Ids {
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int toolbar = R.id.toolbar;
    public static final int offer_layout = R.id.offer_layout;
    public static final int offer_title = R.id.offer_title;
    public static final int offer_subtitle = R.id.offer_subtitle;
    public static final int card_number = R.id.card_number;
    public static final int card_number_error = R.id.card_number_error;
    public static final int error_container = R.id.error_container;
    public static final int error_message = R.id.error_message;
    public static final int split_button = R.id.split_button;
    public static final int pay_button = R.id.pay_button;
    public static final int feature_list = R.id.feature_list;
    public static final int cvv_container = R.id.cvv_container;
    public static final int expiry_date = R.id.expiry_date;
    public static final int expiry_error = R.id.expiry_error;
    public static final int cvv = R.id.cvv;
    public static final int cvv_error = R.id.cvv_error;
    public static final int card_name = R.id.card_name;
    public static final int save_card = R.id.save_card;
    public static final int loading_view = R.id.loading_view;
    public static final int loading_text = R.id.loading_text;
    public static final int provider_image = R.id.provider_image;

    /**
     * The private constructor keeps this class a holder of ids that is never instantiated.
     */
    private Ids() {
    }
}
