/*
 * Receives Wi-Fi scan results from WifiScanReceiver, or a failure notice.
 */
package com.galvoza.magic.core.onboarding;

import java.util.List;

public interface WifiScanCallback {
    void onScanFailed();

    void onScanResults(List results);
}
