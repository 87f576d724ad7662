package com.braderia.tabLayout.interfaces

/** Marker interface */
interface TabLayoutMarker
