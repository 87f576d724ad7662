/*
 * Always approves GetHelpV2Activity links, and is kept as a class apart from the GetHelp
 * validator.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class GetHelpV2DeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
