/*
 * Starts the authentication screen for a result and puts its arguments into the Intent. The
 * completion callback is stored in the shared holder instead of being passed in the Intent. The
 * starting activity is held weakly, so launching silently does nothing if it has already been
 * collected.
 */
package com.braderia.authenticationv2.coordination

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authenticationv2.callback.LoginCallbackHolder
import com.braderia.authenticationv2.view.activity.AuthActivityV2
import java.lang.ref.WeakReference

object AuthActivityLauncher {

    fun launchAuthActivity(
        startingActivity: WeakReference<FragmentActivity>,
        requestCode: Int,
        pageType: PresentationStyle,
        pageSource: String,
        model: LoginHelperModel?,
        loginCompletionCallback: LoginCompletionCallback
    ) {

        // This is assigned before the null check, so the holder is overwritten even when no
        // activity is available and nothing launches.
        LoginCallbackHolder.pendingCallback = loginCompletionCallback

        val currentActivity = startingActivity.get()
        currentActivity?.let { context ->
            val intent = Intent(currentActivity, AuthActivityV2::class.java)
            // All arguments go into one nested bundle under "login_bundle", so the receiving
            // screen must read that bundle before reading these keys.
            val bundle = Bundle().apply {
                putSerializable("page_type", pageType)
                putString("page_source", pageSource)
                putParcelable("login_helper_model", model)
            }
            intent.putExtra("login_bundle", bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivityForResult(intent, requestCode)
        }

    }

}
