/*
 * Holds a header's text, colour string and alignment, each nullable.
 */
package com.welbevia.welbevia.core.referral.models

data class HeaderTextModel(val text : String? , val textColor : String? , val textAllignment: TextAlignment?)
