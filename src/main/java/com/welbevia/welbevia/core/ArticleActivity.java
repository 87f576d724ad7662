package com.welbevia.welbevia.core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.welbevia.welbevia.core.bottomnavigation.BottomNavigationTab;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.core.common.util.Navigation.models.ArticleActivityModel;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

/**
 * ArticleActivity is the webview activity that displays an article. We get the URL to be displayed
 * for the article through the Intent received and display it.
 * It contains a custom inner WebViewClient which updates the progress bar while the page loads.
 */
public class ArticleActivity extends UcBaseActivity {
    /**
     * Defines the layout elements of the activity
     * webView  The WebView Object used for displaying article details
     * progressBar The ProgressBar to used for displaying the status of webpage loading
     */
    public ArticleActivityModel model;
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article);

        // Views come first because loadIntentModel goes on to set up webView.
        initViews();

        loadIntentModel(getIntent());

    }

    /**
     * Method to instantitate all views in the activity
     */
    private void initViews(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.article_toolbar);

        webView = (WebView) findViewById(R.id.article_webview);
        // Renders this WebView without hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        progressBar = (ProgressBar) findViewById(R.id.article_progress);
        setToolbar(toolbar);
    }

    @Override
    public void onBackPressed() {
        // When the article is the only activity in its task, this opens the home tab first, so
        // going back lands there instead of leaving the app.
        if(isTaskRoot()){
            NavigationUtil.INSTANCE.startBottomNavigationActivity(this, BottomNavigationTab.HOME.ordinal());
        }
        super.onBackPressed();

    }

    /**
     * Reads the article model from the intent received by ArticleActivity and sets up the webview
     */
    public final void loadIntentModel(Intent intent) {

        // Without the extra, a toast is shown and the WebView stays empty with model left null.
        if (!intent.hasExtra(NavigationUtil.INSTANCE.getKEY_DATA())) {
            showToast(getString(StringResources.something_went_wrong));
            return;
        }

        model = intent.getParcelableExtra(NavigationUtil.INSTANCE.getKEY_DATA());
        setupWebView();
    }

    /**
     * Sets up the webview with the appropriate properties to load the url
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView(){
        webView.setWebViewClient(new CustomWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        // Loads only a complete model, using its display text as the URL. The cache is cleared
        // first so the page is fetched fresh.
        if (model.isComplete()) {
            webView.clearCache(true);
            webView.loadUrl(model.getDisplayText());
        }else{
            showToast(StringResources.incorrect_url);
        }
    }

    /**
     * Defines a custom inner WebViewClient which updates the progress bar while the page loads
     * and hides it once the page has finished.
     */
    public class CustomWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default returns false, so links keep loading inside this WebView.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE hides the bar but keeps its layout space.
            getProgressBar(ArticleActivity.this).setVisibility(View.INVISIBLE);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Progress is refreshed on each resource load, using the WebView's 0–100 value.
            getProgressBar(ArticleActivity.this).setProgress(view.getProgress());
        }
    }

    public static ProgressBar getProgressBar(ArticleActivity instance){
        return instance.progressBar;
    }

}
