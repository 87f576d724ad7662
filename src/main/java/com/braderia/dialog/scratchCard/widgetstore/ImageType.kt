/*
 * Image source kinds, URL or DRAWABLE, each holding its own name as value.
 */
package com.braderia.dialog.scratchCard.widgetstore

public enum class ImageType(public final val value: String) {
    URL("URL"),
    DRAWABLE("DRAWABLE");
}
