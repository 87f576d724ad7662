/*
 * Result callback: onSuccess, or onError with an error text string.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface StringStatusCallback
{
    void onSuccess();
    void onError(String error);
}
