/*
 * Declares a memberless class whose constructor takes an Android Context.
 */
package com.braderia.event_chucker.api

import android.content.Context

class EventChuckerInitializer (context: Context){
}
