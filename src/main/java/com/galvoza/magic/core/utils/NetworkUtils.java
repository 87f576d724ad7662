/*
 * Checks internet access in stages and returns false at the first failed check. It first requires
 * a connected active network. On API 23 and later, that network must also have the internet
 * capability over Wi-Fi or cellular. Finally, a TCP connection to port 80 of the API host must
 * succeed. Because this last step does a DNS lookup and a socket connect, it blocks and must run
 * off the main thread.
 */
package com.galvoza.magic.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public abstract class NetworkUtils {

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        if (connectivityManager.getActiveNetworkInfo() == null) {
            return false;
        }

        if (!connectivityManager.getActiveNetworkInfo().isConnected()) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network nw = connectivityManager.getActiveNetwork();
            NetworkCapabilities actNw = connectivityManager.getNetworkCapabilities(nw);
            if (actNw == null) {
                return false;
            }
            if (!actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return false;
            }
            // Any other transport, such as Ethernet, counts as no connection.
            if (!(actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
                return false;
            }
        }

        try {
            // Bounds only the connect; the DNS lookup before it has no timeout of its own.
            int timeoutMillis = 2000;
            InetAddress apiServerAddr = InetAddress.getByName("api.example");
            try (Socket socket = new Socket()) {
                SocketAddress socketAddress = new InetSocketAddress(apiServerAddr, 80);
                socket.connect(socketAddress, timeoutMillis);
            }
            return true;
        } catch (IOException e) {
            // Either we have a timeout or unreachable host or failed DNS lookup
        }

        return false;
    }
}
