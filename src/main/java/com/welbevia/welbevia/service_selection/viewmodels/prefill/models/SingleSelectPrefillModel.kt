/*
 * Prefill answer holding a single answer tag, made Parcelable through Parcelize.
 */
package com.welbevia.welbevia.service_selection.viewmodels.prefill.models

import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SingleSelectPrefillModel(val answerTag: String) : BasePrefillAnswerModel()
