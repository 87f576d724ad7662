/*
 * Returns true for any Uri, so BookingProjectResponsesActivity links always pass this validation
 * step.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class BookingProjectResponsesDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
