package gardeVia.validator.deeplink

import android.net.Uri

import gardeVia.validator.Validator

/**
 * Validates all the values within meta deeplink data that
 * are required for the deeplink to open
 */
abstract class BaseDeepLinkDataValidator: Validator<Uri>
