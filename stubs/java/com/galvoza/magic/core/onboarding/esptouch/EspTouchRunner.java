// Stand-in for Espressif's EspTouch (SmartConfig) library that the Galvoza magic SDK bundles;
// the vendor library is not in the registry. Device stand-in, plain: the real runner broadcasts
// the Wi-Fi credentials in UDP packet lengths and waits for devices to answer; no appliance
// listens here, so a run ends with one unsuccessful result, as the real one does on timeout.
package com.galvoza.magic.core.onboarding.esptouch;

import android.content.Context;

import java.util.ArrayList;

public class EspTouchRunner {
    /** Told of each device as it answers. */
    public interface ResultListener {
        void onResult(EspTouchResult result);
    }

    private final byte[] ssid;
    private final byte[] bssid;
    private final byte[] password;
    private final Context context;
    private ResultListener listener;
    private volatile boolean cancelled;

    public EspTouchRunner(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.context = context;
    }

    public void prepare() {
        cancelled = false;
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        cancelled = true;
    }

    public ArrayList<EspTouchResult> execute() {
        ArrayList<EspTouchResult> results = new ArrayList<>();
        results.add(new EspTouchResult(false, cancelled, null, null));
        return results;
    }
}
