/*
 * Enumerates the service categories that can appear as launcher shortcuts, each with a lookup key,
 * short and long labels and an icon resource id, and resolves a key back to its constant.
 */
package com.welbevia.welbevia.core.shortcut

import com.welbevia.welbevia.core.DrawableIds

/**
 * <h1>Defines enums for categories</h1>
 * <program> ShortCutHelper </program>
 * This enum class defines various category and helps use to categorise different category type
 */

enum class Categories(val categoryKey : String, val categoryShortName : String, val categoryLongName : String,
                      val categoryIcon : Int) {
    /**
     * Keys here are what CreateRequestActivity receives and what fromString matches, while the
     * constant name serves as the shortcut id and as the visit-count key.
     */
    SALON_AT_HOME("salon_at_home","Salon at Home","Salon at Home", DrawableIds.shortcut_icon_beauty),
    MENS_GROOMING("mens_grooming" ,"Haircut for Men", "Haircut for Men" ,DrawableIds.shortcut_icon_haircut),
    AC_SERVICE_REPAIR("ac_service_repair","AC Service", "AC Service and Repair", DrawableIds.shortcut_icon_homecare),
    ELECTRICIAN("electricians" , "Electricians", "Electrician",DrawableIds.shortcut_icon_homecare),
    MAID_SERVICE("maid_service" ,"Part-time Cleaner", "Part-time Cleaner", DrawableIds.shortcut_icon_homecare),
    PLUMBERS("plumbers" , "Plumbers", "Plumbers",DrawableIds.shortcut_icon_homecare),
    BATHROOM_CLEANING("professional_bathroom_cleaning", "Bathroom Cleaning", "Bathroom Cleaning", DrawableIds.shortcut_icon_homecare),
    SPA_AT_HOME("spa_at_home", "Spa at Home","Spa at Home", DrawableIds.shortcut_icon_beauty);

    companion object {
        /**
         * Matches on categoryKey rather than the constant name and returns the first match or
         * null; for example "electricians" gives ELECTRICIAN, while "ELECTRICIAN" gives null.
         */
        fun fromString(name  : String) : Categories?{
            return values().filter { it.categoryKey == name } .let { results ->
                if(results.isNotEmpty()){
                    values().filter { it.categoryKey == name }.first()
                }else{
                    null
                }
            }
        }
    }

}
