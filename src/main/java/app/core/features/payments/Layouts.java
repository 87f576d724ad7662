package app.core.features.payments;

import com.welbevia.welbevia.payments.R;

/**
 * The payments screens' layouts (the add-card screen).
 */
public final class Layouts {
    public static final int activity_add_new_card = R.layout.activity_add_new_card;

    private Layouts() {
    }
}
