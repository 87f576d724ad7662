/*
 * Response callback base that holds its listener weakly, so subclasses must expect
 * listenerRef.get() to return null.
 */
package com.welbevia.welbevia.ucshared.common

import com.welbevia.postoffice.client.ResponseCallback
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel

abstract class ResponseCallbackHolder<T, R : ResponseBaseModel>(listener: T) :
    WeakListenerHolder<T>(listener),
    ResponseCallback<R>
