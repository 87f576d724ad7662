/*
 * Each inflator must show its dialog from an activity and arguments; the listener overload does
 * nothing unless a subclass overrides it.
 */
package com.braderia.dialog.inflator

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braderia.dialog.DialogResultListener

abstract class BaseDialogInflator {

    abstract fun inflateDialog(activity: AppCompatActivity, args: Bundle)
    open fun inflateDialog(
        activity: AppCompatActivity,
        args: Bundle,
        iDialogResultListener: DialogResultListener<Any, Any>
    ) {
    }
}
