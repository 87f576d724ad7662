package app.core.features.payments.addcard.viewmodel

import com.google.gson.Gson
import com.welbevia.welbevia.payments.postbox.response.PaymentActionResponseBaseModel
import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** Where the add-card screen's offers come from (Injection gives the backend's). */
interface AddNewCardDataSource {
    fun searchOffers(body: Map<String, Any?>, callback: ApiCallback)
}

/** The backend's payment offers search for a card BIN, an offer code and the checkout's coupon session. */
object RemoteAddNewCardDataSource : AddNewCardDataSource {
    private object SearchOffers : ApiRequest {
        override val path = "/v2/monet/customers/searchPaymentOffers"
    }

    override fun searchOffers(body: Map<String, Any?>, callback: ApiCallback) {
        ApiRequestBuilder<Map<String, Any?>>().setRequest(SearchOffers).setBody(body).setCallback(callback).build().execute()
    }
}

/** Asks the data source for the offers of an amount and reads its answer. */
class AddNewCardRepository {
    fun fetchOffers(dataSource: AddNewCardDataSource, amount: Double, bin: String?, offerCode: String?, sessionToken: String?,
                    result: (PaymentActionResponseBaseModel?, String?) -> Unit) {
        dataSource.searchOffers(mapOf("amount" to amount, "bin" to bin, "offer_code" to offerCode, "session_token" to sessionToken),
            object : ApiCallback {
                override fun onSuccess(data: String) = result(Gson().fromJson(data, PaymentActionResponseBaseModel::class.java), null)
                override fun onError(code: Int, message: String?) = result(null, message)
            })
    }
}
