/*
 * Runs an EspTouch search on an AsyncTask background thread and relays each device it finds to
 * DeviceProvisioner on the UI thread. runEspTouch converts the SSID, BSSID and password to bytes
 * for an EspTouchRunner, whose per-device callback goes through publishProgress to
 * onProgressUpdate. When the runner returns, onPostExecute reports the final list again and then
 * signals the end of the search. Devices can therefore arrive twice, and the provisioner filters
 * them by MAC.
 */
package com.galvoza.magic.core.onboarding;

import android.content.Context;
import android.os.AsyncTask;

import com.galvoza.magic.core.onboarding.esptouch.EspTouchResult;
import com.galvoza.magic.core.onboarding.esptouch.EspTouchRunner;
import com.galvoza.magic.core.utils.Logger;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class EspTouchTask extends AsyncTask {
    /**
     * Held weakly so the task does not keep the Context alive; get returns null once the Context
     * has been collected.
     */
    private final WeakReference contextRef;
    private final ProvisionHandler listener;
    private final String ssid;
    private final String bssid;
    private final String password;
    private final Object lock = new Object();

    private static final String logTag = "f";

    public EspTouchTask(Context context, String ssid, String password, String bssid, ProvisionHandler listener) {
        this.contextRef = new WeakReference(context);
        this.ssid = ssid;
        this.password = password;
        this.bssid = bssid;
        this.listener = listener;
    }

    /**
     * Example: the BSSID aa:bb:cc:dd:ee:ff splits into six parts, each parsed as hexadecimal and
     * narrowed to a byte, so ff gives 255 and then -1. A part that is not hexadecimal throws
     * NumberFormatException. The blocking execute call runs after the lock is released.
     */
    public final ArrayList runEspTouch() {
        EspTouchRunner runner;
        synchronized (this.lock) {
            byte[] ssidBytes = ssid.getBytes(StandardCharsets.UTF_8);
            String[] bssidParts = bssid.split(":");
            byte[] bssidBytes = new byte[bssidParts.length];
            for (int i = 0; i < bssidParts.length; i++) {
                bssidBytes[i] = (byte) Integer.parseInt(bssidParts[i], 16);
            }
            byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
            runner = new EspTouchRunner(ssidBytes, bssidBytes, passwordBytes, (Context) contextRef.get());
            runner.prepare();

            // Each device is published as progress, so it is handed to the UI thread while the
            // search is still running.
            runner.setResultListener((result) -> publishResult(this, result));
        }
        return runner.execute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        return runEspTouch();
    }

    @Override
    public void onPostExecute(Object result) {
        // A null list, a cancelled first result or an unsuccessful first result ends the search
        // with no devices reported here; otherwise every result is reported before the end signal.
        // A non-null list must hold at least one element, because its first element is read
        // unconditionally. The listener must be a DeviceProvisioner or the casts throw
        // ClassCastException.
        List results = (List) result;
        if (results == null) {
            if (listener != null) {
                ((DeviceProvisioner) listener).onEspTouchFinished();
            }
        } else if (((EspTouchResult) results.get(0)).isCancelled()) {
            if (listener != null) {
                ((DeviceProvisioner) listener).onEspTouchFinished();
            }
        } else if (!((EspTouchResult) results.get(0)).isSuccessful()) {
            Logger.debug(logTag, "ESP Touch Task failed");
            if (listener != null) {
                ((DeviceProvisioner) listener).onEspTouchFinished();
            }
        } else {
            for (EspTouchResult r : (List<EspTouchResult>) results) {
                if (listener != null) {
                    String mac = r.getBssid();
                    String ip = r.getInetAddress().toString().substring(1);
                    ((DeviceProvisioner) listener).onDeviceFound(mac, ip);
                }
            }
            if (listener != null) {
                ((DeviceProvisioner) listener).onEspTouchFinished();
            }
        }
    }

    @Override
    public void onProgressUpdate(Object[] progress) {
        // publishResult always passes a one-element array, so index 0 is the only entry.
        EspTouchResult result = ((EspTouchResult[]) progress)[0];
        if (listener != null) {
            String mac = result.getBssid();
            String ip = result.getInetAddress().toString().substring(1);
            ((DeviceProvisioner) listener).onDeviceFound(mac, ip);
        }
    }

    private static void publishResult(EspTouchTask task, EspTouchResult result) {
        task.publishProgress(new EspTouchResult[]{result});
    }
}
