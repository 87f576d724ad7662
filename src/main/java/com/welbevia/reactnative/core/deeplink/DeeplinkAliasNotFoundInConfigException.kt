/*
 * Exception for a deeplink whose alias has no configured entry; its defaults supply an error type
 * string and a message taken from DeeplinkErrorType.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType

class DeeplinkAliasNotFoundInConfigException(
    deeplinkUrl: Uri,
    errorType: String = "DEEPLINK_ALIAS_NOT_FOUND_EXCEPTION",
    message: String = DeeplinkErrorType.DEEPLINK_ALIAS_NOT_FOUND_EXCEPTION.type
) : DeeplinkBaseException(deeplinkUrl, errorType, message)
