package com.braderia.authentication.bottomsheet

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.fragments.OrionLoginFragment
import com.welbevia.welbevia.ucshared.bottom_sheet.UcBottomSheetDialogFragmentV2
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The see-through host of the Orion login sheet (LoginFlowManager's bottom-sheet login): it shows
 * the sheet with the login page first; when the sheet closes, a result carrying a token is a login,
 * anything else a skip, and the host finishes with that result.
 */
class BottomsheetTransparentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val sheet = UcBottomSheetDialogFragmentV2(OrionLoginFragment(PresentationStyle.BottomSheet),
            UcBottomSheetDialogFragmentV2.BottomSheetConfig(false, true, false, false, true, true))
        LoginFlowManager.bottomSheetFragment = sheet
        sheet.setOnDismissListener { _, result ->
            val loggedIn = !(result as? JSONObject)?.optString("token").isNullOrEmpty()
            val activityRef = WeakReference<androidx.fragment.app.FragmentActivity>(this)
            if (loggedIn) {
                setResult(Activity.RESULT_OK)
                LoginFlowManager.loginCompletionCallback?.onLoginSuccess(activityRef, LoginFlowManager.pageSource, null)
            } else {
                setResult(Activity.RESULT_CANCELED)
                LoginFlowManager.loginCompletionCallback?.onLoginSkipped(activityRef, LoginFlowManager.pageSource)
            }
            LoginFlowManager.bottomSheetFragment = null
            finish()
        }
        sheet.show(supportFragmentManager, "login_bottom_sheet")
    }
}
