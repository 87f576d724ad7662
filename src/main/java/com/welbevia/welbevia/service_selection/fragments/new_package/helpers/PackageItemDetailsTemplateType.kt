/*
 * Lists the template type strings the package detail templates use, grouped by the section they
 * belong to: header, body or footer. Each group's fromString returns the matching constant, or
 * null when no constant has that string.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.helpers

class PackageItemDetailsTemplateType {
    enum class Header (val type : String) {
        TITLE_SUBTITLE( "title_subtitle" ),
        HEADER_BULLETS( "header_bullets" );

        companion object {
            /**
             * Scans the constants in order for an exact, case-sensitive match, so "title_subtitle"
             * gives TITLE_SUBTITLE while "Title_Subtitle" or an empty string gives null.
             */
            fun fromString ( type: String ) : Header? {
                for ( key in values() ) {
                    if ( key.type == type ) {
                        return key
                    }
                }

                return null
            }
        }
    }

    enum class Body (val type : String) {
        HEADER_STORIES ( "header_stories" ),
        BULLETS ( "bullets" ),
        FAQS ( "faqs" ),
        FAQ_WIDGET ( "faq_widget" ),
        RATINGS ( "ratings" ),
        REVIEWS ( "reviews" ),
        POINT_HIGHLIGHT ( "point_highlight" ),
        DETAILS_MEDIA_TEXT ( "details_media_text" ),
        VIDEO ( "video" ),
        SKU_DETAILS ( "sku_details" ),
        ADDONS_CAROUSEL ( "addons_carousel" ),
        MEDIA_CAROUSEL ( "media_carousel" ),
        IMAGE ( "image" ),
        OFFER ( "offer" );

        companion object {
            /**
             * Same lookup as for headers; "faqs" gives FAQS and "faq_widget" gives FAQ_WIDGET, and
             * any string not listed gives null.
             */
            fun fromString ( type: String ) : Body? {
                for ( key in values() ) {
                    if ( key.type == type ) {
                        return key
                    }
                }

                return null
            }
        }
    }

    enum class Footer (val type : String) {
        QUICK_TIP( "quick_tip" );

        companion object {
            /**
             * With only one constant, "quick_tip" gives QUICK_TIP and every other string gives
             * null.
             */
            fun fromString ( type: String ) : Footer? {
                for ( key in values() ) {
                    if ( key.type == type ) {
                        return key
                    }
                }

                return null
            }
        }
    }
}
