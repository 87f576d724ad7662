/*
 * Lists the scratch card states; JSON "REDEEMED" deserializes to SCRATCHED.
 */
package com.welbevia.welbevia.core.referral.models

import com.google.gson.annotations.SerializedName

enum class ScratchCardStateEnum{
    @SerializedName("REDEEMED")
   SCRATCHED,
    @SerializedName("LOCKED")
    LOCKED,
    @SerializedName("UNLOCKED")
    UNLOCKED
}
