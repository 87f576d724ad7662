/*
 * Hosts a dialog chosen by the EXTRA_SCREEN_TYPE extra and shows it through the dialog manager,
 * with data from EXTRA_BUNDLE_DATA. When REQUIRE_LISTENER is true, the activity also registers
 * itself as both the dialog result listener and the plugin callback. For request code 100, it
 * finishes itself and returns the caller's result code; on success it also returns the credential
 * id as phoneNumber.
 */
package com.welbevia.welbevia.core

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.credentials.Credential
import com.welbevia.plugins.PluginCallback
import com.braderia.dialog.DialogResultListener
import com.braderia.dialog.OrionDialogManager
import org.json.JSONObject

/*
* Transparent activity that shows the dialog for the screen type passed in the intent extras
*/
class TransparentActivity : AppCompatActivity(), DialogResultListener<Any, Any>,
        PluginCallback<JSONObject, String> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_transparent)
        //check value for requireListener
        if (intent.getBooleanExtra("REQUIRE_LISTENER", false)) {
            // Missing extras are replaced with defaults, so the manager never receives null for
            // the screen type or the bundle.
            OrionDialogManager.showDialogWithListener(intent.getStringExtra("EXTRA_SCREEN_TYPE")
                    ?: "", intent.getBundleExtra("EXTRA_BUNDLE_DATA") ?: Bundle(), this, this)
        } else {
            OrionDialogManager.showDialog(intent.getStringExtra("EXTRA_SCREEN_TYPE")
                    ?: "", intent.getBundleExtra("EXTRA_BUNDLE_DATA") ?: Bundle(), this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On RESULT_OK, the picked credential's id goes into the phoneNumber extra, and a null
        // intent or credential leaves that extra null. Any other result code returns an intent
        // without it.
        if (requestCode == 100) {
            val retIntent = Intent()
            if (resultCode == Activity.RESULT_OK) {
                val cred: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
                retIntent.putExtra("phoneNumber", cred?.id)
            }
            setResult(resultCode, retIntent)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResult(result: Any) {

    }

    override fun error(error: String) {

    }

    override fun success(success: JSONObject) {

    }

}
