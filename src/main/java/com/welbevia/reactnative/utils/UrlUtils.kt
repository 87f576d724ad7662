/*
 * Returns a URI's decoded path segments joined with slashes, without a leading slash.
 */
package com.welbevia.reactnative.utils

import android.net.Uri

object UrlUtils {

fun getUrlPath(url: Uri) : String {
    val pathSegments = url.pathSegments
    return if (pathSegments.isEmpty()) ""
    else pathSegments.joinToString(separator = "/")
}
}
