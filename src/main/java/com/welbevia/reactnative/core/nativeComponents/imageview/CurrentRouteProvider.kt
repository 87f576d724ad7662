/*
 * Supplies the JSON held in ContextHolder.context as the lazily loaded current route of
 * OptimizedImageView.
 */
package com.welbevia.reactnative.core.nativeComponents.imageview

import com.welbevia.reactnative.ContextHolder
import org.json.JSONObject

object CurrentRouteProvider : Function0<JSONObject> {
  override fun invoke(): JSONObject = ContextHolder.context;
}
