package com.elrilin;

import android.os.Environment;
import android.os.StatFs;

/*
Storage helpers for Android devices
*/
public class StorageUtils {

    /**
     * Method to check available internal storage in megabytes on Android device
     *
     * @return available internal storage in megabytes on Android device
     */
    public static float getAvailableStorageMb() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        long availableBlocks = statFs.getAvailableBlocks();
        long availableSpaceBytes = availableBlocks * blockSize;
        float availableSpaceMb = availableSpaceBytes / (1024 * 1024f);
        return availableSpaceMb;
    }
}
