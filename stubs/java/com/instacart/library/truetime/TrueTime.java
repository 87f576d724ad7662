// Stand-in for Instacart's TrueTime (NTP time) library, which the registry does not serve.
// Plain: no NTP server is reached from here, so initialize() always fails and the callers fall
// back to the device clock, as they do when the real library cannot sync.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();

    public static TrueTime build() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return false;
    }

    public static Date now() {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
    }

    public static void clearCachedInfo() {
    }

    public TrueTime withNtpHost(String ntpHost) {
        return this;
    }

    public TrueTime withLoggingEnabled(boolean isLoggingEnabled) {
        return this;
    }

    public void initialize() throws IOException {
        throw new IOException("No NTP server is reachable from this stand-in");
    }
}
