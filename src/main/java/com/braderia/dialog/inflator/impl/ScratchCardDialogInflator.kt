/*
 * Shows the scratch-card dialog fragment with the bundle as its arguments and wires two callbacks
 * into it: ScratchCardResultListener turns the final outcome into the activity's result, and the
 * caller's DialogResultListener is handed on for scratch events.
 */
package com.braderia.dialog.inflator.impl

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.braderia.dialog.DialogResultListener
import com.braderia.dialog.inflator.BaseDialogInflator
import com.braderia.dialog.scratchCard.ScratchCardDialogFragment

@RequiresApi(Build.VERSION_CODES.KITKAT)
class ScratchCardDialogInflator : BaseDialogInflator() {
    override fun inflateDialog(activity: AppCompatActivity, bundle: Bundle) {
    }

    override fun inflateDialog(
    activity: AppCompatActivity,
    bundle: Bundle,
    iDialogResultListener: DialogResultListener<Any, Any>) {
        val scratchCardDialogFragment = ScratchCardDialogFragment()
        scratchCardDialogFragment.arguments = bundle
        scratchCardDialogFragment.setListener(ScratchCardResultListener(activity))
        // Both listeners are set before show because the fragment keeps them in lateinit fields
        // that it reads while building and closing the dialog.
        scratchCardDialogFragment.setOnCardScratchedListener(iDialogResultListener)

        scratchCardDialogFragment.show(activity.supportFragmentManager, "scratchCard")
    }
}
