/*
 * Shows a single WebView page: the address from the toc_url extra when present, otherwise a fixed
 * terms page. It also adds an options menu whose settings item is consumed without any action.
 */
package com.welbevia.welbevia.core;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class OnTocClickActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_on_toc_click);

        WebView myWebView = (WebView) findViewById(ViewIds.webview1);
        // The software layer type makes this WebView draw without hardware acceleration.
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (getIntent().hasExtra("toc_url")) {
            myWebView.loadUrl(getIntent().getStringExtra("toc_url"));
        } else {
            myWebView.loadUrl("https://www.northwind.example/terms-page.html");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(MenuIds.menu_on_toc_click, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ViewIds.action_settings) {
            // Returning true marks the settings item as handled without doing anything.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
