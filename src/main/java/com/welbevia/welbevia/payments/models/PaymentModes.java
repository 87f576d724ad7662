/*
 * Lists the payment modes, each tied to the string the server uses for it. getValue returns that
 * string, which can differ from the constant's name: netbanking maps to "net_banking" and
 * online_after_service maps to "payonline".
 */
package com.welbevia.welbevia.payments.models;

public enum PaymentModes {
    wallet("wallet"),
    cod("cod"),
    cash("cash"),
    online_or_cod("online_or_cod"),
    card("card"),
    netbanking("net_banking"),
    upi("upi"),
    online_after_service("payonline"),
    pay_later_with_auto_pay("pay_later_with_auto_pay"),
    pay_with_app("pay_with_app"),
    none("");

    private String value;

    PaymentModes(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
