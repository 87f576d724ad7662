/*
 * Stands in for the backend's analytics server, where the app's server event channels post
 * (<api>/analytics/): getconfig starts an analytics session on the server's clock, events (and performance,
 * the performance channel's) takes a batch (a JSON array of events) and keeps each event in the store.
 */
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.UUID;

import static backendstub.StandInServer.map;

final class AnalyticsRoutes {

    private AnalyticsRoutes() {
    }

    static void register(StandInServer s) {
        // the analytics client's Config, without the envelope: {server_time, uuid}
        s.route("/analytics/getconfig", c -> new StandInServer.Bare(
                map("server_time", System.currentTimeMillis(), "uuid", UUID.randomUUID().toString())));
        s.route("/analytics/events", c -> keep(c.raw, s.store.analyticsEvents));
        // the performance channel's batches (its client posts to <api>/analytics/performance)
        s.route("/analytics/performance", c -> keep(c.raw, s.store.performanceEvents));
    }

    private static Object keep(String batch, java.util.List<String> into) {
        int n = 0;
        for (JsonElement e : JsonParser.parseString(batch).getAsJsonArray()) {
            into.add(e.toString());
            n++;
        }
        return map("received", n);
    }
}
