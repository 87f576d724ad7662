// Stand-in for the Checkout.com Android SDK (CheckoutKit), which the registry does not serve.
package com.checkout.exceptions;

public class CheckoutException extends Exception {
    public CheckoutException(String message) { super(message); }
}
