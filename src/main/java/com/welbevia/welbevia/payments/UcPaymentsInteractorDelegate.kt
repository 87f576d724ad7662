/*
 * Forwards each tracking call, with its arguments in the same order, to the matching static method
 * of the deprecated UcPaymentsInteractor, so Kotlin callers that use this object get no
 * deprecation warning themselves. The listener must already be set through
 * UcPaymentsInteractor.initInteractionListener, or each call here throws. getParams has no
 * counterpart here, so it must still be called on UcPaymentsInteractor.
 */
package com.welbevia.welbevia.payments

import com.welbevia.analytics_client.ucanalytics.AnalyticsSink

object UcPaymentsInteractorDelegate {


    fun trackEvent(
        action: String,
        isSuccess: Boolean,
        categoryKey: String,
        bookingId: Int,
        serviceId: Int
    ) {
        // Returning a Unit call just yields Unit, so the result is the same as a plain call.
        return UcPaymentsInteractor.trackEvent(action, isSuccess, categoryKey, bookingId, serviceId)
    }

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
    ) {
        return UcPaymentsInteractor.trackEventWithDetails(
            action,
            isSuccess,
            categoryKey,
            bookingId,
            serviceId,
            detail1,
            detail2,
            quantity,
            value,
            source
        )
    }

    fun trackCategory(categoryKey: String, uid: Int) {
        return UcPaymentsInteractor.trackCategory(categoryKey, uid)
    }

    /**
     * The AnalyticsSink is passed through as given; this object neither picks nor keeps one.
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
    ) {
        return UcPaymentsInteractor.trackPaymentEvent(
            eventSuccess,
            isSuccess,
            requestId,
            value,
            preRequestCode,
            analyticsHandler,
            categoryKey,
            bookingTime,
            detail1,
            source,
            detail2,
            detail3
        )
    }

}
