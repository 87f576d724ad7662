/*
 * Accepts any Uri, and is registered for both the InviteScreenActivity and
 * InviteScreenRewardsActivity targets.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class InviteScreenDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
