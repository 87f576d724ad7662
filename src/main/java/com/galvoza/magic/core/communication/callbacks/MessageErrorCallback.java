/*
 * Result callback: success, or failure described by a message string.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface MessageErrorCallback
{
    void onError(String message);
    void onSuccess();
}
