package com.galvoza.magic.core.communication.selsaria.tasks;

import com.galvoza.magic.core.onboarding.selsaria.espressif.SelsariaDeviceClient;
import com.galvoza.magic.core.onboarding.selsaria.espressif.response.WifiScanEntry;

import java.util.List;

/**
 * Interface for a device operation run over a SELSARIA client,
 * receiving the client's events.
 */
public interface SelsariaTask {
    /**
     * Tasks leave unused events as empty methods. execute sends the request, and the other methods
     * receive the device's replies.
     */
    void onConnected();
    void onErrorCode(int errCode);
    void onScanList(int status, List<WifiScanEntry> scanResults);
    void onDataReceived(int status, byte[] data);
    void execute(SelsariaDeviceClient client);
    void onDataNotified(SelsariaDeviceClient client, byte[] data);
}
