package models

import com.google.gson.annotations.SerializedName

/**
 * The footer of the modify-reminder response: its call to action. Gson leaves an absent key null.
 */
data class Footer(@SerializedName("cta") private val cta: CallBackPopupDisplayCta?)
