/*
 * Single access point for stored app config rows. The companion hands StoreFactory to
 * SingletonHolder. The constructor calls UCDatabase.initialize, and both DAO calls reach the
 * database through a lazily fetched instance.
 */
package com.welbevia.welbevia.ucshared.models.persistance.app_config

import android.content.Context

import com.welbevia.welbevia.ucshared.base.SingletonHolder
import com.welbevia.welbevia.ucshared.models.uccart.UCDatabase

class AppConfigStore private constructor(context: Context) {

  /**
   * Deferred so that UCDatabase.getInstance runs on first use, after init has already called
   * initialize.
   */
  private val database: Lazy<UCDatabase> = lazy(DatabaseProvider)

  init {
    UCDatabase.initialize(context)
  }

  suspend fun insertAppConfig(appConfig: AppConfigEntity) {
    getDatabase().appConfigDao().insertAppConfig(appConfig)
  }

  suspend fun getAllAppConfigs(): List<AppConfigEntity> {
    return getDatabase().appConfigDao().getAppConfigs()
  }
  private fun getDatabase() : UCDatabase =  database.value

  companion object : SingletonHolder<AppConfigStore, Context>(StoreFactory)



  private object DatabaseProvider : () -> UCDatabase {
    override fun invoke() : UCDatabase {
      return UCDatabase.getInstance()
    }
  }

  private object StoreFactory : (Context) -> AppConfigStore {
    override fun invoke(p1: Context): AppConfigStore {
      return AppConfigStore(p1)
    }
  }
}
