/*
 * Delivers a fetched list of SmartThing entries, or an error message string.
 */
package com.galvoza.magic.core.communication.callbacks;

import com.galvoza.magic.core.db.SmartThing;

import java.util.ArrayList;

public interface ListCallback
{
    void onListReceived(ArrayList<SmartThing> data);
    void onError(String error);
}
