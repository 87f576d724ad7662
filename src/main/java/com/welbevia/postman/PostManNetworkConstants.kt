/*
 * Internal class with an empty companion object; it defines no constants.
 */
package com.welbevia.postman

internal class PostManNetworkConstants {
    companion object
}
