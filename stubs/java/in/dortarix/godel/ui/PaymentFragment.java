// Stand-in for the payment gateway SDK (HyperSDK / godel), which the registry does not serve: a payment page's
// fragment and the web view it shows (none until the page is up).
package in.dortarix.godel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import in.dortarix.hypersdk.HyperFragment;

public class PaymentFragment extends HyperFragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        return webView;
    }

    public WebView getWebView() {
        return webView;
    }
}
