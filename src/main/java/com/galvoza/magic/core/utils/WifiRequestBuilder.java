/*
 * Builds Wi-Fi NetworkRequests from a WifiNetworkSpecifier, available on API 29 and later, for
 * three cases: a hidden WPA2 network with an optional BSSID, a visible WPA2 network, and an open
 * network. Each request removes the internet capability, so the system can match a network that
 * offers no internet route.
 */
package com.galvoza.magic.core.utils;

import android.net.MacAddress;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiNetworkSpecifier;

public abstract class WifiRequestBuilder {
    /**
     * Converts an int into a 4-byte little-endian array.
     *
     * @param intVal Integer to be converted to the {@code byte[]} array.
     * @return the bytes of {@code intVal}, least significant first.
     */
    public static byte[] intToBytes(int intVal) {
        // Example: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}. -1 gives four 0xff bytes, because
        // each shifted value is masked to its low byte.
        return new byte[] {
            (byte) (intVal &   0xff),
            (byte) ((intVal >> 8) & 0xff),
            (byte) ((intVal >> 16) & 0xff),
            (byte) ((intVal >> 24) & 0xff)
        };
    }

    public static NetworkRequest buildHiddenWpa2Request(String ssid, String bssid, String password) {
        WifiNetworkSpecifier.Builder builder = WifiSpecifierFactory.createBuilder().setSsid(ssid).setWpa2Passphrase(password).setIsHiddenSsid(true);

        // A null bssid matches any access point with the SSID. A malformed string makes
        // MacAddress.fromString throw IllegalArgumentException.
        if (bssid != null) {
            MacAddress macAddress = MacAddress.fromString(bssid);
            builder.setBssid(macAddress);
        }

        WifiNetworkSpecifier specifier = builder.build();

        return new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build();
    }

    public static NetworkRequest buildWpa2Request(String ssid, String password) {

        WifiNetworkSpecifier.Builder builder = WifiSpecifierFactory.createBuilder().setSsid(ssid).setWpa2Passphrase(password);

        WifiNetworkSpecifier specifier = builder.build();

        return new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build();
    }

    public static NetworkRequest buildOpenSsidRequest(String ssid) {
        // No passphrase is set, so only networks without security match.
        WifiNetworkSpecifier specifier = WifiSpecifierFactory.createBuilder().setSsid(ssid).setIsHiddenSsid(false).build();

        return new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build();
    }


}
