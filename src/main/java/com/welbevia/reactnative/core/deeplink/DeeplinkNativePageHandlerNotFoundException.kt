/*
 * Exception for a deeplink URI, with errorType and message defaulting to the
 * DEEPLINK_NATIVE_PAGE_HANDLER_NOT_FOUND_EXCEPTION string and enum type.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType

class DeeplinkNativePageHandlerNotFoundException(
    deeplinkUrl: Uri,
    errorType: String = "DEEPLINK_NATIVE_PAGE_HANDLER_NOT_FOUND_EXCEPTION",
    message: String = DeeplinkErrorType.DEEPLINK_NATIVE_PAGE_HANDLER_NOT_FOUND_EXCEPTION.type
) : DeeplinkBaseException(deeplinkUrl, errorType, message)
