package com.welbevia.welbevia.checkout.scheduler.screens.rebook_provider

/** A professional the user may rebook, as the provider strip shows it; the "any pro" card has no image, jobs count or badge. */
class RebookProviderViewData(
    val providerId: String,
    val name: String?,
    val imageUrl: String?,
    val rating: String?,
    val jobsCount: String?,
    val title: String?,
    val subtitle: String?,
    val badgeText: String?,
    val description: String?,
    val membershipInfo: Any?,
    val tags: List<String>?
) {
    private var selected = false

    val isSelected: Boolean get() = selected

    constructor(providerId: String, title: String?, subtitle: String?, rating: String?, name: String?,
                description: String?, membershipInfo: Any?, tags: List<String>?) :
        this(providerId, name, null, rating, null, title, subtitle, null, description, membershipInfo, tags)

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
