package com.galvoza.magic.core.onboarding.ap;

/**
 * Receives the token that a device hands out over its access point, or an error code.
 */
public interface ApTokenCallback {
    void onTokenReceived(String token);
    void onError(int errorCode);
}
