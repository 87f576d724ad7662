package com.galvoza.magic.core.communication.selsaria.callbacks;

import com.galvoza.magic.common.model.SelsariaError;

/**
 * Callback interface for SELSARIA operation results.
 *
 * <p>This interface provides callbacks for SELSARIA operations.
 */
public interface DataCallback {

    /**
     * Called when a SELSARIA operation completes successfully.
     *
     * @param status the status code indicating the result type
     * @param data the result data object (may be null), can be cast to a specific type based on the status
     */
    void onResult(int status, Object data);

    /**
     * Called when a SELSARIA operation fails.
     *
     * @param error the specific error enum that occurred
     */
    void onError(SelsariaError error);
}
