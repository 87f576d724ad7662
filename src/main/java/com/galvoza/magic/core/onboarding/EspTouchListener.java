/*
 * Callbacks for an EspTouch search: an error code, each found IP and the final device list.
 */
package com.galvoza.magic.core.onboarding;

import com.galvoza.magic.core.db.SmartThing;

import java.util.ArrayList;

public interface EspTouchListener {
    void onError(int errorCode);
    void onDeviceFound(String ip);
    void onSearchFinished(ArrayList<SmartThing> devices);
}
