/*
 * Computes an 8-bit CRC through the java.util.zip.Checksum interface, using a 256-entry table
 * built once when the class loads, from the reflected polynomial 0x8C. Every update overload folds
 * its bytes into the running crc field, which starts at zero and goes back to zero on reset.
 * getValue reports only the low 8 bits.
 */
package com.galvoza.magic.core.onboarding.esptouch.util;

import java.util.zip.Checksum;

/**
 * CRC 8 cyclic check code
 *
 */
public final class Crc8Checksum implements Checksum {
    private static final short[] table;

    static {
        table = new short[256];

        short value;
        short tmp;
        for (short i = 0; i < 256; ++i) {
            value = i;
            for (short j = 0; j < 8; ++j) {
                // Bitwise right-shifting CRC: whenever the low bit is set, the shifted value is
                // XORed with 0x8C. For example, index 1 passes through eight rounds and ends as
                // 0x5E.
                tmp = (short) ((value & 0x01) != 0 ? 0x8C : 0x00);
                value = (short) ((value >>> 1) ^ tmp);
            }
            table[i] = value;
        }
    }

    private short crc;

    public Crc8Checksum() {
        this.crc = 0x00;
    }

    @Override
    public final long getValue() {
        return crc & 0xFF;
    }

    @Override
    public final void reset() {
        crc = 0x00;
    }

    @Override
    public final void update(byte[] b, int off, int len) {
        for (int i = 0; i < len; ++i) {
            byte value = b[off + i];
            // Only the low byte of crc counts. The table index is masked to 0xFF and getValue
            // masks too, so the bits that crc << 8 moves above bit 7 never reach a result.
            crc = (short) (table[(value ^ crc) & 0xFF] ^ (crc << 8));
        }
    }

    @Override
    public final void update(byte[] b) {
        update(b, 0, b.length);
    }

    @Override
    public final void update(int value) {
        byte[] b = new byte[1];
        // Keeps only the low 8 bits of value, as Checksum.update(int) requires.
        b[0] = (byte) value;
        update(b, 0, b.length);
    }

}
