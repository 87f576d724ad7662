/*
 * Holds one UcPaymentsInteractionListener in a companion field and offers static entry points that
 * pass every argument straight to it. initInteractionListener must run before any other call,
 * because the field is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException. The listener is shared across the process, and a later
 * init call replaces it for all subsequent calls.
 */
package com.welbevia.welbevia.payments

import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import kotlin.jvm.JvmStatic

@Deprecated("Use UcPaymentsEventsListnerImpl or UcPaymentsInteractorImpl instead")
class UcPaymentsInteractor {

    companion object {

        /**
         * This is a public var, so any assignment, whether through initInteractionListener or made
         * directly, changes the target of every forwarding call.
         */
        lateinit var ucPaymentsInteractionListner: UcPaymentsInteractionListener


        @JvmStatic
        fun getParams(): Map<String, String> {
            return ucPaymentsInteractionListner.getParams()
        }

        fun initInteractionListener(
            ucPaymentsInteractionListner: UcPaymentsInteractionListener
        ) {
            // The this. prefix is needed because the parameter shadows the property of the same
            // name; without it the line would try to assign the read-only parameter and fail to
            // compile.
            this.ucPaymentsInteractionListner = ucPaymentsInteractionListner
        }

        @JvmStatic
        fun trackEvent(
            action: String,
            isSuccess: Boolean,
            categoryKey: String,
            bookingId: Int,
            serviceId: Int
        ) {
            ucPaymentsInteractionListner.trackEvent(
                action,
                isSuccess,
                categoryKey,
                bookingId,
                serviceId
            )
        }

        @JvmStatic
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
            ucPaymentsInteractionListner.trackEventWithDetails(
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

        @JvmStatic
        fun trackCategory(categoryKey: String, uid: Int) {
            ucPaymentsInteractionListner.trackCategory(categoryKey, uid)
        }

        @JvmStatic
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
            ucPaymentsInteractionListner.trackPaymentEvent(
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
}
