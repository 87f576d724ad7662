/*
 * Result callback that OtaPollHandler ends with onSuccess, or with onError and code -4.
 */
package com.galvoza.magic.core.communication.callbacks;

public interface CodeStatusCallback
{
    void onSuccess();
    void onError(int systemError);
}
