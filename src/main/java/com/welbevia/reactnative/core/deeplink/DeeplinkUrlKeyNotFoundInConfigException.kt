/*
 * Exception whose URI, error type and message are all passed as null.
 */
package com.welbevia.reactnative.core.deeplink

class DeeplinkUrlKeyNotFoundInConfigException protected constructor() : DeeplinkBaseException(null, null, null)
