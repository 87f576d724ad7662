/*
 * Accepts every deeplink Uri: validate returns true whatever the Uri holds.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri
import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class TRACKDeeplinkValidator : BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }

}
