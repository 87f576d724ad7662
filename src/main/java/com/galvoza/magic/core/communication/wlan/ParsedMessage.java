package com.galvoza.magic.core.communication.wlan;

import java.io.Serializable;
import java.util.InputMismatchException;

/**
 * Converts the String form of the message to the model object.
 * <p>
 *     The object is passed to the Handler object.
 *     The Handler object extracts the contents from it.
 * </p>
 *
 * @see WlanMessageHandler
 */
public final class ParsedMessage implements Serializable {
    /** The hardware ID. */
    private String deviceId;
    /** The encrypted payload. */
    private String payload;
    /** Stores the IPv4 address of the source smart thing. */
    private final String sourceIp;

    /**
     * Constructor which sets {@link #sourceIp} and decodes and saves the input Strings to {@link #deviceId} and {@link #payload}.
     * @param sourceIp the source IP v4 address of the packet.
     * @param encoded the message to decode and parse.
     */
    public ParsedMessage(String sourceIp, String encoded) {
        if (null == sourceIp || sourceIp.isEmpty()) {
            throw new InputMismatchException("No source Ip");
        } else if (null == encoded || encoded.isEmpty()) {
            throw new InputMismatchException("Empty or null message");
        } else if (!encoded.startsWith("(") || !encoded.endsWith(")")) {
            throw new InputMismatchException("Start or end characters do not match");
        }
        int version;

        String[] parts = encoded.split("\\|");
        if (parts.length < 3) {
            throw new InputMismatchException("Sufficient data not available");
        }
        try {
            // Getting CC version, removing "(" at the start
            version = Integer.parseInt(parts[0].substring(1));

            if (version >= 4) {
                // Getting ID
                deviceId = parts[1];
                // Get encrypted payload, removing ")" at the end
                payload = parts[2].substring(0, parts[2].length() - 1);
            }
        } catch (IndexOutOfBoundsException e) {
            throw new InputMismatchException("Sufficient data not available");
        }
        this.sourceIp = sourceIp;
    }

    /**
     * Returns payload {@link #payload}.
     *
     * @return payload as String.
     */
    public final String getPayload() {
        return payload;
    }

    /**
     * Returns deviceId {@link #deviceId}.
     *
     * @return deviceId as String.
     */
    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns source IP {@link #sourceIp}.
     *
     * @return sourceIp as String.
     */
    public final String getSourceIp() {
        return sourceIp;
    }
}
