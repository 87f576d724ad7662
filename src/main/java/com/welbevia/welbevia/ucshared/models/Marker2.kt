package com.welbevia.welbevia.ucshared.models

/**
 * Marks a row model of a mixed list (the location screen's recent searches, saved addresses,
 * headers and current-location row); the adapter picks each row's view type from its class.
 */
interface Marker2
