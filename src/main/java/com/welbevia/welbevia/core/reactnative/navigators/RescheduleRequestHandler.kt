/*
 * Inherits the empty screen name and the rescheduler launch of RescheduleCancelRequestHandler
 * unchanged.
 */
package com.welbevia.welbevia.core.reactnative.navigators

class RescheduleRequestHandler : RescheduleCancelRequestHandler() {

}
