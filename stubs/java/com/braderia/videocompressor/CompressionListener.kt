// Stand-in for the video compressor module (com.braderia.videocompressor), which is not in this
// tree nor in the registry: see VideoCompressor.
package com.braderia.videocompressor

interface CompressionListener {
    fun onStart()
    fun onSuccess()
    fun onFailure(failureMessage: String)
    fun onProgress(progress: Float)
    fun onCancelled()
}
