/*
 * Reports the outcome of a rename; a failure carries only a text message, with no code.
 */
package com.galvoza.magic.common.callbacks;

public interface UpdateThingNameCb {

    void onSuccess();

    void onError(String errorMessage);
}
