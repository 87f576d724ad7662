/*
 * Compresses a video into a temporary .mp4 file and returns that file only when compression
 * reports success; otherwise it returns the original file. The elapsed compression time and a
 * compressed flag are recorded on the manager.
 */
package com.braderia.orion.plugins.impl.AwsUploadPluginImpl

import android.app.Activity
import com.braderia.mediamodule.MediaManager
import java.io.File

internal suspend fun compressedVideoOrOriginal(
    originalFile: File,
    manager: UploadManager,
    originalFilePath: String,
    activity: Activity
): File {
    return try {
        val compressedVideoFile =
            File.createTempFile(AwsUploadUtil.getTempFileName(originalFile), ".mp4")
        val compressionStartTime = System.currentTimeMillis()
        val result = MediaManager().compressVideo(
            originalFilePath, activity, compressedVideoFile
        )
        // The time is stored before the success check, so failed compressions are timed too.
        manager.timeToCompress = System.currentTimeMillis() - compressionStartTime
        if (result.getBoolean("success")) {
            manager.fileCompressed = true
            compressedVideoFile
        } else {
            originalFile
        }
    } catch (e: Exception) {
        // Any exception, including one from creating the temporary file, yields the original file,
        // and in that case timeToCompress is not set by this call.
        originalFile
    }
}
