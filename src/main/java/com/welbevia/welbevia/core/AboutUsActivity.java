/*
 * Shows the about screen: it inflates the layout, sets the toolbar titled with the about-us string
 * and puts the app version name from CodeUtil into the version text view.
 */
package com.welbevia.welbevia.core;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welbevia.welbevia.ucshared.CodeUtil;
import com.welbevia.welbevia.ucshared.base.UcBaseActivity;

/**
 * Class for AboutsUs Screen Information of the version of the App
 */
public class AboutUsActivity extends UcBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_aboutus);

        // setContentView must run first so the toolbar and version view exist for findViewById.
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolBarAndTitle(mToolbar, getResources().getString(StringResources.about_us));

        TextView version = (TextView) findViewById(R.id.textView_version);
        version.setText(CodeUtil.getAppVersionName());
    }
}
