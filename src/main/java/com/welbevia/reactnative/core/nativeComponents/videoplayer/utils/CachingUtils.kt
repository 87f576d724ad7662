package com.welbevia.reactnative.core.nativeComponents.videoplayer.utils

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Pre-loads the first PRELOAD_BYTES of each video the JS source lists into one disk cache, which
 * the players then read through getCacheDataSourceFactory(). There is one cache per process
 * (SimpleCache allows one per folder); create replaces only the list of URLs.
 */
class CachingUtils private constructor(private val urls: Array<String>) {

    fun getCacheDataSourceFactory(): CacheDataSource.Factory? = cacheDataSourceFactory

    /**
     * Blocking; a URL that fails is skipped so the others still load.
     */
    fun startPreLoading() {
        val factory = cacheDataSourceFactory ?: return
        for (url in urls) {
            if (url.isEmpty()) continue
            try {
                CacheWriter(factory.createDataSource(), DataSpec(Uri.parse(url), 0, PRELOAD_BYTES), null, null).cache()
            } catch (e: Exception) {
                // not cached; the player streams it instead
            }
        }
    }

    companion object {
        private const val PRELOAD_BYTES = 512 * 1024L
        private const val CACHE_BYTES = 100 * 1024 * 1024L
        private var cacheDataSourceFactory: CacheDataSource.Factory? = null
        private var instance: CachingUtils? = null

        @JvmStatic
        fun getInstance(): CachingUtils? = instance

        @JvmStatic
        @Synchronized
        fun create(context: Context, urls: Array<String>): CachingUtils? {
            if (cacheDataSourceFactory == null) {
                val cache = SimpleCache(
                    File(context.cacheDir, "video-cache"),
                    LeastRecentlyUsedCacheEvictor(CACHE_BYTES),
                    StandaloneDatabaseProvider(context)
                )
                cacheDataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
                    .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
            }
            return CachingUtils(urls).also { instance = it }
        }
    }
}
