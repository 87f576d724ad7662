// Stand-in for the BluFi (Espressif) GATT constants that the Galvoza magic SDK bundles; the
// vendor library is not in the registry.
package com.galvoza.magic.core.onboarding.selsaria.espressif.params;

import java.util.UUID;

/**
 * The GATT service and characteristics a provisioning device offers (BluFi's 0xFFFF service).
 */
public final class SelsariaParams {
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static final UUID DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final int DEFAULT_MTU = 23;

    private SelsariaParams() {
    }
}
