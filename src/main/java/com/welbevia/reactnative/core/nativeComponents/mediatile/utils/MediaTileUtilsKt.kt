/*
 * Two helpers for media tiles: one picks the image URL a tile loads, using the CPU count from the
 * application's DeviceInfoPlugin, and the other finds a Uri's MIME type.
 */
package com.welbevia.reactnative.core.nativeComponents.mediatile.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.welbevia.plugins.type.DeviceInfoPlugin
import com.welbevia.reactnative.core.UcReactApplication
import com.welbevia.reactnative.core.nativeComponents.imageview.models.PictureObject
import com.welbevia.reactnative.modal.AppVariant
import java.util.Locale

fun selectImageUrl(
  imageData: PictureObject,
  appVariant: AppVariant,
  deviceInfoPlugin: DeviceInfoPlugin,
  width: Int
): String? {
  if (imageData.hasAllUrls()) {
    val cpuCount = UcReactApplication.getInstance().deviceInfoPlugin.getCpuCount()
    return when (appVariant) {
      AppVariant.CUSTOMER -> {
        // Fewer than 100 CPUs yields the medium WebP and 100 or more the high one, and both
        // variants share this rule. Without all URLs, the external URL is returned instead,
        // possibly null.
        if (cpuCount < 100) {
          imageData.getWebpMediumRes()
        } else {
          imageData.getWebpHighRes()
        }
      }
      AppVariant.PROVIDER -> {
        if (cpuCount < 100) {
          imageData.getWebpMediumRes()
        } else {
          imageData.getWebpHighRes()
        }
      } 
    }
  } else {
    return imageData.externalUrl
  }
}

fun getMimeType(context: Context, uri: Uri): String? {
    return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
        context.contentResolver.getType(uri)
    } else {
        // Non-content URIs are typed by the lowercased extension of their URL string, so a path
        // ending in clip.MP4 is looked up as mp4.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase(Locale.getDefault())
        )
    }
}
