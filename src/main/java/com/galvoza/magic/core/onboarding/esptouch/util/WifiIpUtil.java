/*
 * Turns the packed int IPv4 address of the current Wi-Fi connection into an InetAddress. The int
 * is split into four bytes, most significant first. The bytes are then written lowest first as a
 * dotted string, and that string is resolved with InetAddress.getByName. If that throws
 * UnknownHostException, the stack trace is printed and null is returned.
 */
package com.galvoza.magic.core.onboarding.esptouch.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class WifiIpUtil {
    private static final boolean assertionsOff = true;

    public static InetAddress getLocalIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        // assertionsOff is the constant true, so this throw is never reached.
        if (!assertionsOff && wifiManager == null) {
            throw new AssertionError();
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        StringBuilder ip = new StringBuilder();
        int address;
        byte[] newAdress = new byte[4];
        // newAdress[0] holds the highest byte; the address is read back from the lowest byte
        for (int k = 0; k < 4; k++) {
            address = ipAddress >>> (3 - k) * 8 & 255;
            newAdress[k] = (byte) address;
        }

        // Example: ipAddress 0x0100A8C0 fills newAdress with 01, 00, A8, C0, and reading from
        // index 3 down gives 192.168.0.1. The & 0xFF turns a signed byte such as 0xC0 back into
        // 192.
        for (int j = 3; j >= 0; --j) {
            ip.append(newAdress[j] & 0xFF);
            if (j > 0) {
                ip.append(".");
            }
        }

        InetAddress addressNew = null;
        try {
            addressNew = InetAddress.getByName(ip.toString());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }

        return addressNew;
    }


}
