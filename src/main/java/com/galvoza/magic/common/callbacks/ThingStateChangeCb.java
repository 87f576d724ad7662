package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.StateReport;

/**
 * Used to get device state/connection status change
 */
public interface ThingStateChangeCb {

    void onStateReported(String udid, StateReport stateReport);

    /**
     * Called per device udid; updateTs stamps the connection change.
     */
    void onDeviceConnectionStateChanged(String udid, boolean isConnected, long updateTs);
}
