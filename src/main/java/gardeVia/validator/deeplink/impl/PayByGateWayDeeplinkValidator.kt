/*
 * Accepts any Uri mapped to PayByGateWay, because validate always returns true.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class PayByGateWayDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
