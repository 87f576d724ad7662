package com.welbevia.welbevia.ucshared.models.uccart

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigDao
import com.welbevia.welbevia.ucshared.models.persistance.app_config.AppConfigEntity
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskDao
import com.welbevia.welbevia.ucshared.models.persistance.download_task.TaskEntity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchDao
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchEntity
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.dao.VideoSeenStatusDao
import com.welbevia.welbevia.ucshared.models.persistance.videoseenstatus.entity.VideoSeenStatusEntity
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.dao.WebResourceDao
import com.welbevia.welbevia.ucshared.models.persistance.web_resources.entity.WebResourceEntity
import com.welbevia.welbevia.ucshared.models.uccart.dao.PackageItemDao
import com.welbevia.welbevia.ucshared.models.uccart.entity.PackageItemEntity

/**
 * The app's own database. Room finds its implementation as UCDatabase_Impl; the build runs no Room
 * processor, so that class and the DAO implementations are written by hand. A version change without
 * a migration drops and recreates every table.
 */
@Database(
    entities = [AppConfigEntity::class, TaskEntity::class, SearchEntity::class, VideoSeenStatusEntity::class,
        WebResourceEntity::class, PackageItemEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class UCDatabase : RoomDatabase() {

    abstract fun appConfigDao(): AppConfigDao

    abstract fun taskDao(): TaskDao

    abstract fun searchDao(): SearchDao

    abstract fun videoSeenStatusDao(): VideoSeenStatusDao

    abstract fun webResourceDao(): WebResourceDao

    abstract fun packageItemDao(): PackageItemDao

    companion object {
        const val DATABASE_NAME = "uc_database"

        @Volatile
        private var instance: UCDatabase? = null

        /**
         * Builds the database once; later calls keep the first instance.
         */
        @JvmStatic
        fun initialize(context: Context) {
            if (instance != null) {
                return
            }
            synchronized(this) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.applicationContext, UCDatabase::class.java, DATABASE_NAME)
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
        }

        @JvmStatic
        fun setup(context: Context) = initialize(context)

        /**
         * Throws if initialize has not run yet.
         */
        @JvmStatic
        fun getInstance(): UCDatabase = instance!!
    }
}
