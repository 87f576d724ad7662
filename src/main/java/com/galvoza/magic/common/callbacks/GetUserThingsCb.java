package com.galvoza.magic.common.callbacks;

import com.galvoza.magic.common.model.GalvoZaDevice;

import java.util.List;

/**
 * Result callback for loading the user's devices; failures carry a string code and a readable
 * message.
 */
public interface GetUserThingsCb {

    /**
     * Method to be triggered when a list of user's GalvoZa devices are available
     * @param devices list of GalvoZa devices of a user
     */
    void onSuccess(List<GalvoZaDevice> devices);

    /**
     * Method to be triggered whenever something error occurs during the process
     * @param errorCode    error type (multiples)
     * @param errorMessage error message explaining the failure
     */
    void onError(String errorCode, String errorMessage);
}
