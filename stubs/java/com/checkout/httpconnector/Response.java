// Stand-in for the Checkout.com Android SDK (CheckoutKit), which the registry does not serve.
package com.checkout.httpconnector;

public class Response {
    public static class Error {
        public String message;
        public Error(String message) { this.message = message; }
    }
    public boolean hasError;
    public Error error;
    public Object model;
}
