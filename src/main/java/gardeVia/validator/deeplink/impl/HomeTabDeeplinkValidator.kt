/*
 * Accepts any Uri for the HomeTab target, because validate has no failing branch.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class HomeTabDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
