/*
 * Turns the callback-based VideoCompressor into a suspend function: the caller stays suspended
 * until CompressionCallback resumes it with the JSON result for compressing videoPath into
 * compressedVideoFile's path at medium quality.
 */
package com.braderia.mediamodule

import android.content.Context
import com.braderia.videocompressor.CompressionQuality
import com.braderia.videocompressor.VideoCompressor
import java.io.File
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

class MediaManager {
    suspend fun compressVideo(
        videoPath: String,
        context: Context,
        compressedVideoFile: File
    ): JSONObject {
        // suspendCoroutine is not cancellable, so the caller waits until a listener callback
        // fires.
        return suspendCoroutine { continuation ->
            VideoCompressor.start(
                context,
                null,
                videoPath,
                compressedVideoFile.path,
                CompressionCallback(continuation),
                CompressionQuality.MEDIUM,
                false,
                false
            )
        }
    }
}
