/*
 * Sets the toolbar as the action bar, with an up arrow that finishes the activity, and creates no
 * options menu. Each public handler takes a View, opens one destination and then records a click
 * event. The two web pages open through NavigationUtil with the current base cookies as a string,
 * the about handler starts the about screen, and the share handler offers a plain-text ACTION_SEND
 * through a chooser.
 */
package com.welbevia.welbevia.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welbevia.analytics_client.third_party_analytics.AnalyticsEventTracker;
import com.welbevia.welbevia.core.common.util.Navigation.NavigationUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;
import com.welbevia.welbevia.ucshared.common.CookieUtil;

import engine.RequestManager;

// Screen with links to terms and conditions, privacy policy, about and sharing the app
public class TOCActivity extends UcBaseActivity {

    /**
     * Returning false means no options menu is shown for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;

    }

    /**
     * Asks RequestManager for a tracker on each call; the activity stores none.
     */
    public final AnalyticsEventTracker getAnalyticsTracker() {
        return RequestManager.getInstance().createAnalyticsTracker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.layout_toc);

        final Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the title and up arrow are set only when an
        // action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(StringResources.about));
        }


        // The up arrow closes this activity rather than navigating to a parent screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void onTOC(View view) {
        // Cookies are read when the handler runs, so the page opens with the base cookies current
        // at that moment.
        NavigationUtil.INSTANCE.startUcWebViewActivity(this, "https://www.northwind.example/terms-page.html",
                CookieUtil.getBaseCookies().toString(), null);

        // Every handler passes the same three trailing arguments ("inside", "General", 0L); only
        // the first string differs.
        getAnalyticsTracker().trackClickEvent("Click on Terms & Conditions", "inside", "General", 0L);
    }

    public void onPrivacy(View view) {
        NavigationUtil.INSTANCE.startUcWebViewActivity(this, "https://www.northwind.example/privacy-policy",
                CookieUtil.getBaseCookies().toString(), null);

        getAnalyticsTracker().trackClickEvent("Click on Privacy", "inside", "General", 0L);
    }

    public void onAbout(View view) {
        NavigationUtil.INSTANCE.startAboutUsActivity(this);

        getAnalyticsTracker().trackClickEvent("Click on About", "inside", "General", 0L);
    }

    public void onShare(View v) {
        // createChooser shows the app picker each time rather than using a saved default. The
        // analytics event is sent right after startActivity returns, whether or not anything is
        // shared.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringResources.please_download_UC_app));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=YOUR_APP_ID&hl=en");
        startActivity(Intent.createChooser(sendIntent, getString(StringResources.share_via)));

        getAnalyticsTracker().trackClickEvent("Click on Share UC", "inside", "General", 0L);
    }
}
