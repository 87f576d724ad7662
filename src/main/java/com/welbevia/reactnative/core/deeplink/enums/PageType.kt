/*
 * Lists the three page kinds that DeeplinkMetaData.pageType can name.
 */
package com.welbevia.reactnative.core.deeplink.enums

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
enum class PageType : Parcelable {
  NATIVE,
  REACT_NATIVE,
  WEB_VIEW
}
