/*
 * Exception for a deeplink URI. The errorType default says NOT_PRESENT, and the message comes from
 * the matching DeeplinkErrorType entry.
 */
package com.welbevia.reactnative.core.deeplink

import android.net.Uri
import com.welbevia.reactnative.core.deeplink.enums.DeeplinkErrorType

class DeeplinkSpecificConfigNotFoundException(
    deeplinkUrl: Uri,
    errorType: String = "DEEPLINK_SPECIFIC_CONFIG_NOT_PRESENT_EXCEPTION",
    message: String = DeeplinkErrorType.DEEPLINK_SPECIFIC_CONFIG_NOT_PRESENT_EXCEPTION.type
) : DeeplinkBaseException(deeplinkUrl, errorType, message)
