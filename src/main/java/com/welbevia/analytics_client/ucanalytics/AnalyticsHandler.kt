/*
 * Routes analytics events. Every entry point, static or instance, ends in send. send stamps
 * location, customer, country and device fields onto the props. It then posts AnalyticsFacade
 * dispatch to the main thread, or, before the facade is initialized, hands the event straight to
 * the logger's sendEvent. CategoryKeyProps gives trackWithKey a props object that starts out
 * holding only the category key.
 */
package com.welbevia.analytics_client.ucanalytics

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

class AnalyticsHandler {
    /** An instance's way in (the scheduler's presenters hold one): as send. */
    fun trackEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) = send(analyticsTriggers, analyticsProps)
    fun logEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) = send(analyticsTriggers, analyticsProps)


    companion object AnalyticsDispatcher : BaseAnalyticsHandler() {
        /** One shared handler for callers that take it as an instance (the payment options screen's view model). */
        val INSTANCE = AnalyticsHandler()

        /** As send (the payment options screen's names). */
        fun track(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) = send(analyticsTriggers, analyticsProps)
        fun trackEvent(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps) = send(analyticsTriggers, analyticsProps)

        @JvmStatic
        fun track(analyticsTriggers: AnalyticsTrigger) {
            // An empty AnalyticsProps still receives the common fields in send.
            send(analyticsTriggers, AnalyticsProps())
        }

        @JvmStatic
        fun send(
            analyticsTriggers: AnalyticsTrigger,
            analyticsProps: AnalyticsProps,
        ) {
            with(AnalyticsFacade.logger) {
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // becomes NA for these four keys.
                analyticsProps.put(
                    "city_key",
                    if (TextUtils.isEmpty(cityKey)) "NA" else cityKey,
                )
                analyticsProps.put(
                    "locality_key",
                    if (TextUtils.isEmpty(locationKey)) "NA" else locationKey,
                )
                analyticsProps.put(
                    "customer_id",
                    if (TextUtils.isEmpty(userId)) "NA" else userId,
                )
                analyticsProps.put(
                    "country_key",
                    if (TextUtils.isEmpty(countryId)) "NA" else countryId,
                )
                analyticsProps.put("device_type", "android")
                // When initialized, dispatch runs later on the main looper, so send returns before
                // the event is dispatched. Otherwise sendEvent runs synchronously on the calling
                // thread.
                if (AnalyticsFacade.initialized) {
                    Handler(Looper.getMainLooper()).post { AnalyticsHandler.dispatch(analyticsTriggers, analyticsProps) }
                } else {
                    sendEvent(analyticsTriggers, analyticsProps)
                }
            }
        }

        @JvmStatic
        fun trackWithKey(
            analyticsTriggers: AnalyticsTrigger,
            categoryKey: String?,
        ) {
            // The props carry only category_key, which may be null, until send adds the common
            // fields.
            send(
                analyticsTriggers,
                CategoryKeyProps(categoryKey = categoryKey),
            )
        }

        class CategoryKeyProps(categoryKey: String?) : AnalyticsProps() {
            init {
                put("category_key", categoryKey)
            }
        }
    }
}
