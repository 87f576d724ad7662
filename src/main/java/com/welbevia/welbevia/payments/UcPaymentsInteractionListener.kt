/*
 * Declares the analytics callbacks that the payments code reports through. UcPaymentsInteractor
 * stores one implementation and forwards each of its static calls to the matching method here, so
 * an implementation receives the arguments unchanged.
 */
package com.welbevia.welbevia.payments

import com.welbevia.analytics_client.ucanalytics.AnalyticsSink

 interface UcPaymentsInteractionListener {
    fun trackEvent(
            action: String,
            isSuccess: Boolean,
            categoryKey: String,
            bookingId: Int,
            serviceId: Int
    )

    fun trackEventWithDetails(
            action: String,
            isSuccess: Boolean,
            categoryKey: String,
            bookingId: Int,
            serviceId: Int,
            detail1: String?,
            detail2: String?,
            quantity: Int,
            value: String?,
            source: String?
    )

    fun trackCategory(categoryKey: String, uid: Int)

    fun getParams(): Map<String, String>

    /**
     * Unlike the other methods, this one takes the AnalyticsSink to report to as an argument, and
     * only its three detail strings may be null.
     */
    fun trackPaymentEvent(
            eventSuccess: String,
            isSuccess: Double,
            requestId: String,
            value: String,
            preRequestCode: String,
            analyticsHandler: AnalyticsSink,
            categoryKey: String,
            bookingTime: String,
            detail1: String?,
            source: String,
            detail2: String?,
            detail3: String?
    )
}
