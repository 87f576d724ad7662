/*
 * Shows a URL in a JavaScript-enabled WebView and closes itself when navigation reaches a URL
 * containing checkoutReturnUrlV2. Both overloads of shouldOverrideUrlLoading apply the same check,
 * so the return is caught whichever one the WebView calls. finish is reached without setResult
 * being called.
 */
package com.braderia.ucpaymentmodule

import android.os.Build
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity

internal class WebviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        val web = findViewById<WebView>(R.id.web)
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): kotlin.Boolean {
                // The match is a substring test on the whole URL, so the marker may appear in the
                // path or the query; returning true stops the WebView from loading that URL.
                if (request?.url.toString().contains("checkoutReturnUrlV2")) {
                    finish()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): kotlin.Boolean {
                if (url.toString().contains("checkoutReturnUrlV2")) {
                    finish()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        val url = intent.getStringExtra("url")
        // Without a url extra nothing is loaded and the screen stays blank.
        url?.let {
            web.loadUrl(it) }
    }
}
