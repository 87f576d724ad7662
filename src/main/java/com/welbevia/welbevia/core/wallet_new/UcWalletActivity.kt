/*
 * Shows the wallet screen, sending a logged-out user to a bottom-sheet login first and building
 * the screen only when that login comes back successful. onCreate reads the source extra, logs a
 * screen-loaded analytics event, then either builds the screen at once or starts login with
 * request code 999. Every exit path goes through startHomeAndFinish.
 */
package com.welbevia.welbevia.core.wallet_new

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationBaseActivity
import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.databinding.ActivityFragmentContainerBinding
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.utils.LoginUtil
import com.welbevia.welbevia.ucshared.utils.LoginUtilImpl
import com.braderia.authentication.Interfaces.LoginCompletionCallback
import com.braderia.authentication.dataModels.LoginHelperModel
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.navigator.Navigator
import java.lang.ref.WeakReference

/*
* Hosts the wallet fragment; sends the user to log in first when logged out.
* */
class UcWalletActivity : UcBaseActivity() {

    lateinit var binding: ActivityFragmentContainerBinding
    lateinit var source: String

    /**
     * Opens the home tab only when this activity is the task root, so closing it does not leave
     * the task empty; it finishes either way.
     */
    private fun startHomeAndFinish() {
        if (isTaskRoot)
            NavigationUtil.startBottomNavigationActivity(this, BottomNavigationTab.HOME.ordinal)
        finish()
    }

    /**
     * Inflates the container layout and uses its toolbar as the action bar, with an up arrow and
     * no default title. It then adds the wallet fragment under the tag UC_WALLET_FRAGMENT.
     */
    private fun setUpWalletScreen() {
        binding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webviewActivityToolbar.headerText.text = resources.getString(R.string.my_wallet)
        setSupportActionBar(binding.webviewActivityToolbar.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Reads the lateinit source, assigned in onCreate.
        val fragment: Fragment = BottomNavigationWalletFragment.newInstance(source)
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_container, fragment, "UC_WALLET_FRAGMENT").commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 matches the request code passed to startLoginV2 in onCreate. A cancelled result, any
        // other request code or a user still logged out all lead home instead.
        if (requestCode == 999 && resultCode == RESULT_OK && LoginUtilImpl.isUserLoggedIn()) {
            setUpWalletScreen()
        } else {
            startHomeAndFinish()
        }

    }

    /**
     * After the default back handling, this routes through startHomeAndFinish, so a root wallet
     * screen opens home rather than closing the app.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startHomeAndFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigator.bind(this)
        // A missing extra becomes an empty string, so source is always set before analytics and
        // setUpWalletScreen read it.
        source = intent.getStringExtra(NavigationUtil.SOURCE_DATA) ?: ""
        AnalyticsHandler
            .send(
                AnalyticsTrigger.LoadWalletScreenLoaded, AnalyticsProps.create()
                    .setTriggerSource(source)
            )
        // When the user is logged out, the screen is not built here; it waits for
        // onActivityResult, and the toast explains why the login sheet appeared.
        if (!LoginUtilImpl.isUserLoggedIn()) {
            val loginHelperModel = LoginHelperModel(null, false, false, false, false, true)
            NavigationUtil.startLoginV2(
                WeakReference(this),
                "wallet",
                LoginCallback(),
                999 /*LOGIN_REQUEST_CODE*/,
                PresentationStyle.BottomSheet,
                loginHelperModel
            )
            Toast.makeText(this, getString(R.string.please_login_to_see_wallet), Toast.LENGTH_LONG).show()
        } else {
            setUpWalletScreen()
        }
    }

    companion object {
    }

    /**
     * On login success this resets to the home tab only when the given activity is a
     * BottomNavigationBaseActivity; a skipped login does nothing.
     */
    class LoginCallback : LoginCompletionCallback {
        override fun onLoginSkipped(activity: WeakReference<FragmentActivity>, pageSource: String) {
            Unit
        }

        override fun onLoginSuccess(activityRef: WeakReference<FragmentActivity>, pageSource: String, data: Bundle?) {
            val ref = activityRef.get()
            if (ref is BottomNavigationBaseActivity) {
                ref.resetToHomeTab()
            }
        }

    }
}
