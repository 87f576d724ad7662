/*
 * Pairs two Size values, dimPx and dimDp, in one data class compared by value.
 */
package com.welbevia.welbevia.ucshared.utils

import com.welbevia.reactnative.utils.Size

data class DeviceDimensions(val dimPx: Size, val dimDp: Size)
