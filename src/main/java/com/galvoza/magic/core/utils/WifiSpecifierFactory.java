/*
 * Supplies a fresh WifiNetworkSpecifier builder for each request built elsewhere.
 */
package com.galvoza.magic.core.utils;

import android.net.wifi.WifiNetworkSpecifier;

public final class WifiSpecifierFactory {

    public static WifiNetworkSpecifier.Builder createBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}
