/*
 * Thrown by DeeplinkHandler2.joinPathSegments for a URI with no path segments;
 * handleValidationFailure then redirects to the web.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType

class DeeplinkUrlKeyNotFoundInUrlException(
    deeplinkUrl: Uri,
    errorType: String = "DEEPLINK_URL_KEY_NOT_FOUND_IN_URL_EXCEPTION",
    message: String = DeeplinkErrorType.DEEPLINK_URL_KEY_NOT_FOUND_IN_URL_EXCEPTION.type
) : DeeplinkBaseException(deeplinkUrl, errorType, message)
