// Stand-in for the BluFi (Espressif) acknowledgement that the Galvoza magic SDK bundles; the
// vendor library is not in the registry.
package com.galvoza.magic.core.onboarding.selsaria.espressif.response;

/**
 * A device's acknowledgement of one frame: the sequence it answers.
 */
public class EspressifResponse {
    private final int sequence;

    public EspressifResponse(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }
}
