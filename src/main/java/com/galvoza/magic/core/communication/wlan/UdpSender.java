package com.galvoza.magic.core.communication.wlan;

import com.galvoza.magic.core.utils.CryptoUtils;
import com.galvoza.magic.core.utils.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Sends a message on a UDP socket.
 *
 * <p>
 *     There are two types of message types to be sent - desired or report
 *     An int is used to distinguish between the two modes.
 * </p>
 * <p>
 *     Messages are sent multiple times with a 100ms delay between each message:
 *     report messages 51 times, desired messages 11 times.
 * </p>
 */
public final class UdpSender extends Thread {


    /** The IP. */
    private String host;
    /** Message to send. */
    private JSONObject json;
    /** Message type. */
    private int mode;
    /** Password to encrypt message. */
    private String key;
    /** Delay between messages in milliseconds; 0 for no repeat. */
    private final int repeatDelay;
    /** Selects the sending path; always true. */
    private final boolean broadcast;

    /**
     * Constructor for the class. Populates fields and sets the delay.
     *
     * @param mode type of message to be sent - desired or report.
     * @param host the host to send message to.
     * @param json message to send to that host.
     * @param key the password to encrypt the message.
     */
    public UdpSender(int mode, String host, JSONObject json, String key) {
        this.mode = mode;
        this.host = host;
        this.json = json;
        this.key = key;

        this.repeatDelay = 100;
        this.broadcast = true;
    }

    /**
     * Runs the methods that actually send the message.
     */
    @Override
    public final void run() {
        Logger.debug("f", (Object) "Sending message via UDP");
        InetAddress broadcastIp;
        if (broadcast) {
            DatagramSocket socket;
            try {
                broadcastIp = InetAddress.getByAddress(ByteBuffer.allocate(4).array());
                socket = new DatagramSocket(0, broadcastIp);

                // Encrypting message
                String encrypted = CryptoUtils.encrypt(this.json.toString(), this.key);
                if (null == encrypted) {
                    return;
                }
                byte[] data = encrypted.getBytes();
                DatagramPacket packet = new DatagramPacket(
                        data, encrypted.length(),
                        InetAddress.getByName(this.host), 15851
                );

                if (this.mode == 0) {
                    socket.send(packet);
                    if (repeatDelay > 0) {
                        for (int i = 0; i < 50; i++) {
                            try {
                                //noinspection BusyWait
                                Thread.sleep(repeatDelay);
                            } catch (InterruptedException e) {
                                Logger.error("f",e);
                                return;
                            }
                            socket.send(packet);
                        }
                    }
                } else {
                    socket.send(packet);
                    if (repeatDelay > 0) {
                        for (int i = 0; i < 10; i++) {
                            try {
                                //noinspection BusyWait
                                Thread.sleep(repeatDelay);
                            } catch (InterruptedException e) {
                                Logger.error("f",e);
                                return;
                            }
                            socket.send(packet);
                        }
                    }
                }
                socket.close();
            } catch (SocketException | UnknownHostException e) {
                Logger.error("f",e);
            } catch (IOException e) {
                Logger.error("f",e);
            }
            return;
        }
        try {
            InetAddress address = InetAddress.getByAddress(ByteBuffer.allocate(4).array());
            DatagramSocket socket = new DatagramSocket(
                    0, address
            );
            socket.setBroadcast(false);
        } catch (SocketException | UnknownHostException e) {
            Logger.error("f",e);
            return;
        }
        // Sending without broadcast is not implemented.
        throw new NullPointerException();
    }
}
