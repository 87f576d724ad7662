/*
 * Names four image scale modes, each carrying its own name string.
 */
package com.welbevia.reactnative.core.imageview.utils

enum class ScaleTypeMode(val value: String) {
  FIT_XY("FIT_XY"),
  FIT_CENTER("FIT_CENTER"),
  CENTER_CROP("CENTER_CROP"),
  CENTER_INSIDE("CENTER_INSIDE"),
}
