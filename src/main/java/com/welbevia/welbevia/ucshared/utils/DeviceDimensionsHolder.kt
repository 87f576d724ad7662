/*
 * Wraps one DeviceDimensions value; the private constructor means instances come only through the
 * companion, a SingletonHolder given this constructor reference.
 */
package com.welbevia.welbevia.ucshared.utils

import com.welbevia.welbevia.ucshared.base.SingletonHolder

class DeviceDimensionsHolder private constructor(val deviceDimensions: DeviceDimensions) {
    companion object : SingletonHolder<DeviceDimensionsHolder, DeviceDimensions>(::DeviceDimensionsHolder)
}
