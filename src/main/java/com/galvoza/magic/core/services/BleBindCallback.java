/*
 * Second stage of BLE binding, created by BleConnectCallback once the BLE link is up. Status 11
 * carries a SessionToken, whose token is sent to ApiClient.bindDevice along with the stored
 * session id and the device's udid. A good response fills config, config_ver and ota, marks the
 * user as primary and stores the uat. It then saves the device and reports a GalvoZaDevice. Parse
 * errors and network errors both report DEVICE_CLOUD_BIND_FAILED. The callback, device and service
 * are all read through the BleConnectCallback reference.
 */
package com.galvoza.magic.core.services;

import com.android.volley.VolleyError;
import com.galvoza.magic.common.callbacks.ble.BLEDeviceBindTaskCb;
import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.common.model.GalvoZaDevice;
import com.galvoza.magic.core.communication.selsaria.callbacks.ExtendedDataCallback;
import com.galvoza.magic.core.communication.selsaria.callbacks.SessionToken;
import com.galvoza.magic.core.communication.http.ApiClient;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class BleBindCallback implements ExtendedDataCallback {
    final BleConnectCallback outerClass;

    public BleBindCallback(BleConnectCallback outerClass) {
        this.outerClass = outerClass;
    }

    @Override
    public final void onResult(int status, Object data) {
        // Every status other than 11 is ignored, and no callback fires for it.
        switch (status) {
            case 11:
                SessionToken token = (SessionToken) data;
                if (token == null) {
                    outerClass.callback.onError(SelsariaError.APP_FAILED_TO_BIND);
                    return;
                }

                String uat = token.getToken();
                ApiClient.getInstance().bindDevice(
                        AppStorage.getSessionId(DeviceOnboardingManager.getApplication(outerClass.service)),
                        outerClass.device.getUdid(),
                        uat,
                        response -> bindDeviceResponse(outerClass.device, uat, outerClass.callback, response),
                        error -> handleCloudError(outerClass.callback, error)
                );
                break;
        }
    }

    private void bindDeviceResponse(SmartThing device, String uat, BLEDeviceBindTaskCb callback, String response) {
        try {
            JSONObject out = new JSONObject(response);
            device.setPrimaryUser(true);
            // A missing config becomes an empty JSONObject. config_ver and ota are required, and
            // they throw JSONException if absent or of the wrong type.
            device.setConfig(out.optJSONObject("config") != null ? out.optJSONObject("config") : new JSONObject());
            device.setConfigVer(out.getString("config_ver"));
            device.ota = out.getBoolean("ota");
            device.setUat(uat);
        } catch (JSONException ex) {
            Logger.error("u", ex.getMessage());
            callback.onError(SelsariaError.DEVICE_CLOUD_BIND_FAILED);
            return;
        }

        // A failed parse returns before this save, so the stored record is not rewritten. Fields
        // set before the failure do stay on the in-memory device.
        AppStorage.saveSmartThing(DeviceOnboardingManager.getApplication(outerClass.service), device);
        callback.onSuccess(new GalvoZaDevice(device));
    }

    private static void handleCloudError(BLEDeviceBindTaskCb callback, VolleyError error) {
        Logger.error("u", error);
        callback.onError(SelsariaError.DEVICE_CLOUD_BIND_FAILED);
    }

    @Override
    public final void onError(SelsariaError error) {
        outerClass.callback.onError(error);
    }
}
