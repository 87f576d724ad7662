package com.welbevia.reactnative.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.welbevia.reactnative.core.UcReactApplication;

/**
 * ReactActivityDelegate for CustomReactActivity, which is no ReactActivity and whose Application is
 * no ReactApplication: the host comes from UcReactApplication, and the lifecycle calls the activity
 * forwards are open to it.
 */
public class CustomReactActivityDelegate extends ReactActivityDelegate {

    public CustomReactActivityDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return UcReactApplication.Companion.instance().getReactNativeHost();
    }

    @Override
    public ReactHost getReactHost() {
        return UcReactApplication.Companion.instance().getReactHost();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadApp(String appKey) {
        super.loadApp(appKey);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
