/*
 * Stores a file hash and MIME type for each web resource key in Room. The constructor calls
 * UCDatabase.setup, and the database instance is fetched lazily on first use. Single lookups and
 * saves are suspend functions that run in the caller's coroutine. The full listing goes through
 * DatabaseUtil.execute and returns its result through a callback.
 */
package com.welbevia.welbevia.ucshared.models.persistance.web_resources

import android.content.Context
import com.welbevia.welbevia.ucshared.base.SingletonHolder
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.entity.WebResourceEntity
import com.welbevia.welbevia.ucshared.models.uccart.DatabaseUtil
import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase

class WebResourceRepository(context: Context) {

    init {
        UCDatabase.setup(context)
    }

    companion object : SingletonHolder<WebResourceRepository, Context>(::WebResourceRepository)

    fun getDatabase(): UCDatabase = databaseLazy.value
    private val databaseLazy: Lazy<UCDatabase> = lazy {
        UCDatabase.getInstance()
    }

    suspend fun findHash(key: String): String? = getDatabase().webResourceDao().getResourceByKey(key)?.fileHash

    fun fetchAllHashes(callback: (Map<String, String>) -> Unit) {
        DatabaseUtil.execute {
            val hashes = getDatabase().webResourceDao().getAllResources()
            // Builds a key-to-hash map: a null list gives an empty map, and rows (a,h1),(b,h2)
            // give {a=h1, b=h2}.
            callback(HashMap<String, String>().apply {
                hashes?.forEach {
                    put(it.resourceKey, it.fileHash)
                }
            })
        }
    }

    suspend fun saveResource(resourceKey: String, fileHash: String, mimeType: String) {
        getDatabase().webResourceDao().upsert(WebResourceEntity(resourceKey, fileHash, mimeType))
    }
}
