package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One pro offered for the booking ("uc_assist" stands for any pro), as the provider strip shows it. */
@Parcelize
data class RebookProviderEntity(
    val providerId: String,
    val name: String?,
    val imageUrl: String?,
    val rating: String?,
    val jobsCount: String?,
    val title: String?,
    val subtitle: String?,
    val badgeText: String?,
    val description: String?,
    val membershipInfo: String?,
    val tags: ArrayList<String>?,
    val isPreferred: Boolean = false
) : Parcelable
