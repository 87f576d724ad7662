package common.base.customer.checkout.dependencies.data

/** The checkout's data source; the built container's view models make its backend calls themselves. */
class CheckoutDataSource
