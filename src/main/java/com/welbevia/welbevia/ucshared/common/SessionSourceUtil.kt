package com.welbevia.welbevia.ucshared.common

import android.os.Bundle

/**
 * The source a React Native page is opened from, handed to it in its initData. Written from its
 * caller (the home's subscription tab): the screen and section may be unknown (null); only the
 * known values are put.
 */
object SessionSourceUtil {

    @JvmStatic
    fun getSessionSourceBundle(sourceScreen: String?, source: String?, sourceSection: String?): Bundle = Bundle().apply {
        sourceScreen?.let { putString("sourceScreen", it) }
        source?.let { putString("source", it) }
        sourceSection?.let { putString("sourceSection", it) }
    }
}
