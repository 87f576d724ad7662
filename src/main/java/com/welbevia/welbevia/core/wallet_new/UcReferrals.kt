/*
 * Pairs a title with an optional picture.
 */
package com.welbevia.welbevia.core.wallet_new

import com.welbevia.welbevia.common.PictureObject

data class UcReferrals(val image: PictureObject?, val title: String)
