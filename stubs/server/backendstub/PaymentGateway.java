/*
 * Stands in for the payment gateway the app's checkout hands off to (card, UPI, wallet, net banking
 * and EMI payments through the backend's "monet" service and its web payment page). Like any
 * billing stand-in it takes no money: every attempt is recorded and answered unpaid.
 */
package backendstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backendstub.StandInServer.map;

public final class PaymentGateway {

    public static final String UNPAID = "unpaid";

    public final List<Map<String, Object>> attempts = new ArrayList<>();

    /** Records an attempt to pay amount for an order by a mode, and answers that nothing was paid. */
    public Map<String, Object> charge(Store st, String orderId, int amount, String mode) {
        Map<String, Object> attempt = map("attempt_id", st.nextId("pay"), "order_id", orderId, "amount", amount,
                "mode", mode, "status", UNPAID, "paid_amount", 0,
                "message", "Payment was not taken: the stand-in gateway takes no payments");
        attempts.add(attempt);
        return attempt;
    }

    /** The web payment page the app opens (AppUrls.paymentsUrl / subscriptionsUrl): it too says unpaid. */
    public StandInServer.Page page(String what, Map<String, String> query) {
        attempts.add(map("page", what, "query", query, "status", UNPAID));
        return HomeRoutes.page("Payment", what + " for " + query.getOrDefault("category_key", "-")
                + ": status " + UNPAID + ". The stand-in gateway takes no payments.");
    }
}
