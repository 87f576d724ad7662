package com.galvoza.magic.core.onboarding.ap;

/**
 * Outcome of connecting to or configuring a device over its access point.
 */
public interface ApResultCallback {
    void onError(int code);
    void onSuccess();
}
