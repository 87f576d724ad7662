/*
 * Abstract Parcelable base with no members, so each subclass implements parceling and CREATOR.
 */
package com.welbevia.welbevia.ucshared.models.create_request

import android.os.Parcelable

abstract class BasePrefillAnswerModel : Parcelable
