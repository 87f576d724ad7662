package com.welbevia.welbevia.ucshared.models

/**
 * Marks a row of the location screen's list (a saved UcAddress, a previous search, a header, "fetch my
 * location"); the list's adapter tells them apart by type. Written from its callers (nb_flow's location list).
 */
interface Marker2
