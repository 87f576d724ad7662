// Stand-in for the Checkout.com Android SDK (CheckoutKit), which the registry does not serve.
// No gateway is reachable here: every card token request answers with an error (unpaid).
package com.checkout;

import com.checkout.exceptions.CheckoutException;
import com.checkout.httpconnector.Response;
import com.checkout.models.Card;
import java.io.IOException;

public class CheckoutKit {
    public enum Environment { LIVE, SANDBOX }

    private Environment environment = Environment.SANDBOX;

    private CheckoutKit() { }

    public static CheckoutKit getInstance(String publicKey, boolean debug) throws CheckoutException {
        if (publicKey == null || publicKey.isEmpty()) throw new CheckoutException("no public key");
        return new CheckoutKit();
    }

    public void setEnvironment(Environment environment) { this.environment = environment; }

    public Response createCardToken(Card card) throws IOException {
        Response response = new Response();
        response.hasError = true;
        response.error = new Response.Error("gateway unavailable");
        return response;
    }
}
