/*
 * Receives each bound device with its IP, then the full list once binding ends.
 */
package com.galvoza.magic.core.onboarding;

import com.galvoza.magic.core.db.SmartThing;

import java.util.ArrayList;

public interface ProvisionResultListener {
    void onBindingFinished(ArrayList results);

    void onDeviceBound(SmartThing thing, String ip);
}
