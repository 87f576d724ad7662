// Stand-in for the payment gateway SDK (HyperSDK / godel safe browser), which the registry does not serve:
// what the merchant hears from the safe browser (web view up, end URL reached, transaction aborted).
package in.dortarix.juspaysafe;

import android.webkit.WebView;

import org.json.JSONObject;

public abstract class BrowserCallback {
    public void onWebViewReady(WebView webView) {
    }

    public abstract void endUrlReached(String url);

    public void endUrlReached(WebView webView, JSONObject payload) {
    }

    public abstract void ontransactionAborted();

    public void onTransactionAborted(JSONObject payload) {
    }
}
