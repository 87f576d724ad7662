/*
 * Default SailorNavigator: starts activities through startActivityForResult and shows dialog
 * fragments only on FragmentActivity hosts.
 */
package com.welbevia.sailor.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

class SailorTransactionHelper : SailorNavigator {
    override fun startIntent(
        intent: Intent,
        requestCode: Int,
        bundle: Bundle,
        activity: Activity
    ) {
        activity.startActivityForResult(intent, requestCode, bundle)
    }

    override fun showFragment(fragment: DialogFragment, tag: String?, activity: Activity) {
        // Plain activities have no support fragment manager, so the dialog is skipped.
        if (activity !is FragmentActivity) return
        // An already added or visible fragment is not shown again; queued transactions are run
        // first.
        if (!fragment.isAdded && !fragment.isVisible) {
            activity.supportFragmentManager.executePendingTransactions()
            fragment.show(activity.supportFragmentManager, tag)
        }
    }
}
