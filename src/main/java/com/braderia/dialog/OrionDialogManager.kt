/*
 * Looks up a dialog inflator by its type key in one shared registry and asks it to show the dialog
 * with the given arguments. The second entry point also hands the inflator a result listener,
 * which only inflators that override that overload use.
 */
package com.braderia.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

object OrionDialogManager {

    val registry = OrionDialogRegistry()

    fun showDialog(orionDialogType: String, bundle: Bundle, activity: AppCompatActivity) {
        // An unregistered type key throws a plain Exception before any inflator runs, so the !!
        // lookup that follows always finds an entry.
        if (!registry.inflators.keys.contains(orionDialogType)) {
            throw Exception("Orion dialog not found")
        }
        registry.inflators[orionDialogType]!!.inflateDialog(activity, bundle)
    }

    fun showDialogWithListener(
        orionDialogType: String,
        bundle: Bundle,
        activity: AppCompatActivity,
        iDialogResultListener: DialogResultListener<Any, Any>
    ) {
        if (!registry.inflators.keys.contains(orionDialogType)) {
            throw Exception("Orion dialog not found")
        }
        registry.inflators[orionDialogType]!!.inflateDialog(
            activity,
            bundle,
            iDialogResultListener
        )
    }
}
