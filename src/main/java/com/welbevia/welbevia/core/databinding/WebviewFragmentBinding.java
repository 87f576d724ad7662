/*
 * View binding for a fragment layout whose root is itself a UcWebView. inflate inflates the
 * layout, and bind wraps the root, exposing the same web view as both rootView and webView.
 */
package com.welbevia.welbevia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbevia.welbevia.core.LayoutRes2;
import com.welbevia.welbevia.widgetstore.uc_webview.UcWebView;

public final class WebviewFragmentBinding implements ViewBinding {
    @NonNull
    public final UcWebView rootView;

    @NonNull
    public final UcWebView webView;

    public WebviewFragmentBinding(@NonNull UcWebView rootView, @NonNull UcWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public UcWebView getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view only when attachToParent is true, so
        // parent must be non-null in that case.
        View root = inflater.inflate(LayoutRes2.webview_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewFragmentBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a UcWebView; otherwise the cast throws ClassCastException.
        UcWebView webView = (UcWebView) rootView;

        return new WebviewFragmentBinding(webView, webView);
    }
}
