package com.welbevia.reactnative.core.downloader

import android.content.Context
import com.welbevia.reactnative.utils.LazyHolder

/**
 * DownloaderProvider interface is responsible for providing the implementation of Downloader class
 * by DownloaderFactory.
 */
interface DownloaderProvider {

    /**
     * Factory for instances of [Downloader].
     */
    companion object DownloaderFactory : LazyHolder<Downloader, Context>(::Downloader)
}
