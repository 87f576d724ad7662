package com.galvoza.magic.core.communication.wlan;

import android.os.Bundle;
import android.os.Message;

import com.galvoza.magic.core.utils.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * UDP Listener thread that listens for incoming UDP packets on a defined port and send messages to the handler.
 */
final class UdpListenerThread extends Thread {

    /** Handler object to send message to, when a new one comes in. */
    private final WlanMessageHandler handler;
    /** Condition for keeping the thread alive. */
    private boolean running;
    /** The socket that this thread listens on. */
    private DatagramSocket socket;

    /**
     * Constructor for UDPListenerThread setting {@link #running} = `true`.
     *
     * @param handler the handler to output messages from the thread to.
     */
    public UdpListenerThread(WlanMessageHandler handler) {
        this.handler = handler;
        this.running = true;
    }

    /**
     * Sets {@link #running} = `false` shutting down the thread.
     */
    public final void shutdown() {
        this.running = false;
    }

    /**
     * Thread creates a new UDP Socket listening on a defined port (set in this function).
     * Every time it receives a message, it sends it over to a handler object.
     */
    @Override
    public final void run() {
        Logger.debug("d", (Object) "Started listener thread");
        if (this.socket != null && !this.socket.isClosed()) {
            this.socket.close();
        }
        while (this.running) {
            // Creating a new socket if socket has been closed.
            if (this.socket == null || this.socket.isClosed()) {
                try {
                    this.socket = new DatagramSocket(15851);
                    this.socket.setSoTimeout(0);        // Should be zero otherwise SocketTimeoutException
                } catch (SocketException e) {
                    Logger.error("d",e);
                    return;
                }
            }
            // Blocking receive call on the socket that waits for packet. Unblocks only if packet is received.
            DatagramPacket packet = new DatagramPacket(new byte[2000],2000);
            try {
                this.socket.receive(packet);
            } catch (Exception e) {
                Logger.warn("d",e);
                continue;
            }
            String sourceIp = packet.getAddress().getHostAddress();
            String data = new String(packet.getData()).trim();
            // Passing message to handler object
            try {
                Message msg = this.handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", new ParsedMessage(sourceIp, data));
                msg.setData(bundle);
                this.handler.sendMessage(msg);
            } catch (Exception e) {
                Logger.warn("d",e);
            }
        }
    }
}
