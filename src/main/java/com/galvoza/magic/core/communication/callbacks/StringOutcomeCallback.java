/*
 * Result callback: onSuccess, or onError carrying a message string.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface StringOutcomeCallback
{
    void onSuccess();
    void onError(String message);
}
