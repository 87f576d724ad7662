/*
 * Sets UcWalletActivity.source from the "source" extra of its intent on construction.
 */
package com.welbevia.welbevia.core.wallet_new

import androidx.annotation.Keep

@Keep
class UcWalletActivityBinder(activity: UcWalletActivity) {
    init {
        activity.apply {
            source = intent.extras?.get("source") as String
        }
    }
}
