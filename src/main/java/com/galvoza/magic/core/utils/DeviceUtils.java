/*
 * Reports the device maker, lowercased using the default locale.
 */
package com.galvoza.magic.core.utils;

import android.os.Build;

public abstract class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER.toLowerCase();
    }
}
