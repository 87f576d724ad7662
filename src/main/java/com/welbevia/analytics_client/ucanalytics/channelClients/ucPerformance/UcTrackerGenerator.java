/*
 * Turns each kind of performance measurement into one submitted PerfTrackerBuilder tracker, named
 * by the caller's channel option and an AnalyticsTrigger name, with the method's arguments
 * attached as string tags. Every method creates, configures and submits in a single chain and
 * keeps no state, so each call is independent.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.ucPerformance;

import com.welbevia.analytics.prometheus.Aggregator;
import com.welbevia.analytics.prometheus.PerfTrackerBuilder;
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger;

public class UcTrackerGenerator {

    /**
     * Public and mutable; image-load trackers read it at each call, so changing it alters the
     * payload tag of all later image-load submissions.
     */
    public static String defaultPayload = "NA";

    /**
     * The page goes into event_page and the URL into url; kind 0 and the LAST aggregator are set,
     * as in most methods here.
     */
    public static void trackApiLoad(String Channel_Option, String page,
                                    String urlString) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfApiLoad.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("url", urlString)
                .putTag("event_page", page)
                .submit();

    }


    /**
     * The launch time arrives as a string and is sent as the event_value tag, not as a numeric
     * value.
     */
    public static void trackAppLaunchTime(String Channel_Option, String time) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.AppLaunchTime.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("event_value", time)
                .submit();
    }

    /**
     * Maps arguments across names: activity becomes event_page, screen becomes event_section and
     * type is sent as url, while payload is always the defaultPayload value. Unlike the other
     * methods, it calls no withKind.
     */
    public static void trackImageLoad(String Channel_Option, String screen,
                                      String activity, String type) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfImageLoad.name())
                .putTag("event_page", activity)
                .putTag("event_section", screen)
                .putTag("payload", defaultPayload)
                .putTag("url", type)
                .withAggregator(Aggregator.LAST)
                .submit();
    }

    public static void trackPageBind(String Channel_Option, String screen) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfPageBind.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("event_page", screen)
                .submit();
    }

    public static void trackPageInit(String Channel_Option, String screen) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfPageInit.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("event_page", screen)
                .submit();
    }

    public static void trackPageLoad(String Channel_Option, String page) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfPageLoad.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("event_page", page)
                .submit();
    }

    /**
     * The method argument travels in the payload tag, beside url and event_page.
     */
    public static void trackResponseParse(String Channel_Option, String activity, String urlString,
                                          String method) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfResponseParse.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("payload", method)
                .putTag("url", urlString)
                .putTag("event_page", activity)
                .submit();
    }

    public static void trackResponseTransform(String Channel_Option, String activity) {
        PerfTrackerBuilder.create(Channel_Option, AnalyticsTrigger.PerfResponseTransform.name())
                .withKind(0)
                .withAggregator(Aggregator.LAST)
                .putTag("event_page", activity)
                .submit();
    }

}
