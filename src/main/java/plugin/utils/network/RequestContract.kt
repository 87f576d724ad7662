/*
 * Defines five request descriptors, each built from a relative path. Each one pairs that path with
 * an HTTP method, a request mode, a JsonObject response type and an identifier made of an
 * options-name prefix, an underscore and the path. They differ in method, in mode and in which
 * base URL they prepend. Only the URL-posting variant passes a full address through unchanged.
 */
package plugin.utils.network

import com.google.gson.JsonObject
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType
import com.braderia.kryonet.postoffice.client.HttpMethod
import com.braderia.kryonet.postoffice.client.RequestContractBaseModel
import com.braderia.kryonet.postoffice.client.RequestMode
import com.braderia.kryonet.response.ResponseOption

class RequestContract {

    class PostMultiPartRequest constructor(@JvmField val url: String) : RequestContractBaseModel<JsonObject>() {

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            // For a path of /upload this gives POST_OPTIONS_/upload, with the prefix taken from
            // ResponseOption.
            return ResponseOption.POST_OPTIONS.name + "_" + url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            // Multi-part mode; every other descriptor here is asynchronous.
            return RequestMode.MULTI_PART
        }

        override fun getUrl(): String {
            // The base and path are joined with no separator, so the slash must come from one of
            // them.
            return EnvConstants.apiBaseUrlSecondary + url
        }
    }

    class GetAsyncRequest constructor(@JvmField val url: String) : RequestContractBaseModel<JsonObject>() {

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            // The identifier is made only from the options name and the path, so two GET
            // descriptors for the same path share one identifier.
            return PostboxRequestType.GET_OPTIONS.name + "_" + url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.GET
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getUrl(): String {
            // Prepends the primary base URL.
            return EnvConstants.apiBaseUrl + url;
        }
    }

    class PostUrlRequest constructor(@JvmField val url: String) : RequestContractBaseModel<JsonObject>() {
        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            // For an equal path this gives the same identifier as PostAsyncRequest, although the
            // two resolve against different base URLs.
            return PostboxRequestType.POST_OPTIONS.name + "_" + url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getUrl(): String {
            return if (url.contains("http")) {
                url
            } else {
                EnvConstants.apiBaseUrl + url
            }
        }
    }

    class PostAsyncRequest constructor(@JvmField val url: String) :
        RequestContractBaseModel<JsonObject>() {

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.POST_OPTIONS.name + "_" + url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.POST
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getUrl(): String {
            // Uses the secondary base URL, as the multi-part descriptor does, unlike the GET, PUT
            // and URL-posting ones.
            return EnvConstants.apiBaseUrlSecondary + url
        }
    }

    class PutAsyncRequest constructor(@JvmField val url: String) :
        RequestContractBaseModel<JsonObject>() {

        override fun getResponseClass(): Class<JsonObject> {
            return JsonObject::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.PUT_OPTIONS.name + "_" + url
        }

        override fun getMethod(): HttpMethod {
            return HttpMethod.PUT
        }

        override fun getRequestType(): RequestMode {
            return RequestMode.ASYNCHRONOUS
        }

        override fun getUrl(): String {
            // A PUT against the primary base URL.
            return EnvConstants.apiBaseUrl + url
        }


    }
}
