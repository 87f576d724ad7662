package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The surge banner of a day ("surge_banner_details"); the app only carries it along. */
@Parcelize
class SurgeBannerDetailsModel : Parcelable
