package com.welbevia.welbevia.checkout.network

import com.welbevia.welbevia.ucshared.network.builders.ApiRequest

/** One checkout action (init, next, refresh ...) for a pre-request; answers the screen to show next. */
class CheckoutActionApiRequest : ApiRequest {
    override val path = "/v2/growth/checkout/performAction"
}

/** The customer's consent choice made on the checkout summary. */
class ConsentUpdateRequest : ApiRequest {
    override val path = "/v2/growth/consent/update"
}
