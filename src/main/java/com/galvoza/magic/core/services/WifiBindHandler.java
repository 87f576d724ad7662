/*
 * Handler that binds one device to the cloud account and keeps retrying while the phone is
 * offline. bindDevice stores the device and listener and posts message 0. Each message checks for
 * internet, and with none it reposts itself after 2000 ms. With a connection it calls
 * ApiClient.bindDevice with the session id, udid and uat. A good response fills config, config_ver
 * and ota, marks the user as primary, saves the device and reports success. Parse and network
 * errors both report -9.
 */
package com.galvoza.magic.core.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galvoza.magic.common.callbacks.WifiModeBindingTaskListener;
import com.galvoza.magic.common.model.GalvoZaDevice;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.NetworkUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

final class WifiBindHandler extends Handler {
    /**
     * Held through a WeakReference, so this handler does not keep the context reachable. Once the
     * context is collected, the next message stops the loop.
     */
    private final WeakReference contextRef;
    private final Looper looper;
    private SmartThing device;
    private WifiModeBindingTaskListener listener;

    public WifiBindHandler(Context context, Looper looper) {
        super(looper);
        this.contextRef = new WeakReference(context);
        this.looper = looper;
    }

    @Override
    public final void handleMessage(Message msg) {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            this.removeCallbacksAndMessages(null);
            // Quitting lets Looper.loop return in WifiBindThread, which ends that thread.
            this.looper.quit();
            return;
        }

        if (NetworkUtils.hasInternetConnection(context)) {
            ApiClient.getInstance().bindDevice(
                    AppStorage.getSessionId(context),
                    this.device.getUdid(),
                    this.device.getUat(),
                    response -> {
                        try {
                            JSONObject out = new JSONObject(response);
                            this.device.setPrimaryUser(true);
                            // Unlike BleBindCallback, config is required here: if it is missing,
                            // getJSONObject throws and the listener gets -9.
                            this.device.setConfig(out.getJSONObject("config"));
                            this.device.setConfigVer(out.getString("config_ver"));
                            this.device.ota = out.getBoolean("ota");
                        } catch (JSONException e) {
                            this.listener.onError(-9);
                            return;
                        }

                        AppStorage.saveSmartThing(context, device);
                        listener.onSuccess(new GalvoZaDevice(this.device));
                    },
                    error -> listener.onError(-9));
        } else {
            // Retries in 2 s with no attempt limit, until a connection appears or the context is
            // collected.
            this.sendEmptyMessageDelayed(0, 2000L);
        }
    }

    /**
     * The device and listener are assigned before the message is posted because handleMessage
     * reads them.
     */
    public final void bindDevice(SmartThing device, WifiModeBindingTaskListener listener) {
        this.device = device;
        this.listener = listener;
        this.sendEmptyMessage(0);
    }
}
