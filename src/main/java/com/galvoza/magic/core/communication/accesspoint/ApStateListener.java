/*
 * Receives integer connection states from the Wi-Fi poller: 0 scanning, 1 connecting, 2 ready with
 * addresses, 3 disconnected.
 */
package com.galvoza.magic.core.communication.accesspoint;

public interface ApStateListener {
    void onStateChanged(int state);
}
