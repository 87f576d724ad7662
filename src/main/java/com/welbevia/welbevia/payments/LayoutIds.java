package com.welbevia.welbevia.payments;

/**
 * The payments layouts the manage-payment-options screen and its rows inflate (the adapter uses
 * them as row view types).
 */
public final class LayoutIds {

    private LayoutIds() {
    }

    public static final int activity_manage_payment_options = R.layout.activity_manage_payment_options;
    public static final int activity_manage_payment_options_header = R.layout.activity_manage_payment_options_header;
    public static final int activity_manage_payment_options_wallet = R.layout.activity_manage_payment_options_wallet;
    public static final int activity_manage_payment_options_upi = R.layout.activity_manage_payment_options_upi;
    public static final int activity_manage_payment_options_card = R.layout.activity_manage_payment_options_card;
    public static final int activity_payments_options_seperator = R.layout.activity_payments_options_seperator;
}
