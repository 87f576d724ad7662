// Stand-in for the Checkout.com Android SDK (CheckoutKit), which the registry does not serve.
package com.checkout.models;

import com.checkout.exceptions.CardException;

public class Card {
    public final String number, name, expiryMonth, expiryYear, cvv;

    public Card(String number, String name, String expiryMonth, String expiryYear, String cvv) throws CardException {
        if (number == null || number.trim().isEmpty()) throw new CardException("invalid card number");
        this.number = number; this.name = name; this.expiryMonth = expiryMonth; this.expiryYear = expiryYear; this.cvv = cvv;
    }
}
