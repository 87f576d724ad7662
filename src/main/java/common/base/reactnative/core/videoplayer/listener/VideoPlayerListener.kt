package common.base.reactnative.core.videoplayer.listener

/**
 * Told by AudioBecomingNoisyReceiver when audio output is about to become noisy (headphones out).
 */
interface VideoPlayerListener {
    fun onAudioBecomingNoisy()

    companion object {
        @JvmStatic
        fun noOp(): VideoPlayerListener = object : VideoPlayerListener {
            override fun onAudioBecomingNoisy() {}
        }
    }
}
