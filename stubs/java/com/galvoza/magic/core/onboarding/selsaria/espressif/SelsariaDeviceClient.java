// Stand-in for the BluFi (Espressif) BLE client that the Galvoza magic SDK bundles; the
// vendor library is not in the registry. Device stand-in: plain, see SelsariaClient.
package com.galvoza.magic.core.onboarding.selsaria.espressif;

/**
 * What a task may do with the link to a device: send bytes, drop the link, forget its state.
 */
public interface SelsariaDeviceClient {
    void sendData(byte[] data);
    void disconnect();
    void reset();
}
