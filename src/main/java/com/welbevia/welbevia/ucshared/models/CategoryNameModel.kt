package com.welbevia.welbevia.ucshared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** CategoryQuestions' "category_name" block; it is only carried (parcelled), nothing reads its fields. */
@Parcelize
class CategoryNameModel : Parcelable
