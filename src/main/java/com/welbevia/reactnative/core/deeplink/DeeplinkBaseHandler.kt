/*
 * Base for prerequisite steps that holds a Context; setContext must run before getContext, which
 * otherwise throws.
 */
package com.welbevia.reactnative.core.deeplink

import android.content.Context

abstract class DeeplinkBaseHandler : DeeplinkStep {
    private lateinit var mContext: Context

    fun getContext(): Context {
        return mContext
    }

    fun setContext(context: Context) {
        mContext = context
    }
}
