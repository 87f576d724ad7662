/*
 * Binds one package item model into its card view: bullet lines, carousel media, an edit button
 * with a "new" dot, an optional description and tap handling. bind stores the model first and then
 * runs each setup step, which reads that model and the lookup maps exposed through
 * callback.packageItemCallback. The companion functions turn the model's selected filter catalogs
 * into styled bullet text and domain photos, walking nested facet groups for the photos. Pressing
 * edit notifies the callback, sends two analytics events and saves a preference so the dot stays
 * hidden on later binds.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.packages_list.view_holders.cart_items.service_item.subtypes

import android.content.Context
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
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.welbevia.analytics_client.ucanalytics.AnalyticsHandler
import com.welbevia.analytics_client.ucanalytics.AnalyticsProps
import com.welbevia.analytics_client.ucanalytics.AnalyticsTrigger
import com.welbevia.welbevia.common.FontCache
import com.welbevia.welbevia.service_selection.DimenResources
import com.welbevia.welbevia.service_selection.ServiceSelectionLayouts
import com.welbevia.welbevia.service_selection.ViewIds
import com.welbevia.welbevia.service_selection.ServiceSelectionDelegate
import com.welbevia.welbevia.ucshared.CodeUtil
import com.welbevia.welbevia.ucshared.location.LocationUtilFacade
import com.welbevia.welbevia.ucshared.models.create_request.CatalogData
import com.welbevia.welbevia.ucshared.models.create_request.CatalogIds
import com.welbevia.welbevia.ucshared.models.create_request.Domain
import com.welbevia.welbevia.ucshared.models.create_request.Domains
import com.welbevia.welbevia.ucshared.models.create_request.FacetGroups
import com.welbevia.welbevia.ucshared.models.create_request.Filter
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup
import com.welbevia.welbevia.ucshared.models.create_request.Media
import com.welbevia.welbevia.ucshared.models.create_request.MediaItem
import com.welbevia.welbevia.ucshared.models.create_request.MediaType
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel.FlaggedText
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel.TapActionType
import com.welbevia.welbevia.ucshared.models.create_request.SubMediaType
import com.welbevia.welbevia.ucshared.models.image.PhotoEntity
import com.welbevia.welbevia.ucshared.utils.PrefsUtil
import com.welbevia.welbevia.ucshared.utils.toggleVisibility
import com.welbevia.welbevia.widgetstore.Dot
import com.welbevia.welbevia.widgetstore.uc_font.FontStyle
import com.welbevia.welbevia.widgetstore.uc_font.UCTextView

import extras.UcColor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TweakableSubtypeController(itemView: View, val callback: TweakableCallback) : BaseItemViewHolder(itemView) {
    /**
     * Preference key that setupEditButton reads to decide the dot and onEditButtonClicked sets
     * once edit is pressed.
     */
    private val editButtonClickedKey = "tweakable_packages_edit_button_clicked"

    /**
     * Pool of bullet row views reused by index in setupBullets; rows past its size are inflated on
     * demand.
     */
    val bulletViews = arrayListOf<View>()

    init {
        // Pre-inflate bullet views so that setupBullets can reuse them
        GlobalScope.launch(Dispatchers.Main) {
            for (i in 0..4) {
                // Inflated against the bullets container for layout params but not attached
                // (false), so setupBullets can add them itself.
                bulletViews.add(LayoutInflater.from(itemView.context).inflate(ServiceSelectionLayouts.service_item_bullet_item, itemView.findViewById(ViewIds.package_tweak_items_bullets_view), false))
            }
        }
    }

    override fun bind(item: NewPackageItemModel) {
        // Must come first because every setup step below reads the lateinit item.
        this.item = item
        setupBullets()
        setupMediaCarousel()
        setupEditButton()
        setupDescription()
        setupItemClick()
    }

    fun setupDescription() {
        // Both the divider and the text are shown only for a non-empty description; a null or
        // empty one hides both, so a previous bind's description never lingers.
        if (item.metaData?.description?.text?.isNotEmpty() == true) {
            itemView.findViewById<View>(ViewIds.divider_description).visibility = View.VISIBLE
            itemView.findViewById<UCTextView>(ViewIds.tv_item_description).apply {
                visibility = View.VISIBLE
                text = item.metaData?.description?.text
            }
        } else {
            itemView.findViewById<View>(ViewIds.divider_description).visibility = View.GONE
            itemView.findViewById<UCTextView>(ViewIds.tv_item_description).visibility = View.GONE
        }
    }

    fun setupMediaCarousel() {
        // The carousel is filled from domain photos only when the item has no media yet, so media
        // already present is kept as it is.
        if(item.metaData.media.getMediaList().isNotEmpty())
            return
        val images = getCarouselImages(item,callback.packageItemCallback.filterGroups,callback.packageItemCallback.domainMap)
        val existingCarouselImages: ArrayList<MediaItem> = arrayListOf()
        // Replaces the media with a new carousel whose list is then filled in place by the loop
        // below, so the images land in the model's media.
        if (item.metaData.media == null || item.metaData.media.getMediaType() == MediaType.MEDIA_CAROUSEL) {
            item.metaData.media = Media(MediaType.MEDIA_CAROUSEL, existingCarouselImages)
            images.forEach {
                val url = CodeUtil.photoEntityToPictureObject(it)
                // Each domain photo becomes an image entry with a null third argument and 0 as the
                // fourth.
                val carouselImage = MediaItem(SubMediaType.IMAGE, url,null,0)
                existingCarouselImages.add(carouselImage)
            }
        }
    }


    fun setupEditButton() {
        // When the item's configuration marks editing as skipped, the whole edit block is hidden
        // and no click listener is set.
        if (item.getItemConfiguration()?.isSkipEditable == true) {
            itemView.findViewById<ConstraintLayout>(ViewIds.layout_edit_package).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(ViewIds.layout_edit_package).visibility = View.VISIBLE
            itemView.findViewById<LinearLayout>(ViewIds.package_tweak_edit_button).setOnClickListener { onEditButtonClicked() }
            // The dot shows until the preference is set, which happens on the first edit press in
            // onEditButtonClicked.
            itemView.findViewById<Dot>(ViewIds.package_tweak_edit_button_dot).visibility = if (!PrefsUtil.getBoolean(editButtonClickedKey)) View.VISIBLE else View.GONE
        }
    }

    private fun onEditButtonClicked() {
        callback.onEditClicked()
        trackEditClick(item)
        // Persisting the flag keeps the dot hidden on every later bind, while the next line hides
        // it on the card already on screen.
        PrefsUtil.putBoolean(editButtonClickedKey, true)
        itemView.findViewById<Dot>(ViewIds.package_tweak_edit_button_dot).visibility = View.GONE
    }

    fun setupBullets() {
        val start = System.currentTimeMillis()
        // Highlighted texts already in the metadata win; only when they are null or empty are
        // bullets built from the selected catalogs.
        val catalogBullets = if (!item.metaData.highlightedTexts.isNullOrEmpty()) item.metaData.highlightedTexts else getCatalogBullets(item,callback.packageItemCallback.filterGroups,callback.packageItemCallback.filterMap,callback.packageItemCallback.catalogMap,itemView.context)
        // Clearing first is required because a pooled view still attached from an earlier bind
        // would make addView throw for having a parent.
        itemView.findViewById<LinearLayout>(ViewIds.package_tweak_items_bullets_view).removeAllViews()
        val bulletViewParent = itemView.findViewById<LinearLayout>(ViewIds.package_tweak_items_bullets_view)
        catalogBullets.forEachIndexed { idx, data ->
            val start1 = System.currentTimeMillis()
            val view = if (idx < bulletViews.size) {
                bulletViews[idx]
            } else {
                LayoutInflater.from(bulletViewParent.context).inflate(ServiceSelectionLayouts.service_item_bullet_item, bulletViewParent, false)
            }
            val start2 = System.currentTimeMillis()
            view.findViewById<UCTextView>(ViewIds.tv_bullet_text).text = data.text
            val tv_free = view.findViewById<View>(ViewIds.tv_free)
            // The free marker on a row is shown only when its bullet is flagged highlighted.
            toggleVisibility(tv_free, data.highlighted)
            bulletViewParent.addView(view)
        }

    }

    /**
     * Sets the typeface for both drawing and measuring, so the measured width of the text matches
     * how it is drawn.
     */
    class TypefaceSpan2(val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(ds: TextPaint) {
            applyTypeface(ds, typeface)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, typeface)
        }

        fun applyTypeface(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }

    companion object {
        fun getCarouselImages(item:NewPackageItemModel,filterGroups: Map<String, FilterGroup>,domainMap: Map<String, Domain>): MutableList<PhotoEntity> {
            // A null catalog list is logged as a custom event, and the method then carries on.
            if (item.getFilterCatalogList() == null) {
                ServiceSelectionDelegate.logCrashalyticsCustomEvent("filter_catalog_list_null", "item_key", item.itemKey)
            }
            val catalogIds = ArrayList<String>()
            // Ids are gathered from every filter catalog, so a domain in one group counts as
            // selected when its id was picked in any group.
            getCurrentSelectedCatalogs(item.getFilterCatalogList()).forEach { catalogIds.add(it.idString) }
            val pictureList = arrayListOf<PhotoEntity>()
            if (item.getFilterCatalogList().isNotEmpty()) {
                item.getFilterCatalogList().forEach {
                    if ((it.catalogs != null) && it.catalogs.isNotEmpty()) {
                        val filterGroup: FilterGroup? = filterGroups.get(it.filterId)
                        // Domains are chosen from the group's facet tree; see isDomainSelected for
                        // the nested match.
                        val selectedDomains: List<Domains> = getSelectedDomains(filterGroup?.facetGroups, catalogIds)
                        selectedDomains.forEach {
                            // Each selected domain's photo is taken from domainMap by its key;
                            // domains missing there or without a photo add nothing.
                            val selectedDomain = domainMap.get(it.domainKey)
                            val temp = selectedDomain?.photo
                            temp?.also { pictureList.add(it) }
                        }

                    }
                }
            }
            return pictureList
        }

        fun getCatalogBullets(item: NewPackageItemModel, filterGroups: Map<String, FilterGroup>, filterMap: Map<String, Filter>, catalogMap: Map<String, CatalogData>, context: Context): ArrayList<FlaggedText> {
            val catalogBullets = arrayListOf<FlaggedText>()
            item.getFilterCatalogList()!!.forEach { filterCatalog ->
                val filterGroup = filterGroups.get(filterCatalog.filterId) ?: return@forEach
                val filter = filterMap.get(filterGroup.filterId)
                val filterName = filter?.name ?: ""
                var catalogNames = ""
                var highlighted = false
                filterCatalog.catalogs?.forEach {
                    val catalog = catalogMap[it.idString]
                    // Every catalog appends its name plus ", ", so any non-empty catalog list
                    // leaves a non-empty string here.
                    catalogNames += catalog?.catalogName + ", "
                    if (item.freeCatalogIds?.contains(it.idString) == true)
                        highlighted = true
                }
                // Drops the trailing separator: "Almond, Coconut, " becomes "Almond, Coconut".
                catalogNames = if (catalogNames.length > 0) catalogNames.substring(0, catalogNames.length - 2) else ""
                if (catalogNames.length > 0) {
                    filterName?.also {
                        val filterText = "$filterName - $catalogNames"
                        val recognized = SpannableStringBuilder(filterText)
                        val typeface = FontCache.getTypeface(FontStyle.FONT_OS_SEMI_BOLD.font)
                        // The span covers the filter name plus " - ": for "Oil - Almond" it covers
                        // 0 to 6, the prefix "Oil - ". The later spans on this line and the next
                        // use the same range.
                        recognized.setSpan(TypefaceSpan2(typeface), 0, filterName.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        recognized.setSpan(StyleSpan(Typeface.BOLD), 0, filterName.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        val text_size_12sp = DimenResources.text_size_12sp
                        val textSize = context.resources.getDimensionPixelSize(text_size_12sp)
                        recognized.setSpan(AbsoluteSizeSpan(textSize), 0, filterName.length + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        // Space out the characters with narrowed non-breaking spaces
                        for (index in filterName.length + 2 downTo 1) {
                            recognized.insert(index, "\u00A0")
                            // Each inserted non-breaking space is squeezed to 40% width.
                            recognized.setSpan(ScaleXSpan(.4f), index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        catalogBullets.add(FlaggedText(recognized, highlighted))
                    }
                } else {
                    // Reached only when the filter catalog has no catalogs, so highlighted is
                    // still false and the bullet shows the filter name alone, at normal weight, in
                    // the parsed foreground color.
                    val recognized = SpannableStringBuilder(filterName)
                    val typeface = FontCache.getTypeface(FontStyle.FONT_OS_SEMI_BOLD.font)
                    recognized.setSpan(TypefaceSpan2(typeface), 0, filterName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    recognized.setSpan(StyleSpan(Typeface.NORMAL), 0, filterName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    val color = UcColor.parseColor("#40757575")
                    val styleSpan = ForegroundColorSpan(color)
                    recognized.setSpan(styleSpan, 0, filterName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    val text_size_12sp = DimenResources.text_size_12sp
                    val textSize = context.resources.getDimensionPixelSize(text_size_12sp)
                    recognized.setSpan(AbsoluteSizeSpan(textSize), 0, filterName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    // Same spacing as above but over the name alone: for "Oil" it inserts at 2 and
                    // then 1. An empty or one-letter name gets no inserts.
                    for (index in filterName.length - 1 downTo 1) {
                        recognized.insert(index, "\u00A0")
                        recognized.setSpan(ScaleXSpan(.4f), index, index + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    catalogBullets.add(FlaggedText(recognized, highlighted))
                }
            }


            return catalogBullets
        }


        private fun getCurrentSelectedCatalogs(filterCatalogList: List<NewPackageItemModel.FilterCatalogList>?): MutableList<CatalogIds> {
            val list = mutableListOf<CatalogIds>()
            // An absent or empty list yields an empty result, which selects no domains downstream.
            if (filterCatalogList == null || filterCatalogList.isEmpty()) {
                return list
            } else {
                filterCatalogList.forEach {
                    if (it.catalogs != null && it.catalogs.isNotEmpty())
                        list.addAll(it.catalogs)
                }
                return list
            }
        }

        private fun getSelectedDomains(facetGroup: FacetGroups?, catalogIds: ArrayList<String>) : ArrayList<Domains> {
            val selectedDomains = ArrayList<Domains>()
            // A missing facet group means no selected domains, which also ends the recursion in
            // isDomainSelected.
            if (facetGroup == null) return selectedDomains
            if (facetGroup.domains!!.isNotEmpty()) {
                facetGroup.domains!!.forEach {
                    if (isDomainSelected(it, catalogIds))
                        selectedDomains.add(it)
                }
            } else {
                return selectedDomains
            }
            return selectedDomains
        }

        private fun isDomainSelected(domain: Domains, catalogIds: ArrayList<String>): Boolean {
            // A domain counts as selected when its own id was picked, or when any domain in its
            // nested facet groups is selected, checked through getSelectedDomains recursively.
            return (domain.id != null && catalogIds.contains(domain.id!!)) || getSelectedDomains(domain.facetGroups, catalogIds).isNotEmpty()
        }
    }

    fun trackEditClick(item: NewPackageItemModel?) {
        val priceText = StringBuilder()
        // The event value is the total price followed by ";" and each selected catalog's key: a
        // price of 499 with keys a and b gives "499;a;b".
        priceText.append(callback.totalPrice.toString())
        for(filterCatalog in item?.filterCatalogList!!)
            for(id in filterCatalog.catalogs)
                    priceText.append(";"+callback.packageItemCallback.catalogMap?.get(id.idString)?.catalogKey)
            // Both events are sent once, after every catalog key has been appended by the loops
            // above.
            AnalyticsHandler.send(AnalyticsTrigger.EditPackageClicked, AnalyticsProps.create()
                .setEventValue(priceText.toString())
                .setCategoryKey(callback.packageItemCallback.categoryKey)
                .setLocalityKey(LocationUtilFacade.locationKey))
            AnalyticsHandler.send(AnalyticsTrigger.SelectedEditProductClicked, AnalyticsProps.create()
                .setEventPage(callback.packageItemCallback.eventPageName)
                .setEventTemplatePosition(0)
                .setEventItemPosition(0)
                .setEventKey1("package_id", item.itemKey)
                .setCategoryKey(callback.packageItemCallback.categoryKey)
                .setQuestionTag(callback.packageItemCallback.questionTag)
                .setCategoryQuestionsId(callback.packageItemCallback.categoryQuestionId))
    }


    /**
     * Extends ItemCallback with the total price used in the edit analytics value and the handler
     * called when edit is pressed.
     */
    interface TweakableCallback : ItemCallback {
        val totalPrice: Int
        fun onEditClicked()
    }

    fun setupItemClick() {
        // When view details is disabled the listener is cleared, so a listener set by an earlier
        // bind does not stay active.
        if (item.itemConfiguration.isViewDetailEnabled) {
            itemView.setOnClickListener {
                onItemTapped()
            }
        } else {
            itemView.setOnClickListener(null)
        }
    }

    private fun onItemTapped() {
        // A plan-detail tap opens the bundle only when a bundle id is present; with no id nothing
        // happens. Any other type, or a missing tap action, opens the regular details.
        when(item.tapAction?.type){
            TapActionType.PLAN_DETAIL ->
                item.tapAction?.data?.bundleId?.also { callback.openBundlePlanDetail(it) }
            else -> callback.onViewDetailsClicked()
        }
    }

}
