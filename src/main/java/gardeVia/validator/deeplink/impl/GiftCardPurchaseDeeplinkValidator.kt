/*
 * Approves every GiftCardPurchase Uri unconditionally, including ones with no query parameters.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class GiftCardPurchaseDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
