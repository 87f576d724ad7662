/*
 * Maps each permission name used by callers, held in value, to the Android runtime permissions in
 * id. Three media and file entries decide when the enum is initialized whether any permission is
 * listed. They do so by reading the photo_picker_enabled preference through the application
 * instance.
 */
package com.braderia.orion.plugins.impl

import android.Manifest
import android.os.Build
import com.welbevia.reactnative.core.UcReactApplication

enum class PermissionType(val value: String, val id: List<String>?) {
    MICROPHONE("microphone", listOf(Manifest.permission.RECORD_AUDIO)),
    CAMERA("camera", listOf(Manifest.permission.CAMERA)),
    CONTACTS("contacts", listOf(Manifest.permission.READ_CONTACTS)),
    /**
     * id is null only on API 33 or later with photo_picker_enabled true. On API 32 the &&
     * short-circuits, the preference is never read, and READ_EXTERNAL_STORAGE is used. Enum
     * entries are built once per process, so later changes to the flag are not seen.
     */
    MEDIA(
        "media",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            UcReactApplication.getInstance().preferencePlugin
                .getBoolean("photo_picker_enabled", false)
        )
            null
        else
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ),
    IMAGE_ONLY(
        "image_only",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            UcReactApplication.getInstance().preferencePlugin
                .getBoolean("photo_picker_enabled", false)
        )
            null
        else
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ),
    READ_FILES(
        "read_files",
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && UcReactApplication.getInstance().preferencePlugin
                .getBoolean("photo_picker_enabled", false)
        )
            null
        else
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    ),
    WRITE_FILES("write_files", listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)),
    LOCATION("location", listOf(Manifest.permission.ACCESS_FINE_LOCATION)),
    BLUETOOTH_SCAN("bluetooth_scan", listOf(Manifest.permission.BLUETOOTH_SCAN)),
    BLUETOOTH_CONNECT("bluetooth_connect", listOf(Manifest.permission.BLUETOOTH_CONNECT)),
    BLUETOOTH("bluetooth", listOf(Manifest.permission.BLUETOOTH)),
    BLUETOOTH_ADMIN("bluetooth_admin", listOf(Manifest.permission.BLUETOOTH_ADMIN));
}
