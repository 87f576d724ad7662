package com.welbevia.analytics_client.ucanalytics

/**
 * Output path for events. dispatchTriggers is the props-less form of dispatchProps.
 */
interface AnalyticsSink {
    /**
     * Dispatch an event with props.
     *
     * @param analyticsTriggers The event trigger to send
     * @param analyticsProps The event properties to send with the trigger
     */
    fun dispatchProps(analyticsTriggers: AnalyticsTrigger, analyticsProps: AnalyticsProps)

    /**
     * Dispatch an event without props.
     *
     * @param analyticsTriggers The event trigger to send
     */
    fun dispatchTriggers(analyticsTriggers: AnalyticsTrigger)
}
