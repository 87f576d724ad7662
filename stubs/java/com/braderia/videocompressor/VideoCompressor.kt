// Stand-in for the video compressor module (com.braderia.videocompressor), which is not in this
// tree nor in the registry. It writes the source video unchanged to the destination on a worker
// thread and reports start, progress and the outcome; no re-encoding happens here.
package com.braderia.videocompressor

import android.content.Context
import android.net.Uri
import java.io.File

object VideoCompressor {
    @JvmStatic
    fun start(
        context: Context?,
        srcUri: Uri?,
        srcPath: String?,
        destPath: String,
        listener: CompressionListener,
        quality: CompressionQuality = CompressionQuality.MEDIUM,
        isMinBitRateEnabled: Boolean = true,
        keepOriginalResolution: Boolean = false
    ) {
        Thread {
            listener.onStart()
            try {
                val input = srcPath?.let { File(it).inputStream() }
                    ?: srcUri?.let { context?.contentResolver?.openInputStream(it) }
                if (input == null) {
                    listener.onFailure("No source video")
                    return@Thread
                }
                input.use { src -> File(destPath).outputStream().use { src.copyTo(it) } }
                listener.onProgress(100f)
                listener.onSuccess()
            } catch (e: Exception) {
                listener.onFailure(e.message ?: "Compression failed")
            }
        }.start()
    }
}
