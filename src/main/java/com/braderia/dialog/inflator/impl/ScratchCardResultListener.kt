/*
 * Reports a scratch-card outcome to the hosting activity as RESULT_OK, with the success and
 * scratched flags as boolean extras, and then finishes the activity.
 */
package com.braderia.dialog.inflator.impl

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.braderia.dialog.scratchCard.ScratchCardDialogFragment

class ScratchCardResultListener(private val activity: AppCompatActivity)
    : ScratchCardDialogFragment.ScratchCardResultCallback {
    override fun onScratchResult(success: Boolean, scratched: Boolean) {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("success", success)
            putExtra("scratched", scratched)
        })
        activity.finish()
    }
}
