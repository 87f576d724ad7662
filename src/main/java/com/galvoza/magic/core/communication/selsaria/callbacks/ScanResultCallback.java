package com.galvoza.magic.core.communication.selsaria.callbacks;

import com.galvoza.magic.common.model.SelsariaError;

import java.util.ArrayList;

/**
 * Callback interface for handling scan results and errors.
 */
public interface ScanResultCallback {
    /**
     * Called when scan results are available.
     *
     * @param scanResults list of scan results
     */
    void onScanResults(ArrayList scanResults);

    /**
     * Called when an error occurs during scanning.
     *
     * @param error the specific error that occurred
     */
    void onError(SelsariaError error);
}
