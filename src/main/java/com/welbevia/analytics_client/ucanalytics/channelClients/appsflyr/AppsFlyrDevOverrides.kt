/*
 * Supplies the AppsFlyer channel's override tables and category display names as companion-object
 * state, built once when the companion initializes. Three DevOverrides instances hold attribute,
 * value and event overrides, and a HashMap turns category keys into display names.
 * AppsFlyrChannelClient.getCategoryName reads displayNames to build category suffixes for event
 * names. The paired fetch and OrDefault accessors expose the override instances to Kotlin and Java
 * callers.
 */
package com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr

import com.welbevia.analytics_client.ucanalytics.channelClients.appsflyr.AppsFlyrEventKeys.keys
import com.welbevia.analytics_client_manager_android.DevOverrides

/**
 * AppsFlyr specific overrides for event attributes and values, and display names for category keys.
 */
class AppsFlyrDevOverrides : AppsFlyrEventKeys {
    companion object {


        /**
         * Each entry pairs an AppsFlyrEventKeys constant with the identical literal, e.g.
         * "category_key" with "category_key", so the field name stays the same.
         */
        private val attributeOverrides: DevOverrides = DevOverrides()
                .also {
                    it.put(keys.categoryKey, "category_key")
                    it.put(keys.gender, "gender")
                    it.put(keys.userType, "user_type")
                }

        /**
         * Holds one entry: the event value key paired with its own name "event_value".
         */
        private val valueOverrides: DevOverrides = DevOverrides()
                .also {
                    it.put(keys.eventValue, "event_value")
                }

        /**
         * No entries are added, so callers receive an empty DevOverrides.
         */
        private val eventOverrides: DevOverrides = DevOverrides()


        /**
         * Many keys share one display name, so their events get the same category suffix. For
         * example, both "salon_at_home" and "salon_basics" give "Salon at Home". Keys are matched
         * exactly, and the display names, spaces included, appear verbatim inside event names.
         */
        val displayNames = hashMapOf<String, String>().also {
            it["fitness_trainer_at_home"] = "Health at Home"
            it["yoga_at_home"] = "Health at Home"
            it["yoga_fulfillment"] = "Health at Home"
            it["fitness_fulfillment"] = "Health at Home"
            it["massage_for_men"] = "Massage for Men"
            it["mens_grooming"] = "Mens Grooming"
            it["party_makeup_artist"] = "Party Makeup"
            it["salon_at_home"] = "Salon at Home"
            it["salon_basics"] = "Salon at Home"
            it["spa_at_home"] = "Spa for Women"
            it["tutor_booking"] = "Academic Tutors"
            it["personal_party_photographers"] = "Business Services"
            it["tax_filing"] = "Business Services"
            it["app_developer"] = "Business Services"
            it["nutritionists"] = "Business Services"
            it["cctv_dealers"] = "Business Services"
            it["ca_small_business"] = "Business Services"
            it["birthday_party_planners"] = "Business Services"
            // This key is capitalised, so only a category key of exactly "Web_designer" matches
            // it.
            it["Web_designer"] = "Business Services"
            it["company_registration"] = "Business Services"
            it["chartered_accountants"] = "Business Services"
            it["packers_and_movers"] = "Business Services"
            it["gst_services"] = "Business Services"
            it["tax_registration"] = "Business Services"

            it["ac_gascharging_redispatch"] = "AC Service and Repair"
            it["ac_service_repair"]  = "AC Service and Repair"
            it["express_homecleaning"] = "Cleaning"
            it["professional_bathroom_cleaning"] = "Cleaning"
            it["car_cleaning"] = "Cleaning"
            it["professional_sofa_cleaning"] = "Cleaning"
            it["professional_kitchen_cleaning"] = "Cleaning"
            it["professional_home_cleaning"] = "Cleaning"
            it["professional_carpet_cleaning"] = "Cleaning"
            it["mattress_cleaning"] = "Cleaning"
            it["plumbers"] = "EPC"
            it["air_cooler_repair"] = "EPC"
            it["ikea_furniture_assembly"] = "EPC"
            it["airtel_broadband"] = "EPC"
            it["mixer_grinder"] = "EPC"
            it["electricians"] = "EPC"
            it["handyman"] = "EPC"
            it["carpenters"] = "EPC"
            // This display name contains parentheses and commas, which end up in event names such
            // as "booking_Large Appliance (R,W,M,RO)".
            it["ro_repair"] = "Large Appliance (R,W,M,RO)"
            it["refrigerator_repair"] = "Large Appliance (R,W,M,RO)"
            it["washing_machine_repair"] = "Large Appliance (R,W,M,RO)"
            it["microwave_repair"] = "Large Appliance (R,W,M,RO)"
            it["doorstep_laundry"] = "Laundry and Dry Cleaning"
            it["laundry_at_home"] = "Laundry and Dry Cleaning"
            it["dry_cleaning"] = "Laundry and Dry Cleaning"
            it["laundry_dry_cleaners"] = "Laundry and Dry Cleaning"
            it["tv_repair"] = "Other Appliance and Electronics"
            it["apple_product_repair"] = "Other Appliance and Electronics"
            it["mobile_repair"] = "Other Appliance and Electronics"
            it["computer_repair"] = "Other Appliance and Electronics"
            it["geyser_reapir"] = "Other Appliance and Electronics"
            it["chimney_and_hob_repair"] = "Other Appliance and Electronics"
            it["laptop_repair"] = "Other Appliance and Electronics"
            it["maid_service"] = "Part Time Maids"
            it["woodwork_furniture"] = "Home Construction and Renovation"
            it["home_interiors"] = "Home Construction and Renovation"
            it["construction_design"] = "Home Construction and Renovation"
            it["kitchen_remodelling"] = "Home Construction and Renovation"
            it["home_renovation"] = "Home Construction and Renovation"
            it["painters"] = "Home Painting"
            it["house_painters"] = "Home Painting"
            it["painter_fulfillment_pod"] = "Home Painting"
            it["painter_fulfillment"] = "Home Painting"
            it["painter_fulfillment_smb"] = "Home Painting"
            it["pest_control"] = "Pest Control"
            it["physiotherapist"] = "Other Developing Categories"

        }

        /**
         * Both accessor sets return the same instances, so any change made through one is visible
         * through the other.
         */
        fun fetchValueOverrides(): DevOverrides = valueOverrides

        fun fetchEventOverrides(): DevOverrides = eventOverrides

        fun fetchAttributeOverrides(): DevOverrides = attributeOverrides

        @JvmStatic
        fun getValueOverridesOrDefault(): DevOverrides = valueOverrides

        @JvmStatic
        fun getEventOverridesOrDefault(): DevOverrides = eventOverrides

        @JvmStatic
        fun getAttributeOverridesOrDefault(): DevOverrides = attributeOverrides
    }
}
