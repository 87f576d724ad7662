package com.welbevia.welbevia.checkout.offers.models

import android.os.Parcelable

/**
 * Common type of the gift card rows (a purchased card, a card to redeem), so one list and one
 * click handler take either. Each subclass writes and reads its own parcel.
 */
abstract class GiftCardItemBaseModel : Parcelable
