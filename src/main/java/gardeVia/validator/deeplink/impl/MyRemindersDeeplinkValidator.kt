/*
 * Accepts every MyReminders Uri, because validate contains a single unconditional return true.
 */
package gardeVia.validator.deeplink.impl

import android.net.Uri

import gardeVia.validator.deeplink.BaseDeepLinkDataValidator

class MyRemindersDeeplinkValidator: BaseDeepLinkDataValidator() {

    override fun validate(data: Uri): Boolean {
        return true
    }
}
