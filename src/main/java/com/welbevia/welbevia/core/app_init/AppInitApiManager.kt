/*
 * Connects app start-up to AppConfigManager and runs a one-time migration of old per-city top
 * searches into the recent-search JSON lists kept in preferences. The config methods pass straight
 * through to the manager, except the bottom-tab fetch, which blocks the caller. The migration
 * reads top searches from SearchRepository and loads each city's stored list under
 * recent_searches#cityKey. It then puts converted entries in front while a city has fewer than
 * five, removes duplicates by esDocId and writes the lists back. A preference flag, set only after
 * that write pass, stops later calls from repeating it.
 */
package com.welbevia.welbevia.core.app_init

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.welbevia.welbevia.core.app_init.models.RecentSearchesEntity
import com.welbevia.welbevia.ucshared.extras.TapActionType
import com.welbevia.welbevia.ucshared.location.LocationUtilImpl
import com.welbevia.welbevia.ucshared.log.UcSharedLogger
import com.welbevia.welbevia.ucshared.models.bottom_navigation.BottomNavigationTabsResponseV2
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchEntity
import com.welbevia.welbevia.ucshared.models.persistance.search_v2.SearchRepository
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AppInitApiManager {
    /**
     * Preference flag set once the migration has saved its lists; while it is true,
     * populateSharedPrefsFromDatabase returns at once.
     */
    private val migrationFlagKey = "recent_searches_ported_to_v2"
    /**
     * Prefix of the per-city preference key: the full key is this text, then '#', then the city
     * key, for example recent_searches#c1.
     */
    private val recentSearchesKey = "recent_searches"

    private val configManager = AppConfigManager()

    /**
     * Per-city cap: no converted entry is added to a list already this long, and the whole run is
     * skipped when the current city's list has reached it.
     */
    private val maxRecentSearches = 5

    companion object {
        /**
         * Held in the companion, so every instance shares it; it is returned as the mutable
         * object, so any caller can both observe it and post values.
         */
        private val migrationLiveData = MutableLiveData<Boolean>()

        @JvmStatic
        fun getMigrationStatus(): MutableLiveData<Boolean> {
            return migrationLiveData
        }
    }

    /**
     * True asks the manager for a server fetch; false takes its refreshConfig path instead.
     */
    fun toggleConfigOverride(enableOverride: Boolean) {
        if (enableOverride) {
            configManager.fetchConfigFromServer()
        } else {
            configManager.refreshConfig()
        }
    }

    fun observeConfig(): LiveData<Boolean> {
        return configManager.getConfigReady()
    }

    /**
     * runBlocking holds the calling thread until fetchBottomNavTabs finishes, then returns its
     * result, which may be null.
     */
    fun getBottomNavigationTabs(): BottomNavigationTabsResponseV2? {
        val tabsLiveData = runBlocking {
            configManager.fetchBottomNavTabs()
        }
        return tabsLiveData
    }

    /**
     * Category taps use the category key as both id and parent. Other taps use the question's
     * section key if set, else its item key, with the category key as parent. The hash key joins
     * city, parent, type and id with '$', so city c1 and category k give c1$k$category$k. A null
     * key becomes the text null through toString.
     */
    private fun toRecentSearchesEntity(oldRecentSearch: SearchEntity): RecentSearchesEntity {
        val cityKey = oldRecentSearch.cityKey
        if (oldRecentSearch.tapAction.type == TapActionType.CATEGORY) {
            val categoryKey = oldRecentSearch.tapAction.data?.categoryKey

            return RecentSearchesEntity(
                esDocId = categoryKey.toString(),
                type = "category",
                parentKey = categoryKey.toString(),
                hashKey = "${cityKey}${"$"}${categoryKey}${"$"}category${"$"}$categoryKey"
            )
        } else {
            val parentKey = oldRecentSearch.tapAction.data?.categoryKey
            val serviceSectionKey =
                oldRecentSearch.tapAction.data?.question?.questionData?.sectionKey

            // When both keys are set, the section key takes precedence over the item key.
            if(serviceSectionKey.isNullOrEmpty().not()) {
                return RecentSearchesEntity(
                    esDocId = serviceSectionKey.toString(),
                    type = "section",
                    parentKey = parentKey.toString(),
                    hashKey = "${cityKey}${"$"}${parentKey}${"$"}section${"$"}${serviceSectionKey}"
                )
            } else {
                val servicePackageId = oldRecentSearch.tapAction.data?.question?.questionData?.itemKey
                 if(servicePackageId.isNullOrEmpty().not()){
                     return RecentSearchesEntity(
                         esDocId = servicePackageId.toString(),
                         type = "service_package",
                         parentKey = parentKey.toString(),
                         hashKey = "${cityKey}${"$"}${parentKey}${"$"}service_package${"$"}${servicePackageId}"
                     )
                 } else {
                     // With neither key set, the result has an empty esDocId, which the migration
                     // loop uses to skip the entry.
                     return RecentSearchesEntity(
                         esDocId = "",
                         type = "",
                         parentKey = "",
                         hashKey = ""
                     )
                 }
            }


        }
    }

    fun getConfigUpdated(): LiveData<Boolean> {
        return configManager.getConfigUpdated()
    }

    /**
     * The flag is checked on the caller's thread, but the work runs on an IO coroutine in
     * GlobalScope, so the flag is not yet set when this method returns.
     */
    fun populateSharedPrefsFromDatabase() {

        val cityKey = LocationUtilImpl.cityKey
        val isPorted = PrefsUtil.getBoolean(migrationFlagKey)
        if(isPorted) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // 1. Fetch the stored top searches of each city
                val allOldSearches = SearchRepository.getTopFiveSearchesForEachCity()

                // 2. Fetch existing shared prefs list

                val recentSearchesStr =
                    PrefsUtil.getString(
                        recentSearchesKey + "#" + cityKey,
                        ""
                    )
                val gson = GsonBuilder().create()
                // Missing or empty JSON gives an empty list without parsing.
                val recentSearchesList = if (!recentSearchesStr.isNullOrEmpty()) {
                    gson.fromJson(recentSearchesStr, Array<RecentSearchesEntity>::class.java)
                        .toList()
                } else {
                    emptyList()
                }


                // 3. Migrate only when old searches exist and the current city
                //    has fewer than maxRecentSearches recent searches
                val hasOldSearches = allOldSearches.isNotEmpty()
                // This decision looks only at the current city, while the loops below cover every
                // city returned. Returning here leaves the flag unset, so the check repeats on the
                // next call.
                val needsMigration = hasOldSearches && (
                        recentSearchesList.isEmpty() ||  // no searches yet
                                recentSearchesList.size < maxRecentSearches
                        )
                if (!needsMigration) {
                    return@launch
                } else {
                    val searchesToMigrate = allOldSearches

                    // Group by city key
                    val groupedByCity = HashMap<String?, MutableList<RecentSearchesEntity>>()
                    // The first pass loads each distinct city's stored list once; the map key may
                    // be a null city key.
                    for (search in searchesToMigrate) {
                        val cityKeyFetched = search.cityKey
                        if (!groupedByCity.containsKey(cityKeyFetched)) {
                            val cityRecentSearchesStr = PrefsUtil.getStringOrNull(
                                (recentSearchesKey + "#" + cityKeyFetched)
                            )
                            val cityRecentSearches: MutableList<RecentSearchesEntity> =
                                if (!cityRecentSearchesStr.isNullOrEmpty()) {
                                    gson.fromJson(
                                        cityRecentSearchesStr,
                                        Array<RecentSearchesEntity>::class.java
                                    ).toList()
                                        .toMutableList()
                                } else {
                                    mutableListOf()
                                }
                            groupedByCity[cityKeyFetched] = cityRecentSearches
                        }
                    }

                    // Prepend converted searches for cities that still have room
                    for (search in searchesToMigrate) {
                        // The second pass re-reads the map on each step, so the cap check sees
                        // entries added earlier. Each entry goes in front, so old searches A then
                        // B give [B, A, existing...].
                        val cityKeyFetched = search.cityKey
                        val cityRecentSearches = groupedByCity.get(cityKeyFetched)
                        if (cityRecentSearches == null || cityRecentSearches.size >= maxRecentSearches) {
                            continue
                        }
                        val mappedSearch = toRecentSearchesEntity(search)
                        // Entries that mapped to an empty id are left out.
                        if (!mappedSearch.esDocId.isNullOrEmpty()) {
                            groupedByCity.put(
                                cityKeyFetched,
                                (listOf(mappedSearch) + cityRecentSearches).toMutableList()
                            )
                        }
                    }

                    // 5. Save each city's data back into SharedPreferences
                    for ((key, cityRecentSearches) in groupedByCity) {
                        // Cities whose list is still empty are not written.
                        if (cityRecentSearches.isNotEmpty()) {
                            // Duplicates are removed by esDocId, keeping the first occurrence. A
                            // migrated entry at the front therefore replaces an older stored one
                            // with the same id, and the list can end up shorter than the cap.
                            val seen = HashSet<String?>()
                            val uniqueList: MutableList<RecentSearchesEntity?> = java.util.ArrayList()
                            for (searc in cityRecentSearches) {
                                if (seen.add(searc.esDocId)) { // only adds if not already present
                                    uniqueList.add(searc)
                                }
                            }
                            PrefsUtil.putString(
                                recentSearchesKey + "#" + key,
                                Gson().toJson(
                                    uniqueList
                                )
                            )
                        }
                    }

                    // Mark migration as complete
                    PrefsUtil.putBoolean(migrationFlagKey, true)
                }

            } catch (e: Exception) {
                // Any failure, including malformed stored JSON, is reported here and leaves the
                // flag unset, so the whole migration runs again on the next call.
                UcSharedLogger.reportException(e)
            }
        }
    }
}
