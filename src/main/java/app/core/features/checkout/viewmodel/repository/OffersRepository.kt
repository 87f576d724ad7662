package app.core.features.checkout.viewmodel.repository

import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** Checks a coupon or gift card against the pre-request and applies it when valid. */
class OffersRepository {
    fun validate(body: Map<String, Any?>, callback: ApiCallback) =
        ApiRequestBuilder<Map<String, Any?>>().setRequest(VALIDATE).setBody(body).setCallback(callback).build().execute()

    private object VALIDATE : ApiRequest {
        override val path = "/v2/growth/checkout/validateCoupon"
    }
}
