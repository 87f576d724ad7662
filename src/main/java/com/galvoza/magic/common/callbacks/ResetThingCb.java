/*
 * Reports the outcome of a thing reset; a failure carries only a text message.
 */
package com.galvoza.magic.common.callbacks;

public interface ResetThingCb {

    void onSuccess();

    void onError(String errorMessage);
}
