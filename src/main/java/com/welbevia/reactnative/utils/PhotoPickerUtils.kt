/*
 * Decides whether the system photo picker is used and prepares picker intents. The picker counts
 * as supported only on Android 13 (API 33) or later with the stored photo_picker_enabled
 * preference set. PermissionSet lists the runtime permissions each media action needs under that
 * same rule. The two setup methods turn a caller's intent into a picker request, adding MIME
 * filters and, for multiple selection, the system's maximum pick count.
 */
package com.welbevia.reactnative.utils

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.welbevia.plugins.enums.MediaType2
import com.welbevia.reactnative.core.UcReactApplication

object PhotoPickerUtils {
    /**
     * Read once on first use and then cached for the process, so a later change to the preference
     * is not seen until the process restarts.
     */
    private val photoPickerEnabled: Lazy<Boolean> = lazy {
        UcReactApplication.getInstance().preferencePlugin
            .getBoolean("photo_picker_enabled", false)
    }

    private fun isPhotoPickerEnabled() = photoPickerEnabled.value

    fun supportsPhotoPicker(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && isPhotoPickerEnabled()

    private fun getMimeType(fileTypes: MediaType2): String = when(fileTypes){
        MediaType2.Audio -> "audio/*"
        MediaType2.Doc -> "application/pdf"
        MediaType2.Image -> "image/*"
        MediaType2.Video -> "video/*"
    }

    /**
     * Enum constants are built when the class first loads, so each id list is fixed by the API
     * level and picker flag at that moment; an id of null lists no permission, e.g. READ_MEDIA on
     * API 33 with the picker on.
     */
    enum class PermissionSet(
        val value: String,
        val id: List<String>?,
    ) {
        READ_MEDIA(
            value = "read_media",
            id = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        !PhotoPickerUtils.isPhotoPickerEnabled() -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                else -> null
            }
        ),
        READ_IMAGE_ONLY(
            value = "read_image_only",
            id = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        !PhotoPickerUtils.isPhotoPickerEnabled() -> listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                else -> null
            }
        ),
        CAMERA(
            value = "camera",
            id = listOf(Manifest.permission.CAMERA)
        ),
        /**
         * Write access to external storage is listed only below Android 10 (API 29).
         */
        WRITE_MEDIA(
            value = "write_media",
            id = when {
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) -> listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                else -> null
            }
        ),
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun setupPickImagesIntent(
        intent: Intent,
        allowMultiple: Boolean,
        fileType: MediaType2
    ): Intent {
        return intent.apply {
            action = MediaStore.ACTION_PICK_IMAGES
            type = getMimeType(fileType)
            if (allowMultiple) {
                // Without this extra the picker allows a single item; with it the user may pick up
                // to the system limit.
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit())
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun setupPickImagesIntentForTypes(
        intent: Intent,
        allowMultiple: Boolean,
        fileTypes: ArrayList<MediaType2>
    ): Intent {
        return intent.apply {
            action = MediaStore.ACTION_PICK_IMAGES
            if(fileTypes.size == 2 && fileTypes.contains(MediaType2.Image) &&
                    fileTypes.contains(MediaType2.Video)){
                putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        getMimeType(MediaType2.Image),
                        getMimeType(MediaType2.Video)
                    )
                )
            }
            if (allowMultiple) {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit())
            }
        }
    }
}
