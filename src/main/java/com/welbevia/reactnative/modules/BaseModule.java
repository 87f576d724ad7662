package com.welbevia.reactnative.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.modules.core.PermissionListener;
import com.welbevia.plugins.BasePlugin;
import com.welbevia.plugins.type.DeviceInfoPlugin;
import com.welbevia.plugins.type.LoggerPlugin;
import com.welbevia.plugins.type.NetworkPlugin;
import com.welbevia.plugins.type.PreferencePlugin;
import com.welbevia.plugins.type.UserInfoPlugin;
import com.welbevia.reactnative.core.UcReactApplication;
import com.welbevia.reactnative.utils.ReactAppVariantConfigProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Base of every native module of the React package. PluginReactPackage hands each module the
 * plugin registered for its tag through providePlugin; the shared plugins (logger, user info,
 * network, device info, preferences) are read from UcReactApplication when used.
 */
public abstract class BaseModule extends ReactContextBaseJavaModule
        implements LifecycleEventListener, PermissionListener {

    /** One background thread for all modules, so async calls run in the order JS made them. */
    private static final Executor ASYNC_EXECUTOR = Executors.newSingleThreadExecutor();

    public BaseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /** Key PluginReactPackage looks the module's plugin up by. */
    public abstract String getTag();

    public abstract void providePlugin(BasePlugin plugin);

    public LoggerPlugin getLoggerPlugin() {
        return UcReactApplication.Companion.instance().getLoggerPlugin();
    }

    public UserInfoPlugin getUserInfoPlugin() {
        return UcReactApplication.Companion.instance().getUserInfoPlugin();
    }

    public NetworkPlugin getNetworkPlugin() {
        return UcReactApplication.Companion.instance().getNetworkPlugin();
    }

    public DeviceInfoPlugin getDeviceInfoPlugin() {
        return UcReactApplication.Companion.instance().getDeviceInfoPlugin();
    }

    public PreferencePlugin getPreferencePlugin() {
        return UcReactApplication.Companion.instance().getPreferencePlugin();
    }

    public ReactAppVariantConfigProvider getReactAppVariantConfigProvider() {
        return UcReactApplication.Companion.instance().getReactAppVariantConfigProvider();
    }

    /**
     * Runs the action at once with the current activity and returns its result; with no activity
     * attached nothing runs and null is returned.
     */
    public Object proceedSyncContext(Function1<? super Activity, ?> action) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            getLoggerPlugin().logInfo(this, getTag() + ": no current activity");
            return null;
        }
        return action.invoke(activity);
    }

    /** Runs the action with the application context and returns its result. */
    public Object proceedAsyncContext(Function1<? super Context, ?> action) {
        return action.invoke(getReactApplicationContext());
    }

    /** Runs the action on the modules' background thread; failures are logged. */
    public void proceedAsync(final Function0<?> action) {
        ASYNC_EXECUTOR.execute(() -> {
            try {
                action.invoke();
            } catch (Exception e) {
                getLoggerPlugin().logException(e);
            }
        });
    }

    /**
     * Activity results reach handleResult and host resume/pause/destroy the lifecycle methods from
     * here on.
     */
    public void addActivityEventsListener() {
        getReactApplicationContext().addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                handleResult(activity, requestCode, resultCode, data);
            }

            @Override
            public void onNewIntent(Intent intent) {
            }
        });
        getReactApplicationContext().addLifecycleEventListener(this);
    }

    public void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        getLoggerPlugin().logInfo(this, getTag() + " result " + requestCode + " " + resultCode);
    }

    public void logD(String message) {
        getLoggerPlugin().logInfo(this, getTag() + ": " + message);
    }

    public void showToast(final String message) {
        UiThreadUtil.runOnUiThread(() ->
                Toast.makeText(getReactApplicationContext(), message, Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return true;
    }

    @Override
    public void onHostResume() {
        handleOnHostResume();
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
    }

    /** Runs on every host resume once addActivityEventsListener has registered the module. */
    public void handleOnHostResume() {
    }
}
