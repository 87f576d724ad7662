package com.welbevia.welbevia.checkout.container

import common.base.customer.analytics.AnalyticsTracker
import common.base.customer.checkout.dependencies.CheckoutDependencies
import common.base.customer.checkout.dependencies.data.CheckoutDataSource
import common.base.customer.config.AppConfig

object CheckoutDependenciesProvider : () -> CheckoutDependencies {
    /**
     * Each call makes a new CheckoutDataSource; AppConfig and AnalyticsTracker are passed as-is.
     */
    override fun invoke(): CheckoutDependencies {
        return CheckoutDependencies(CheckoutDataSource(), AppConfig, AnalyticsTracker)
    }
}
