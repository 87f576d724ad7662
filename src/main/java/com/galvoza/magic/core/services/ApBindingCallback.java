/*
 * Receives the result of an AP-mode token request and dismisses the progress task on every path.
 * It then either reports an error code or starts the Wi-Fi bind. On success the part of the token
 * before the first "::" is stored as the device's uat, and the device is saved to AppStorage. A
 * WifiBindThread then does the cloud bind and reports to the same listener.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.common.callbacks.WifiModeBindingTaskListener;
import com.galvoza.magic.core.db.AppStorage;
import com.galvoza.magic.core.db.SmartThing;
import com.galvoza.magic.core.onboarding.ap.ApBindingTask;
import com.galvoza.magic.core.onboarding.ap.ApTokenCallback;

final class ApBindingCallback implements ApTokenCallback {
    final DeviceOnboardingManager service;
    final WifiModeBindingTaskListener listener;
    final SmartThing device;
    final ApBindingTask progress;

    public ApBindingCallback(DeviceOnboardingManager service, ApBindingTask progress, WifiModeBindingTaskListener listener, SmartThing device) {
        this.service = service;
        this.progress = progress;
        this.listener = listener;
        this.device = device;
    }

    @Override
    public final void onTokenReceived(String token) {
        progress.dismiss();

        if (token == null || token.isEmpty()) {
            listener.onError(-6);
            return;
        }

        // A token without "::" gives a one-element array whose first entry is the whole token.
        // "abc::xyz" gives "abc", while "::xyz" gives an empty udid that fails the next check with
        // -6.
        String[] out = token.split("::");
        String udid = out[0];
        if (udid == null || udid.isEmpty()) {
            listener.onError(-6);
            return;
        }

        device.setUat(udid);
        // The device is saved before the bind thread starts, so the stored record already holds
        // the new uat.
        AppStorage.saveSmartThing(DeviceOnboardingManager.getApplication(service).getApplicationContext(), device);

        new WifiBindThread(service, device, listener).start();
    }

    @Override
    public final void onError(int errorCode) {
        progress.dismiss();
        listener.onError(errorCode);
    }
}
