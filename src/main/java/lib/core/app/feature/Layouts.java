package lib.core.app.feature;

import com.welbevia.welbevia.payments.R;

/**
 * The layouts of the Amazon Pay screens.
 */
public final class Layouts {
    public static final int amazonPayCompletion = R.layout.activity_amazon_pay_completion;

    private Layouts() {
    }
}
