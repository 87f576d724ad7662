/*
 * Result callback: onSuccess, or onError with an integer error code.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface CodeOutcomeCallback
{
    void onSuccess();
    void onError(int errorCode);
}
