/*
 * Holds the JSON key under which a response carries its success payload.
 */
package com.welbevia.welbevia.ucshared.models.postbox

class NetworkConstants {
    companion object {
        const val PARSE_KEY_SUCCESS = "success"
    }
}
