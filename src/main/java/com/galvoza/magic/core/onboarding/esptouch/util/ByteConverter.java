package com.galvoza.magic.core.onboarding.esptouch.util;

/**
 * Common utilities for functions that converts values to bytes, or vice versa.
 */
public abstract class ByteConverter {

    /**
     * Convert byte to char
     *
     * @param b the byte to be converted
     * @return corresponding char
     */
    public static char toChar(byte b) {
        // Masking with 0xff maps negative bytes to 128..255 instead of sign-extending, e.g. (byte)
        // -1 gives 255.
        return (char) (b & 0xff);
    }

    /**
     * Create a byte array of the given length filled with the ASCII character '1'
     *
     * @param len the length of the array
     * @return the corresponding byte array
     */
    public static byte[] createOnesBytes(char len) {
        byte[] arr = new byte[len];
        for (int i = 0; i < len; ++i) {
            // 0x31 is ASCII '1'. A len of 0 yields an empty array.
            arr[i] = 0x31;
        }
        return arr;
    }

    /**
     * Split a char (0-255) into its high and low hexadecimal digits.
     *
     * @param c the char to be converted
     * @return the corresponding byte array
     */
    public static byte[] toHexBytes(char c) {
        if (c < 0 || c > 255) {
            throw new RuntimeException("Out of Boundary");
        }

        // Lowercase hex without padding, so the result has one or two digits.
        String hexString = Integer.toHexString(c);

        byte n_hex, h_hex;
        // Two digits split into high and low, e.g. 0xAB gives "ab" and then {10, 11}. One digit
        // gets a zero high part, e.g. 0x0F gives {0, 15}.
        if (hexString.length() > 1) {
            h_hex = (byte) Integer.parseInt(hexString.substring(0, 1), 16);
            n_hex = (byte) Integer.parseInt(hexString.substring(1, 2), 16);
        } else {
            h_hex = 0;
            n_hex = (byte) Integer.parseInt(hexString.substring(0, 1), 16);
        }

        return new byte[]{h_hex, n_hex};
    }

    /**
     * Convert char to byte
     *
     * @param c the char to convert
     * @return corresponding byte value
     */
    public static byte toByte(char c) {
        if (c > 255) {
            throw new RuntimeException("Out of Boundary");
        }
        // Values from 128 to 255 wrap to negative bytes, e.g. 200 becomes -56.
        return (byte) c;
    }

}
