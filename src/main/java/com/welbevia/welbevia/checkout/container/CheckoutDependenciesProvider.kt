/*
 * Supplies a new CheckoutDependencies on each call, wiring a fresh CheckoutDataSource with the
 * shared AppConfig and the default analytics sender.
 */
package com.welbevia.welbevia.checkout.container

import app.core.features.shared.config.AppConfig
import com.welbevia.analytics_client.ucanalytics.DefaultAnalyticsSender as AnalyticsTracker
import common.base.customer.checkout.dependencies.CheckoutDependencies
import common.base.customer.checkout.dependencies.data.CheckoutDataSource

object CheckoutDependenciesProvider : () -> CheckoutDependencies {
    override fun invoke(): CheckoutDependencies {
        // AnalyticsTracker is the import alias for DefaultAnalyticsSender.
        return CheckoutDependencies(CheckoutDataSource(), AppConfig, AnalyticsTracker)
    }
}
