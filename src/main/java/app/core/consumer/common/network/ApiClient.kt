package app.core.consumer.common.network

import com.welbevia.welbevia.ucshared.network.builders.ApiCallback
import com.welbevia.welbevia.ucshared.network.builders.ApiRequest
import com.welbevia.welbevia.ucshared.network.builders.ApiRequestBuilder

/** The payment screens' way to the backend: one JSON POST to a path, answered on the main thread. */
class ApiClient private constructor() {

    private class Endpoint(override val path: String) : ApiRequest

    fun post(path: String, body: Any?, callback: ApiCallback) {
        ApiRequestBuilder<Any>().setRequest(Endpoint(path)).setBody(body).setCallback(callback).build().execute()
    }

    companion object {
        private val INSTANCE = ApiClient()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
