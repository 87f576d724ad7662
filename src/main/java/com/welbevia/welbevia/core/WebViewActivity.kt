/*
 * Shows a web page in a WebView under a toolbar and a progress bar, reading what to show from a
 * WebViewActivityModel in the launching intent. onCreate must parse the model first, then bind the
 * views and set the first title, and only then configure and load the WebView, because each step
 * reads what the previous one set. The inner CustomWebClient drives the progress bar and swaps the
 * title when loading ends. Back presses step through WebView history before closing the activity.
 */
package com.welbevia.welbevia.core

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.transition.TransitionManager

import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil
import com.welbevia.welbevia.ucshared.base.UcBaseActivity
import com.welbevia.welbevia.ucshared.models.WebViewActivityModel
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

class WebViewActivity : UcBaseActivity() {
    private var webView: WebView? = null
    private var viewModel: WebViewActivityModel? = null
    private var progressBar: ProgressBar? = null
    private var toolbar: Toolbar? = null
    private lateinit var toolbarTitle: UCTextView

    /**
     * Without an extra under NavigationUtil.KEY_DATA, viewModel stays null and setupWebView throws
     * on its non-null assertion.
     */
    private fun parseModelFromIntent(intent: Intent) {
        viewModel = intent.getParcelableExtra(NavigationUtil.KEY_DATA)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        webView!!.webViewClient = CustomWebClient()
        webView!!.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
        }

        webView!!.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // Clears both the memory and disk cache, so every opening fetches the page anew.
        webView!!.clearCache(true)
        // The address comes from the model's title field.
        webView!!.loadUrl(viewModel!!.title)
    }

    private fun initViews() {
        toolbar = findViewById(R.id.webview_toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.webview_progress)

        setToolbar(toolbar)
        // Shows imageUrl when it is non-null, else description; onPageFinished later replaces it
        // with description.
        val title = viewModel?.imageUrl ?: viewModel?.description
        toolbarTitle.text = title
    }


    override fun onBackPressed() {
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        val intent = intent
        parseModelFromIntent(intent)
        initViews()
        setupWebView()
    }

    inner class CustomWebClient : WebViewClient() {

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
            // view.progress runs from 0 to 100 and is copied into the bar on each resource load.
            progressBar!!.progress = view.progress
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            progressBar!!.visibility = View.INVISIBLE
            // Animates the title text change within the toolbar.
            TransitionManager.beginDelayedTransition(toolbar!!)
            toolbarTitle.text = viewModel?.description
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressBar!!.visibility = View.VISIBLE
            progressBar!!.progress = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home goes straight to the base back handling, closing the screen without stepping
            // through WebView history.
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
