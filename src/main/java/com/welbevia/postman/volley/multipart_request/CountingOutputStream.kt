/*
 * Wraps an output stream and counts each byte written through either write overload. After every
 * write it turns the running total into a whole percentage of fileSize. It notifies the weakly
 * held listener only when that percentage changes.
 */
package com.welbevia.postman.volley.multipart_request

import com.welbevia.postman.ProgressListener
import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference

class CountingOutputStream(
    private val fileName: String,
    private val fileSize: Long,
    out: OutputStream,
    progressListener: ProgressListener?
) : FilterOutputStream(out) {

    /**
     * Held weakly, so this stream does not keep the listener alive; once the listener is
     * collected, progress calls are silently dropped.
     */
    private var mProgressListener: WeakReference<ProgressListener>? = null
    private var mTransferred: Long = 0
    private var mLastAmountSentInPercentage: Int = 0

    init {
        mProgressListener = if (progressListener != null) WeakReference(progressListener) else null
        mProgressListener?.get()?.onComplete(fileName)
    }

    private fun updateProgress() {
        // The cast truncates toward zero: 50 of 200 bytes gives 25, and 199 of 200 gives 99.
        val percentage: Int = (mTransferred.toFloat() / fileSize * 100).toInt()
        if (mLastAmountSentInPercentage != percentage) {
            mProgressListener?.get()?.onProgress(fileName, percentage)
        }
        mLastAmountSentInPercentage = percentage
    }

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        mTransferred += len.toLong()
        updateProgress()
    }

    @Throws(IOException::class)
    override fun write(b: Int) {
        out.write(b)
        mTransferred++
        updateProgress()
    }
}
