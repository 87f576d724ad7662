/*
 * Binds one cart row for a tweakable package: tag, title, add button, price, duration,
 * description, an image carousel, a bullet list of the chosen catalogs per filter group, and an
 * edit button. onBindView drives everything. After the base binding it either shows the price
 * group and fills duration, pricing, non-member pricing and bullets, or hides them behind a loader
 * while the cart item's price is loading. Carousel photos come from matching the item's selected
 * catalog ids against each filter group's domain tree, using the host callback's filter-group and
 * domain maps. Clicking edit opens the host's edit screen, sends two analytics events and stores a
 * preference that hides the hint dot on every later bind.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items

import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.ScaleXSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.analytics_client.ucanalytics.ScreenTracker
import com.welbevia.welbevia.common.FontCache
import com.welbevia.welbevia.service_selection.DimenResources
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.StringResources
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.fragments.new_package.helpers.PackageFormHost
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.UcSharedApplication
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem
import com.welbevia.welbevia.ucshared.models.PackageCartItem
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.Domains
import com.welbevia.welbevia.ucshared.models.create_request.FacetGroups
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.Dot
import com.welbevia.welbevia.widgetstore.IconTextView
import com.welbevia.welbevia.widgetstore.add_button.AddButtonText
import com.welbevia.welbevia.widgetstore.circle_loader.CircleLoadingView
import com.welbevia.welbevia.widgetstore.uc_font.FontStyle
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView
import com.welbevia.utilities.Utils
import extras.UcColor

class PackageTweakableViewHolder(
    view: View,
    callback: PackageFormHost
) : PackageCartItemViewHolder(view, callback) {

    /**
     * Each child is inflated with attachToRoot false and then added by hand. setUpMedia clears all
     * of them with removeAllViews on every bind and inflates its own.
     */
    init {
        // Pre-fill the media row with ten carousel item views
        for (i in 0..9) {
            itemView.findViewById<LinearLayout>(ViewIds.ll_media).addView(
                LayoutInflater.from(itemView.context)
                    .inflate(
                        ServiceSelectionLayouts.layout_image_carousel_item,
                        itemView.findViewById<ViewGroup>(ViewIds.ll_media), false
                    )
            )
        }
    }

    /**
     * Preference key shared by every holder. Once set to true, the edit hint dot stays hidden in
     * every later bind.
     */
    private val EDIT_BUTTON_CLICKED = "tweakable_packages_edit_button_clicked"

    /**
     * Looked up once and reused. It is shown only while cartItem.isPriceLoading is true.
     */
    private val priceLoader: CircleLoadingView = itemView.findViewById(ViewIds.price_loader)

    /**
     * Collects one photo per selected domain across the item's filter groups. Domains whose entry
     * in the host's domain map is missing, or has no photo, add nothing.
     */
    private fun getCarouselImages(packageCartItem: NewPackageItemModel): List<PhotoEntity> {
        // A null list is only reported, keyed by the item key, and is not returned early from.
        if (packageCartItem.filterCatalogList == null) {
            ServiceSelectionDelegate.logCrashalyticsCustomEvent(
                "filter_catalog_list_null",
                customAttributeKey = "item_key",
                customAttributeValue = packageCartItem.itemKey
            )
        }
        // The ids of selected catalogs from every filter group are flattened into one list. Each
        // group's domain tree is then checked against all of them, not only its own.
        val selectedCatalogIds: MutableList<CatalogIds> =
            getCurrentSelectedCatalogs(packageCartItem.filterCatalogList)
        val selectedCatalogStringIds: MutableList<String> = ArrayList()
        for (catalog in selectedCatalogIds) {
            selectedCatalogStringIds.add(catalog.idString)
        }
        val domains: MutableList<PhotoEntity> = mutableListOf()
        if (packageCartItem.filterCatalogList.isNotEmpty()) {
            for (filterCatalog in packageCartItem.filterCatalogList) {
                if (filterCatalog.catalogs != null && filterCatalog.catalogs.isNotEmpty()) {
                    // A filter id with no entry in the host's map gives null, and
                    // getSelectedDomains then returns an empty list for that group.
                    val filterGroup = callback.getFilterGroups()[filterCatalog.filterId]
                    val selectedDomains = getSelectedDomains(
                        filterGroup?.facetGroups, selectedCatalogStringIds as ArrayList<String>
                    )
                    selectedDomains.forEach {
                        callback.getDomainMap()[it.domainKey]?.photo?.let { photo ->
                            domains.add(photo)
                        }
                    }
                }
            }
        }
        return domains
    }

    /**
     * Concatenates the catalogs of every entry in order. A null or empty input, or entries with
     * null or empty catalogs, yields an empty or shorter list rather than failing.
     */
    private fun getCurrentSelectedCatalogs(filterCatalogList: List<NewPackageItemModel.FilterCatalogList>?): MutableList<CatalogIds> {
        val catalogIds: MutableList<CatalogIds> = java.util.ArrayList()
        if (filterCatalogList != null && filterCatalogList.isNotEmpty()) {
            for (filterCatalog in filterCatalogList) {
                if (filterCatalog.catalogs != null && filterCatalog.catalogs.isNotEmpty()) {
                    catalogIds.addAll(filterCatalog.catalogs)
                }
            }
        }
        return catalogIds
    }

    /**
     * Keeps the top-level domains of the facet group that are selected, directly or through a
     * nested domain. A null group gives an empty list. A non-null group is required to have
     * non-null domains.
     */
    private fun getSelectedDomains(
        facetGroup: FacetGroups?,
        catalogIds: ArrayList<String>
    ): ArrayList<Domains> {
        val domains = arrayListOf<Domains>()
        if (facetGroup == null) {
            return domains
        }
        if (facetGroup.domains!!.isNotEmpty()) {
            val domainsList = facetGroup.domains!!
            for (domain in domainsList) {
                if (isDomainSelected(domain, catalogIds)) {
                    domains.add(domain)
                }
            }
        }
        return domains
    }

    /**
     * Selection is recursive. A domain counts if its own id is among the selected ids, or if any
     * domain in its nested facet groups counts. For example, a parent without an id whose child's
     * id is selected is kept.
     */
    private fun isDomainSelected(domain: Domains, selectedIds: ArrayList<String>): Boolean {
        return if (domain.id != null && selectedIds.contains(domain.id!!)) {
            true
        } else getSelectedDomains(domain.facetGroups, selectedIds).isNotEmpty()
    }

    /**
     * Sets the typeface both when text is measured and when it is drawn, so the measured width
     * matches what is painted.
     */
    class TypefaceSpan2(val typeface: Typeface) : MetricAffectingSpan() {

        override fun updateDrawState(drawState: TextPaint) {
            applyTypeface(drawState, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, typeface)
        }

        fun applyTypeface(paint: Paint, typeface: Typeface) {
            paint.typeface = typeface
        }
    }

    /**
     * Builds one bullet per filter group that has a filter group entry, rebuilding the whole
     * bullet container from scratch on each call. A group with catalogs reads like "Colour - Red,
     * Blue", with a bold header. A group without catalogs shows only its name, greyed. In both
     * cases a narrow non-breaking space is inserted between the header characters to spread them
     * out.
     */
    private fun setUpCatalogBullets() {

        var flaggedTexts = mutableListOf<NewPackageItemModel.FlaggedText>()

        // Entries whose filter id has no filter group are skipped entirely. The filter name
        // defaults to an empty string when the filter is missing.
        item.filterCatalogList!!.forEach { filterCatalog ->
            val filterGroup = callback.getFilterGroups()?.get(
                filterCatalog.filterId
            ) ?: return@forEach
            val filter = callback.getFilterMap()?.get(filterGroup.filterId)
            val groupName = filter?.name ?: ""
            var list = ""

            var isFree = false

            // A catalog missing from the catalog map contributes the text "null". If any catalog
            // in the group is in freeCatalogIds, the bullet shows the free badge.
            filterCatalog.catalogs?.forEach {
                list += "${callback.getCatalogMap()?.get(it.idString)?.catalogName}, "
                if (item.freeCatalogIds?.contains(it.idString) == true) {
                    isFree = true
                }
            }
            // Removes the trailing ", " added after the last name. For example, "Red, Blue, " (11
            // chars) becomes substring(0, 9) = "Red, Blue".
            list = if (list.isNotEmpty()) {
                list.substring(0, list.length - 2)
            } else ""
            if (list.isNotEmpty()) {
                val item = "$groupName - ${list}"
                val s = SpannableStringBuilder(item)
                val typeface = FontCache.getTypeface(FontStyle.FONT_OS_SEMI_BOLD.font)
                // The header span covers groupName.length + 3 characters, which is the name plus
                // the " - " separator. For "AB - X" that is indices 0 to 5, or "AB - ".
                s.setSpan(TypefaceSpan2(typeface), 0, groupName.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                s.setSpan(StyleSpan(Typeface.BOLD), 0, groupName.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                val textSize = itemView.context.resources.getDimensionPixelSize(DimenResources.text_size_12sp)
                s.setSpan(
                    AbsoluteSizeSpan(textSize), 0, groupName.length + 3,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Inserts a 0.4-scaled non-breaking space between each pair of header characters.
                // The loop counts down so each lower index still points into the not-yet-shifted
                // text. For "AB - X" the loop runs i = 4, 3, 2, 1 and yields A·B· ·-· X. The
                // inclusive spans set above grow over the inserted characters.
                for (i in groupName.length + 2 downTo 1) {
                    s.insert(i, "\u00A0")
                    val scaleSpan = ScaleXSpan(0.4f)
                    s.setSpan(scaleSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                flaggedTexts.add(NewPackageItemModel.FlaggedText(s, isFree))
            } else {
                // With no catalogs, the whole text is the group name. It gets normal weight and
                // the fixed foreground colour instead of the bold header styling.
                val item = groupName
                val s = SpannableStringBuilder(item)
                val typeface = FontCache.getTypeface(FontStyle.FONT_OS_SEMI_BOLD.font)
                s.setSpan(TypefaceSpan2(typeface), 0, groupName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                s.setSpan(StyleSpan(Typeface.NORMAL), 0, groupName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                val colour = UcColor.parseColor("#40757575")
                s.setSpan(ForegroundColorSpan(colour), 0, groupName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                val textSize = itemView.context.resources.getDimensionPixelSize(DimenResources.text_size_12sp)
                s.setSpan(
                    AbsoluteSizeSpan(textSize), 0, groupName.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Same character spacing as above, but only between the name's own letters. For a
                // one-letter or empty name the range is empty and nothing is inserted.
                for (i in groupName.length - 1 downTo 1) {
                    s.insert(i, "\u00A0")
                    val scaleSpan = ScaleXSpan(0.4f)
                    s.setSpan(scaleSpan, i, i + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
                flaggedTexts.add(NewPackageItemModel.FlaggedText(s, isFree))
            }
        }

        // Clearing first keeps repeated binds from stacking bullets. The free badge visibility
        // follows each bullet's highlighted flag.
        itemView.findViewById<LinearLayout>(ViewIds.package_tweak_items_bullets_view).removeAllViews()
        itemView.findViewById<LinearLayout>(ViewIds.package_tweak_items_bullets_view).apply {
            flaggedTexts.forEach {
                addView(
                    LayoutInflater.from(context)
                        .inflate(
                            ServiceSelectionLayouts.package_tweak_bullet_item,
                            this, false
                        ).apply {
                            findViewById<UCTextView>(ViewIds.tv_bullet_text).text = it.text
                            findViewById<View>(ViewIds.tv_free).toggleVisibility(it.highlighted)
                        })
            }
        }
    }

    /**
     * When the item's configuration marks it as skip-editable, the whole edit layout is hidden and
     * no listener is set. Otherwise the listener is reattached on every bind.
     */
    private fun setupEditableButton() {
        if (item.itemConfiguration?.isSkipEditable == true) {
            itemView.findViewById<View>(ViewIds.layout_edit_package).visibility = View.GONE
        } else {
            itemView.findViewById<View>(ViewIds.layout_edit_package).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(ViewIds.package_tweak_edit_button).setOnClickListener {
                // cartItem is read when the click happens, not when it is bound. While its price
                // is still loading, the click only shows a "please wait" toast.
                if (!cartItem.isPriceLoading) {
                    callback.openEditScreen(cartItem)
                    shootEditButtonClickedEvent(cartItem)
                    PrefsUtil.putBoolean(EDIT_BUTTON_CLICKED, true)
                    itemView.findViewById<Dot>(ViewIds.package_tweak_edit_button_dot).visibility = View.GONE
                } else {
                    Utils.uiHelper.showToast(
                        itemView.context,
                        UcSharedApplication.getInstance().getString(StringResources.please_wait)
                    )
                }
            }
            // The dot stays visible until the edit button has been clicked once
            itemView.findViewById<Dot>(ViewIds.package_tweak_edit_button_dot).visibility =
                if (PrefsUtil.getBoolean(EDIT_BUTTON_CLICKED)) View.GONE else View.VISIBLE
        }
    }

    /**
     * Builds a package id from the final price followed by every catalog key in every filter
     * group, separated by semicolons. For example, price 499 with keys k1 and k2 gives
     * "499;k1;k2". A catalog with no key adds ";null".
     */
    private fun shootEditButtonClickedEvent(item: PackageCartItem?) {
        var packageId = finalPrice.toString()
        item?.getmItem()?.filterCatalogList!!.forEach {
            it.catalogs.forEach {
                val catalogKey = callback.getCatalogMap()?.get(it.idString)?.catalogKey
                packageId = "$packageId;$catalogKey"
            }
        }
        // Both events carry the same package id. The second event also reports page, question and
        // position data, with the template and item positions fixed at 0.
        AnalyticsHandler.apply {
            send(
                AnalyticsTrigger.EditPackageClicked,
                AnalyticsProps.create()
                    .setEventValue(packageId)
                    .setCategoryKey(callback.getCategoryKey())
                    .setLocalityKey(LocationUtilFacade.locationKey)
            )
            send(
                AnalyticsTrigger.SelectedEditProductClicked,
                AnalyticsProps.create()
                    .setEventPage(callback.getEventPageName())
                    .setEventTemplatePosition(0)
                    .setEventItemPosition(0)
                    .setEventKey1("package_id", packageId)
                    .setCategoryKey(callback.getCategoryKey())
                    .setQuestionTag(callback.getQuestionTag())
                    .setCategoryQuestionsId(callback.getCategoryQuestionId())
            )
        }
    }

    private fun shootImageClickEvent() {
        AnalyticsHandler.send(
            AnalyticsTrigger.TapImage, AnalyticsProps.create()
                .setCategoryKey(
                    callback.getCategoryKey()
                )
        )
    }

    /**
     * The divider and description text are shown or hidden together, depending on whether the
     * item's metadata has a description.
     */
    override fun setUpDescription() {
        if (item.metaData?.description != null) {
            itemView.findViewById<View>(ViewIds.divider2).visibility = View.VISIBLE
            itemView.findViewById<UCTextView>(ViewIds.tv_item_description).apply {
                visibility = View.VISIBLE
                text = item.metaData?.description?.text
            }
        } else {
            itemView.findViewById<View>(ViewIds.divider2).visibility = View.GONE
            itemView.findViewById<UCTextView>(ViewIds.tv_item_description).visibility = View.GONE
        }
    }

    /**
     * Rebuilds the carousel on each bind with one inflated view per photo from getCarouselImages.
     * A photo that cannot be converted to a picture object still gets a view, but no image is set
     * on it.
     */
    override fun setUpMedia() {
        val carouselImages = getCarouselImages(item)
        itemView.findViewById<LinearLayout>(ViewIds.ll_media).removeAllViews()
        itemView.findViewById<LinearLayout>(ViewIds.ll_media).apply {
            carouselImages.forEach { photoEntity ->
                addView(
                    LayoutInflater.from(context)
                        .inflate(
                            ServiceSelectionLayouts.layout_image_carousel_item,
                            this, false
                        ).apply {
                            val screenDensity = CodeUtil.getScreenDensity(itemView.context)
                            val pictureObject = CodeUtil.photoEntityToPictureObject(photoEntity)
                            pictureObject?.let {
                                // The image is tracked under the current screen and the lowercase
                                // tweakable item-type name, and loaded with the given size
                                // arguments and the device's screen density.
                                ServiceSelectionDelegate.trackAndSetImage(
                                    it,
                                    findViewById(ViewIds.image_view),
                                    ScreenTracker.getCurrentScreen().value,
                                    PackageCartItem.ItemType.TWEAKABLE.name.lowercase(),
                                    112,
                                    -1,
                                    screenDensity
                                )
                            }
                        }
                )
            }
        }
    }

    /**
     * Shown only when the item's configuration enables duration and a duration exists. The text is
     * the value and unit joined by a space, such as "45 min".
     */
    override fun setupDuration() {
        val durationData = item.duration
        if (item.itemConfiguration.isShowDuration && durationData != null) {
            itemView.findViewById<LinearLayout>(ViewIds.package_tweak_time_layout).visibility = View.VISIBLE
            itemView.findViewById<UCTextView>(ViewIds.package_tweak_time_text_view).apply {
                text = "${durationData.value} ${durationData.unit}"
            }
        } else {
            itemView.findViewById<LinearLayout>(ViewIds.package_tweak_time_layout).visibility = View.GONE
        }
    }

    /**
     * The base binding runs first. The helpers below read item and cartItem and the prices that
     * the base class holds.
     */
    override fun onBindView(item: PackageCartBaseItem?) {
        super.onBindView(item)
        // Tag
        setupTag(itemView.findViewById<UCTextView>(ViewIds.package_tweak_tag_text_view))
        // Title
        setupTitle(itemView.findViewById<UCTextView>(ViewIds.package_tweak_title_text_view))
        // Add Button
        setupAddButton(itemView.findViewById<AddButtonText>(ViewIds.package_tweak_add_button))

        if (!cartItem.isPriceLoading) {
            priceLoader.visibility = View.GONE
            // The group is repointed at the price layout, the bullet list and the divider, so the
            // single visibility change below shows all three together.
            itemView.findViewById<Group>(ViewIds.price_group).referencedIds = intArrayOf(
                itemView.findViewById<LinearLayout>(ViewIds.package_tweak_price_layout).id,
                itemView.findViewById<LinearLayout>(ViewIds.package_tweak_items_bullets_view).id,
                itemView.findViewById<View>(ViewIds.divider).id
            )
            itemView.findViewById<Group>(ViewIds.price_group).visibility = View.VISIBLE
            // Duration
            setupDuration()
            // Pricing
            setupPricingContainer(
                itemView.findViewById<IconTextView>(ViewIds.package_tweak_membership_icon),
                itemView.findViewById<UCTextView>(ViewIds.package_tweak_price_text_view),
                itemView.findViewById<UCTextView>(ViewIds.package_tweak_old_price_text_view),
                itemView.findViewById<IconTextView>(ViewIds.info_button),
                itemView.findViewById<ViewGroup>(ViewIds.package_tweak_price_layout)
            )
            setupNonMemberPricing(
                itemView.findViewById<UCTextView>(ViewIds.package_tweak_non_members_subscription_price),
                itemView.findViewById<ViewGroup>(ViewIds.package_tweak_non_members_subscription_price_container),
                preSubscriptionPrice,
                callback.getSubscriptionModel()
            )
            setUpCatalogBullets()
        } else {
            itemView.findViewById<Group>(ViewIds.price_group).visibility = View.GONE
            itemView.findViewById<LinearLayout>(ViewIds.package_tweak_non_members_subscription_price_container).visibility =
                View.GONE
            priceLoader.visibility = View.VISIBLE
        }

        // Edit Button
        setupEditableButton()
        // Marks the cart item as displayed after every bind, including binds made while its price
        // is still loading.
        cartItem.isDisplayed = true
    }
}
