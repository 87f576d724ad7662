/*
 * Declares three synchronous POST request contracts for location services on the secondary API
 * base: place autocomplete, place details and geocoding. Each one gives the post-office client its
 * URL, response class, identifier, method and request type.
 */
package com.welbevia.welbevia.compass

import com.welbevia.postoffice.client.RequestContractBaseModel
import com.welbevia.postoffice.client.RequestMethod
import com.welbevia.postoffice.client.RequestType
import com.welbevia.welbevia.ucshared.EnvConstants
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.postbox.PostboxRequestType

class LocationRequestContract {

    /**
     * The only contract here that parses its response into ResponseBaseModel; the other two
     * declare Any.
     */
    class SMPlacesAutocomplete: RequestContractBaseModel<ResponseBaseModel>() {
        /**
         * A computed getter, so the URL is rebuilt from EnvConstants.apiBaseUrlSecondary on every
         * read rather than stored.
         */
        override val url: String get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/searchPlaces"

        override val responseClass: Class<ResponseBaseModel> get() = ResponseBaseModel::class.java

        override val identifier: String get() = PostboxRequestType.GOOGLE_PLACES_AUTOCOMPLETE.name

        override val method: RequestMethod get() = RequestMethod.POST

        override val requestType: RequestType get() = RequestType.SYNCHRONOUS
    }

    class SMPlaces: RequestContractBaseModel<Any>() {
        override val url: String get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/placeDetails"

        override val responseClass: Class<Any> get() = Any::class.java

        /**
         * The identifier is the enum constant's name, so it matches the PostboxRequestType entry
         * exactly.
         */
        override val identifier: String get() = PostboxRequestType.GOOGLE_PLACES.name

        override val method: RequestMethod get() = RequestMethod.POST

        override val requestType: RequestType get() = RequestType.SYNCHRONOUS
    }

    class SMGeocode: RequestContractBaseModel<Any>() {
        override val url: String get() = EnvConstants.apiBaseUrlSecondary + "/v2/growth/locations/geocode"

        override val responseClass: Class<Any> get() = Any::class.java

        override val identifier: String get() = PostboxRequestType.GOOGLE_GEOCODE.name

        override val method: RequestMethod get() = RequestMethod.POST

        override val requestType: RequestType get() = RequestType.SYNCHRONOUS
    }
}
