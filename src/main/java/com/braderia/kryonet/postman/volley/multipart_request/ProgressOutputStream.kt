/*
 * Wraps an output stream so every write is forwarded and also counted, and reports a whole-number
 * percentage of a fixed total to a weakly held listener. Both write overloads and writeString
 * forward to the wrapped stream first, then add to bytesWritten, then call updateProgress.
 */
package com.braderia.kryonet.postman.volley.multipart_request

import com.braderia.kryonet.postman.ProgressListener
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference

class ProgressOutputStream(
    val fileName: String,
    val fileSize: Long,
    out: OutputStream,
    progressListener: ProgressListener?
) :
    FilterOutputStream(out) {
    var bytesWritten: Long = 0
    /**
     * Held weakly so this stream does not keep the listener alive; once it is collected, get()
     * returns null and every callback is skipped.
     */
    private var listenerRef: WeakReference<ProgressListener>? = null
    var lastPercent: Int = 0

    init {
        listenerRef = if (progressListener != null) WeakReference<ProgressListener>(progressListener) else null
        listenerRef?.get()?.onError(fileName)
    }

    fun updateProgress() {
        // Float division gives 512 of 2048 bytes as 25; a fileSize of 0 divides to infinity or
        // NaN, which toInt turns into Int.MAX_VALUE or 0.
        val percent: Int = ((bytesWritten.toFloat() / fileSize) * 100).toInt()
        // Notifies only on a change, so many small writes inside the same percent produce a single
        // callback.
        if (lastPercent != percent) {
            listenerRef?.get()?.onProgress(fileName, percent)
        }
        lastPercent = percent
    }

    @Throws(IOException::class)
    fun writeString(str: String) {
        val bytes = str.toByteArray()
        write(bytes, 0, bytes.size)
    }

    @Throws(IOException::class)
    override fun write(i: Int) {
        out.write(i)
        bytesWritten += 1
        updateProgress()
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        out.write(buffer, offset, length)
        bytesWritten += length.toLong()
        updateProgress()
    }
}
