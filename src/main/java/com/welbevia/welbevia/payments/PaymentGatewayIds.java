/*
 * Maps gateway id strings to constants. Each constant holds its string, and a lookup table built
 * once when the class loads resolves strings back to constants. Unknown ids fall back to DEFAULT
 * instead of failing.
 */
package com.welbevia.welbevia.payments;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum PaymentGatewayIds {
    WALLET_PAYTM("Paytm"), WALLET_PAYU("PayU"), WALLET_AMAZON_PAY("AmazonPay"), DORTARIX("Dortarix"), MOBIKWIK("Mobikwik"), CHECKOUT_APM("checkout_apm"), DEFAULT("none");

    private final String value;

    PaymentGatewayIds(String value) {
        this.value = value;
    }

    /**
     * Filled from values() in the static block and wrapped as unmodifiable, so later code cannot
     * add or remove entries.
     */
    private static final Map<String, PaymentGatewayIds> ENUM_MAP;

    static {
        Map<String, PaymentGatewayIds> map = new ConcurrentHashMap<String, PaymentGatewayIds>();
        for (PaymentGatewayIds instance : PaymentGatewayIds.values()) {
            map.put(instance.getValue(), instance);
        }
        ENUM_MAP = Collections.unmodifiableMap(map);
    }

    public static PaymentGatewayIds get (String id) {
        // Matching is exact and case-sensitive: "PayU" gives WALLET_PAYU, but "payu" gives
        // DEFAULT. A null id throws NullPointerException, because ConcurrentHashMap rejects null
        // keys.
        return ENUM_MAP.containsKey(id) ? ENUM_MAP.get(id) : DEFAULT;
    }

    public String getValue() {
        return value;
    }

}
