package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the professionals list shows: the pros for the category, the preferred one (first in the list) apart. */
@Parcelize
data class SchedulerRebookProviderEntity(
    val categoryKey: String,
    val providerEntities: ArrayList<RebookProviderEntity>,
    val preferredProviderEntity: RebookProviderEntity?
) : Parcelable
