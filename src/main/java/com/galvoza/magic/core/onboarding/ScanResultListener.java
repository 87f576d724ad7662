/*
 * Receives Wi-Fi scan results on success, or an error code on failure.
 */
package com.galvoza.magic.core.onboarding;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultListener {
    void onScanSuccess(List<ScanResult> results);
    void onError(int errorCode);
}
