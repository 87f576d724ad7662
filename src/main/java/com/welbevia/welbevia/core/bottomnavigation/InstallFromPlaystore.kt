/*
 * Shows a screen with a single button that opens this app's Play Store page. Pressing back closes
 * the whole task instead of returning to an earlier screen.
 */
package com.welbevia.welbevia.core.bottomnavigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welbevia.welbevia.core.app_init.wrappers.FirebaseAnalyticsWrapper
import com.welbevia.welbevia.core.databinding.InstallFromPlaystoreBinding

class InstallFromPlaystore : AppCompatActivity() {

    private lateinit var activityInstallFromPlaystoreBinding: InstallFromPlaystoreBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstallFromPlaystoreBinding = InstallFromPlaystoreBinding.inflate(layoutInflater)
        setContentView(activityInstallFromPlaystoreBinding.root)

        activityInstallFromPlaystoreBinding.playStoreButton.setOnClickListener {
            try {
                // The analytics event is logged before the store is opened, so a click is recorded
                // even when the launch then fails.
                FirebaseAnalyticsWrapper.logEvent(
                    applicationContext,
                    "clicked_on_playstore", Bundle()
                )
                // The store URL is built from this app's own package name, so it points at the
                // listing of whichever build is running.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (e: java.lang.Exception) {
                // If logging or startActivity throws, for example when nothing can handle the
                // link, the user sees a short toast and stays on this screen.
                Toast.makeText(applicationContext, "Can't open Google Play", Toast.LENGTH_SHORT)
                    .show()
            }
        }

    }

    override fun onBackPressed() {
        // Finishes this activity and every activity below it in the task, so back cannot return
        // into the app.
        finishAffinity()
    }
}
