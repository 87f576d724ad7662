package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The surge icon of a slot or day ("surge_icon_details"); the app only carries it along. */
@Parcelize
class SurgeIconDetails : Parcelable
