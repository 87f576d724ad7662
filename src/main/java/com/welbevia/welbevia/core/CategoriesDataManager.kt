/*
 * Holds one process-wide LiveData of categories keyed by name. saveCategories converts a list into
 * a map and posts it, and observers read it through getCategoriesHashMap. The value stays null
 * until the first save.
 */
package com.welbevia.welbevia.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welbevia.welbevia.ucshared.models.postbox.request_models.common.Category
import kotlin.jvm.JvmStatic

class CategoriesDataManager {

    companion object {
        private val _categoriesHashMap: MutableLiveData<HashMap<String, Category>> =
            MutableLiveData<HashMap<String, Category>>().apply {
                value = null
            }

        @JvmStatic
        fun convertCategoriesListToHashMap(categories: List<Category>): HashMap<String, Category>{
            val categoriesMap = HashMap<String, Category>()
            // Keyed by getKeyname. If two categories share a key, the later one in the list wins.
            categories.forEach { categoriesMap[it.getKeyname()] = it }
            return categoriesMap
        }

        fun getCategoriesHashMap(): LiveData<HashMap<String, Category>>{
            return _categoriesHashMap
        }

        @JvmStatic
        fun saveCategories(categories: List<Category>) {
            val categoriesList = convertCategoriesListToHashMap(categories)
            // postValue delivers on the main thread later, so reading the value right after saving
            // may still return the previous map.
            _categoriesHashMap.postValue(categoriesList)
        }


    }
}
