/*
 * Shows one UcWebViewFragment below a toolbar, built from the URL, cookies, listener string,
 * metadata and title passed as intent extras. onCreate reads these extras, shows the title and
 * adds the fragment under WEBVIEW_FRAGMENT_TAG, but only when a URL is present. Back presses, the
 * toolbar up button and permission results all reach that fragment by looking it up with the same
 * tag. Leaving goes through handleBackPress, which opens the bottom-navigation home tab first if
 * this activity is the task root.
 */
package com.welbevia.welbevia.core.common.widgets.uc_webview.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.core.common.widgets.uc_webview.UcWebViewFragment
import com.welbevia.welbevia.core.databinding.ActivityFragmentContainerBinding
import com.welbevia.welbevia.core.R
import com.welbevia.welbevia.ucshared.common.web.WebViewListenerMetaData

class UcWebViewActivity : AppCompatActivity() {

    companion object {
        const val WEBVIEW_FRAGMENT_TAG = "webview_fragment"
    }

    /**
     * These extras are read lazily, so the intent is first read on use in onCreate rather than
     * while the activity is being constructed.
     */
    private val urlString by lazy { intent.getStringExtra(UcWebViewActivityIntentConstants.urlKey) }
    private val cookiesString by lazy { intent.getStringExtra(UcWebViewActivityIntentConstants.cookiesKey) }
    private val ucWebViewListenerString by lazy { intent.getStringExtra(UcWebViewActivityIntentConstants.ucWebViewListenerKey) }
    private val webViewListenerMetaData by lazy { intent.getParcelableExtra<WebViewListenerMetaData>(UcWebViewActivityIntentConstants.metaDataKey) }
    private val headerTitle by lazy { intent.getStringExtra(UcWebViewActivityIntentConstants.titleKey) }


    private lateinit var activityFragmentContainerBinding: ActivityFragmentContainerBinding
    private lateinit var toolbar : Toolbar
    /**
     * When nothing sits behind this activity in its task, finishing alone would leave the user
     * with no screen, so the home tab is started before finish().
     */
    private fun handleBackPress() {
        if (isTaskRoot) {
            NavigationUtil.startBottomNavigationActivity(
                this,
                BottomNavigationTab.HOME.ordinal
            )
        }
        finish()
    }

    override fun onBackPressed() {
        val webViewFragment = supportFragmentManager.findFragmentByTag(WEBVIEW_FRAGMENT_TAG)
        if (webViewFragment != null) {
            val fragment = webViewFragment as UcWebViewFragment
            // The fragment decides whether the activity may close; when it returns false, nothing
            // more happens here and the activity stays open.
            if (fragment.handleBackPress()) {
                fragment.onBackPressed()
                handleBackPress()
            }
        } else {
            handleBackPress()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityFragmentContainerBinding = ActivityFragmentContainerBinding.inflate(layoutInflater)
        setContentView(activityFragmentContainerBinding.root)

        toolbar = activityFragmentContainerBinding.webviewActivityToolbar.toolbar
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        headerTitle?.let {
            activityFragmentContainerBinding.webviewActivityToolbar.headerText.text = it
        }

        // With no URL extra, no fragment is added, so the container stays empty and back presses
        // go straight to handleBackPress.
        val webViewFragment =
            urlString?.let { UcWebViewFragment.newInstance(it, cookiesString, ucWebViewListenerString, webViewListenerMetaData) }
        webViewFragment?.let {
            // The fragment's no-internet error action closes this screen.
            it.setNoInternetErrorFragmentActionListener { finish() }
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fl_fragment_container, it,
                    WEBVIEW_FRAGMENT_TAG
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == android.R.id.home) {
            // The up button takes the same path as system back, so the fragment still gets to
            // decide whether the screen closes.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The fragment is found by the tag used in onCreate; the cast fails if a fragment of
        // another type is ever added under that tag.
        val webViewFragment = supportFragmentManager.findFragmentByTag(WEBVIEW_FRAGMENT_TAG)
        if (webViewFragment != null) {
            val fragment = (webViewFragment as UcWebViewFragment)
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

}
