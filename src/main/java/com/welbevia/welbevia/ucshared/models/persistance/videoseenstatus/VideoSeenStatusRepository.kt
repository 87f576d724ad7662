/*
 * Keeps a per-request video-seen status string in the VideoSeenRequests Room table. The
 * constructor calls UCDatabase.setup, and the database is fetched lazily on first use, so setup
 * runs before getInstance. Reads and writes both go through DatabaseUtil.execute, and reads return
 * their result through a callback.
 */
package com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus

import android.content.Context
import com.welbevia.welbevia.ucshared.base.SingletonHolder
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.entity.VideoSeenStatusEntity
import com.welbevia.welbevia.ucshared.models.uccart.DatabaseUtil
import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase

class VideoSeenStatusRepository(context: Context) {

    init {
        UCDatabase.setup(context)
    }

    companion object : SingletonHolder<VideoSeenStatusRepository, Context>(::VideoSeenStatusRepository)

    fun getDatabase(): UCDatabase {
        return databaseLazy.value
    }

    private val databaseLazy: Lazy<UCDatabase> = lazy {
        UCDatabase.getInstance()
    }

    fun fetchStatus(requestId: String, callback: (String?) -> Unit) {
        DatabaseUtil.execute {
            // A missing row gives null, which reaches the callback unchanged.
            val status = getDatabase().videoSeenStatusDao().findByRequestId(requestId)?.status
            callback(status)
        }
    }

    fun saveStatus(requestId: String, status: String) {
        DatabaseUtil.execute {
            getDatabase().videoSeenStatusDao().upsert(VideoSeenStatusEntity(requestId, status))
        }
    }

}
