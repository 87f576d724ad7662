// Stand-in for the payment gateway SDK (HyperSDK / godel), which the registry does not serve: the browser
// fragment of the SDK's payment screen; it tells its callback when its web view is ready. getInstance
// is the one on screen (null when none is).
package in.dortarix.godel.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class DortarixBrowserFragment extends PaymentFragment {
    public interface DortarixWebviewCallback {
        void webviewReady(WebView webView);

        void webviewReady();

        void webviewReleased(WebView webView, JSONObject status);
    }

    private static DortarixBrowserFragment instance;
    private DortarixWebviewCallback callback;

    public static PaymentFragment getInstance() {
        return instance;
    }

    public void setupDortarixWebviewCallbackInterface(DortarixWebviewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        instance = this;
        if (callback != null) {
            callback.webviewReady(getWebView());
            callback.webviewReady();
        }
    }

    @Override
    public void onDestroyView() {
        if (callback != null) {
            callback.webviewReleased(getWebView(), new JSONObject());
        }
        instance = null;
        super.onDestroyView();
    }
}
