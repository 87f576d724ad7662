/*
 * Prefill answer that carries only a package id, made Parcelable through Parcelize.
 */
package com.welbevia.welbevia.service_selection.viewmodels.prefill.models

import com.welbevia.welbevia.ucshared.models.create_request.BasePrefillAnswerModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewPackagePrefillModel(val packageId: String) : BasePrefillAnswerModel()
