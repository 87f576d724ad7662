package com.welbevia.welbevia.service_selection.helpers

object ServiceSelectionHelpers {

    /**
     * How the service selection was entered; callers pass the constant's name as the user type
     * or screen source of the create request screen.
     */
    enum class ServiceSelectionType {
        Organic,
        deeplink
    }
}
