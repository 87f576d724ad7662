package com.galvoza.magic.core.communication.callbacks;

import java.util.ArrayList;

/**
 * Delivers a list result, or a failure described as text.
 */
public interface ListCallback
{
    void onListReceived(ArrayList data);
    void onError(String error);
}
