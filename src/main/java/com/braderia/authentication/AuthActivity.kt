/*
 * Hosts the login flow. On creation it sets the layout, gets the login view model, adds a
 * full-page login fragment to the back stack, and starts SMS listening through a plugin taken from
 * the application object. Each lifecycle callback logs an info event and a message tagged with the
 * instance hash code. The SMS listener is attached in onResume and detached in onPause, with
 * isSmsReceiverStarted tracking the state. A broadcast receiver is registered in onStart and
 * unregistered in onStop. The activity finishes either with RESULT_CANCELED on back, or with the
 * result forwarded from request code 1000.
 */
package com.braderia.authentication

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.welbevia.plugins.data.impl.LoggerPluginData
import com.welbevia.plugins.type.LoggerPlugin
import com.welbevia.plugins.type.SmsPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.traces.TracesButtonInstaller
import com.braderia.authentication.Objects.LoginFlowManager
import com.braderia.authentication.enums.PresentationStyle
import com.braderia.authentication.fragments.OrionLoginFragment
import com.braderia.authentication.viewModels.OrionLoginViewModel

class AuthActivity : AppCompatActivity() {

    /**
     * Assigned in getViewModel during onCreate; onDestroy calls reset on it, so it must not be
     * read before onCreate has run.
     */
    private lateinit var orionLoginViewModel: OrionLoginViewModel

    /**
     * Resolved once on first access, which happens in onCreate, by invoking SmsPluginProvider to
     * read the application's SMS plugin.
     */
    private val smsPlugin: SmsPlugin by lazy {
        SmsPluginProvider()
    }

    private val loggerPlugin: LoggerPlugin by lazy {
        LoggerPluginProvider()
    }

    /**
     * Becomes true only when attaching the listener in onResume succeeds, so onPause calls onStop
     * only for a listener that actually started.
     */
    private var isSmsReceiverStarted = false

    /**
     * Created anew in every onStart and unregistered in onStop, so a registration never outlives
     * the started state.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means saved fragment state is not restored,
        // and a fresh login fragment is added on every creation.
        super.onCreate(null)
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onCreate called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onCreate called for AuthActivity ${this.hashCode()}")
        // The fragment container used by setUpLoginFragment lives in this layout, so it has to be
        // set first.
        LayoutRes2.activity_auth_testing.let { setContentView(it) }
        getViewModel()
        setUpLoginFragment()
        TracesButtonInstaller.addTracesButton(this)

        // An SMS startup failure is only logged; the login screen still opens.
        try {
            smsPlugin.startListening()
            smsPlugin.getListener().onStart(this)
        } catch (e: Exception) {
            loggerPlugin.logException(e)
        }
    }

    private fun getViewModel() {
        orionLoginViewModel = ViewModelProvider(this).get(OrionLoginViewModel::class.java)
    }

    private fun setUpLoginFragment() {
        val loginFragment: Fragment = OrionLoginFragment(presentationStyle = PresentationStyle.FullPage)
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(ViewIds.fragment_container_view, loginFragment)
        // Pushing the login fragment makes the back stack count 1, which is why onBackPressed pops
        // only when the count is above 1.
        fragmentTransaction.addToBackStack("loginFragment")
        fragmentTransaction.commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onActivityResult called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onActivityResult called for AuthActivity ${this.hashCode()} ")
        // Only request code 1000 forwards the result code and closes the activity; other codes are
        // only logged.
        if (requestCode == 1000) {
            setResult(resultCode)
            finish()
        }
    }

    override fun onBackPressed() {
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onBackPressed called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onBackPressed called for AuthActivity ${this.hashCode()} ")
        // Example: with count 2 and a non-null model whose hideNavBarVisibility is false, the top
        // fragment is popped. With count 1, a null model, or the flag true, the activity cancels
        // and finishes.
        if (this.supportFragmentManager.backStackEntryCount > 1) {
            val loginHelperModel = LoginFlowManager.loginHelperModel
            if (loginHelperModel != null && !loginHelperModel.hideNavBarVisibility) {
                this.supportFragmentManager.popBackStack()
                return
            }
        }
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun registerBroadcast() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                val appBundle = intent.extras
                val appName = appBundle?.getString("appName")
                val sourceScreen = appBundle?.getString("source_screen")
                // Analytics is sent only when both extras are present; a missing appName or
                // source_screen drops the broadcast silently.
                if (appName != null && sourceScreen != null) {
                    UcReactApplication.getValue().analyticsPlugin.sendEvent(
                        "intent_sheet_clicked",
                        hashMapOf(),
                        sourceScreen,
                        appName
                    )
                }
            }
        }

        // From TIRAMISU onward an export flag is required, and RECEIVER_NOT_EXPORTED accepts only
        // broadcasts from this app. The filter's action is the class simple name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(broadcastReceiver, IntentFilter(this::class.java.simpleName), Context.RECEIVER_NOT_EXPORTED)
        } else {
            this.registerReceiver(
                broadcastReceiver,
                IntentFilter(this::class.java.simpleName)
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (isSmsReceiverStarted) {
            try {
                smsPlugin.getListener().onStop(this)
                isSmsReceiverStarted = false
            } catch (e: Exception) {
                loggerPlugin.logException(e)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Failure here clears the flag so that onPause skips onStop.
            smsPlugin.getListener().onReceive(this)
            isSmsReceiverStarted = true
        } catch (e: Exception) {
            isSmsReceiverStarted = false
            loggerPlugin.logException(e)
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy while the activity is still alive.
        orionLoginViewModel.reset()
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onDestroy called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onDestroy called for AuthActivity ${this.hashCode()} ")

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onStart called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onStart called for AuthActivity ${this.hashCode()} ")
        registerBroadcast()
    }

    override fun onStop() {
        super.onStop()
        val eventData = LoggerPluginData()
        eventData.logLevel = "info"
        eventData.errorMessage = "<LoginV2>: onStop called for AuthActivity ${this.hashCode()}"
        eventData.errorType = "infoLog"
        loggerPlugin.logEvent(this, eventData)
        loggerPlugin.logMessage(this, "<LoginV2>: onStop called for AuthActivity ${this.hashCode()} ")
        // Copying the mutable property to a local allows the null check to smart-cast it.
        val receiver = broadcastReceiver
        if (receiver != null) {
            unregisterReceiver(receiver)
        }
    }

    /**
     * Function-typed object, so writing LoggerPluginProvider() calls invoke and returns the
     * application's logger plugin.
     */
    private object LoggerPluginProvider : () -> LoggerPlugin {
        override fun invoke(): LoggerPlugin {
            return UcReactApplication.getValue().loggerPlugin
        }
    }

    private object SmsPluginProvider : () -> SmsPlugin {
        override fun invoke(): SmsPlugin {
            return UcReactApplication.getValue().smsPlugin
        }
    }
}
