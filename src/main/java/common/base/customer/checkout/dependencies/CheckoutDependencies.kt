package common.base.customer.checkout.dependencies

import app.core.features.shared.config.AppConfig
import com.welbevia.analytics_client.ucanalytics.AnalyticsSink
import common.base.customer.checkout.dependencies.data.CheckoutDataSource

/** What the checkout is built over: its data source, the app's settings and where its events go. */
class CheckoutDependencies(
    val dataSource: CheckoutDataSource,
    val appConfig: AppConfig,
    val analyticsTracker: AnalyticsSink
)
