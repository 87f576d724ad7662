/*
 * Reports an outcome: success, or failure carrying an integer error code.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface CodeErrorCallback
{
    void onError(int errCode);
    void onSuccess();
}
