package com.welbevia.welbevia.compass

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

/**
 * Request definitions for location search. Each one posts synchronously to the secondary API base
 * URL and is identified by its PostboxRequestType name.
 */
class LocationRequestContract {

    /**
     * Autocomplete responses are parsed into ResponseBaseModel, unlike the other two requests.
     */
    class SMPlacesAutocomplete: RequestContractBaseModel<ResponseBaseModel>() {
        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/searchPlaces"
        }

        override fun getResponseClass(): Class<ResponseBaseModel> {
            return ResponseBaseModel::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.GOOGLE_PLACES_AUTOCOMPLETE.name
        }

        override fun getMethod(): RequestMethod {
            return RequestMethod.POST
        }

        override fun getRequestType(): RequestType {
            return RequestType.SYNCHRONOUS
        }
    }

    /**
     * The response class is Any, so the result reaches callers untyped and they must interpret its
     * structure themselves.
     */
    class SMPlaces: RequestContractBaseModel<Any>() {
        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/placeDetails"
        }

        override fun getResponseClass(): Class<Any> {
            return Any::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.GOOGLE_PLACES.name
        }

        override fun getMethod(): RequestMethod {
            return RequestMethod.POST
        }

        override fun getRequestType(): RequestType {
            return RequestType.SYNCHRONOUS
        }
    }

    class SMGeocode: RequestContractBaseModel<Any>() {
        override fun getUrl(): String {
            return EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/geocode"
        }

        override fun getResponseClass(): Class<Any> {
            return Any::class.java
        }

        override fun getIdentifier(): String {
            return PostboxRequestType.GOOGLE_GEOCODE.name
        }

        override fun getMethod(): RequestMethod {
            return RequestMethod.POST
        }

        override fun getRequestType(): RequestType {
            return RequestType.SYNCHRONOUS
        }
    }
}
