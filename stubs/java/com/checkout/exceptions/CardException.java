// Stand-in for the Checkout.com Android SDK (CheckoutKit), which the registry does not serve.
package com.checkout.exceptions;

public class CardException extends Exception {
    public CardException(String message) { super(message); }
}
