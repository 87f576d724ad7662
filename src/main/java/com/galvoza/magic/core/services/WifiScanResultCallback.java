/*
 * Relays the results that come back for a WifiScanTask, or its error, to that task's callback.
 * Delivery happens only while the task's flag reads true. Resetting the flag to false afterwards
 * means any second result or error is dropped.
 */
package com.galvoza.magic.core.services;

import com.galvoza.magic.common.model.SelsariaError;
import com.galvoza.magic.core.communication.selsaria.callbacks.ScanResultCallback;

import java.util.ArrayList;

final class WifiScanResultCallback implements ScanResultCallback {
    final WifiScanTask task;

    public WifiScanResultCallback(WifiScanTask task) {
        this.task = task;
    }

    @Override
    public final void onScanResults(ArrayList results) {
        if(task.isCancelled()) {
            task.callback.onSuccess(results);
            task.setCancelled(false);
        }
    }

    @Override
    public final void onError(SelsariaError error) {
        if(task.isCancelled()) {
            task.callback.onError(error);
        task.setCancelled(false);}
    }

}
