/*
 * Wraps the payment activity so that its fragment is a browser fragment whose web view events go
 * to a static callback on DortarixSafeBrowser. Activity results are turned into end-URL or abort
 * calls on that same callback. That static callback is shared state and must be set before results
 * arrive.
 */
package in.dortarix.juspaysafe;

import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import in.dortarix.android_lib.core.DortarixLogger;
import in.dortarix.godel.PaymentActivity;
import in.dortarix.godel.ui.DortarixBrowserFragment;
import in.dortarix.godel.ui.PaymentFragment;
import in.dortarix.hypersdk.HyperFragment;

import org.json.JSONObject;

@Deprecated
public class LegacyPaymentActivity extends PaymentActivity implements DortarixBrowserFragment.DortarixWebviewCallback {
    @Override // in.dortarix.godel.PaymentActivity
    public HyperFragment getHyperFragment() {
        // The superclass fragment is discarded, and the browser fragment is returned in its place.
        super.getHyperFragment();
        DortarixBrowserFragment fragment = new DortarixBrowserFragment();
        // Registering this activity makes the fragment report web view readiness to the
        // webviewReady methods below.
        fragment.setupDortarixWebviewCallbackInterface(this);
        return fragment;
    }

    @Override // in.dortarix.godel.ui.DortarixBrowserFragment.DortarixWebviewCallback
    public void webviewReady(WebView webView) {
        BrowserCallback callback = DortarixSafeBrowser.fifthUcServerOverrides;
        if (callback != null) {
            callback.onWebViewReady(webView);
        }
    }

    @Override // in.dortarix.godel.ui.DortarixBrowserFragment.DortarixWebviewCallback
    public void webviewReady() {
    }

    @Override // in.dortarix.godel.ui.DortarixBrowserFragment.DortarixWebviewCallback
    public void webviewReleased(WebView webView, JSONObject status) {
    }

    @Override
    public void onResult(int requestCode, int resultCode, @NonNull Intent data) {
        // With no callback there is nowhere to report to, so this returns early, and the
        // superclass onResult is not called in this case.
        if (DortarixSafeBrowser.fifthUcServerOverrides == null) {
            DortarixLogger.e("LegacyPaymentActivity", "BrowserCallback is null! Please pass one when starting.");
            return;
        }
        PaymentFragment browserFragment = DortarixBrowserFragment.getInstance();
        // -1 is Activity.RESULT_OK; any other code, including cancel, is handled as an abort.
        if (resultCode == -1) {
            try {
                try {
                    // A missing or malformed payload extra throws here, and the catch then reports
                    // an empty URL and an empty JSON object.
                    JSONObject payload = new JSONObject(data.getStringExtra("payload"));
                    DortarixSafeBrowser.fifthUcServerOverrides.endUrlReached(payload.getString("url"));
                    // The web view is null when no browser fragment instance exists.
                    DortarixSafeBrowser.fifthUcServerOverrides.endUrlReached(browserFragment != null ? browserFragment.getWebView() : null, payload);
                } catch (Exception e) {
                    DortarixLogger.trackAndLogException("LegacyPaymentActivity", "endUrlReached: ", e);
                    DortarixSafeBrowser.fifthUcServerOverrides.endUrlReached("");
                    DortarixSafeBrowser.fifthUcServerOverrides.endUrlReached(browserFragment != null ? browserFragment.getWebView() : null, new JSONObject());
                }
            } finally {
                // The finally block passes the result to the superclass even if a callback in the
                // catch throws.
                super.onResult(requestCode, resultCode, data);
            }
        } else {
            try {
                try {
                    // The no-argument abort call comes before payload parsing, so it fires even
                    // when the payload is unreadable.
                    DortarixSafeBrowser.fifthUcServerOverrides.ontransactionAborted();
                    JSONObject payload = new JSONObject(data.getStringExtra("payload"));
                    DortarixSafeBrowser.fifthUcServerOverrides.onTransactionAborted(payload);
                } catch (Exception e2) {
                    DortarixLogger.trackAndLogException("LegacyPaymentActivity", "onTransactionAbort: ", e2);
                    DortarixSafeBrowser.fifthUcServerOverrides.onTransactionAborted(new JSONObject());
                }
            } finally {
                super.onResult(requestCode, resultCode, data);
            }
        }
    }
}
