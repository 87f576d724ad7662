/*
 * Handles a checkbox toggle on a domain's filter option. It works out the toggled catalog id, plus
 * a parent id for faceted domains, then asks the sheet to update its catalog map and refetch item
 * details, and finally sends the checkbox event. Single-select filters pass removal candidates;
 * multi-select filters pass only the parent id.
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.screens.fragments.editable_item

import com.welbevia.welbevia.ucshared.models.create_request.Domains
import com.welbevia.welbevia.ucshared.models.create_request.FilterGroup
import com.welbevia.welbevia.ucshared.models.create_request.InteractionType
import com.welbevia.welbevia.ucshared.models.create_request.NewPackageItemModel

internal class DomainItemsLambda(
    private val domain: Domains,
    private val filterGroup: FilterGroup,
    private val sheet: EditablePackageBottomSheet,
    private val filterCatalog: NewPackageItemModel.FilterCatalogList
) :
    Function4<Boolean, Int, Int, Boolean, Unit> {

    /**
     * With facets, both ids are read by position from domain.facetGroups.domains, so either is
     * null when that chain is null. Without facets, the domain itself is the catalog and parentId
     * stays null.
     */
    override fun invoke(hasFacets: Boolean, parentPos: Int, childPos: Int, isChecked: Boolean) {
        var catalogId: String?
        var parentId: String? = null
        if (hasFacets) {
            parentId = domain.facetGroups?.domains?.get(parentPos)?.id
            catalogId = domain.facetGroups?.domains?.get(childPos)?.id
        } else {
            catalogId = domain.id
        }

        if (filterGroup.config.interactionType == InteractionType.SINGLE_SELECT) {
            val removeCatalogIdsCandidate = java.util.ArrayList<String>()
            // Every catalog already chosen under this filter id becomes a removal candidate; the
            // !! means mItem and its filterCatalogList must be present.
            sheet.mItem?.newPackageItemModel?.filterCatalogList!!.forEach {
                if (it.filterId == filterGroup.filterId) {
                    it.catalogs.forEach { catalog -> removeCatalogIdsCandidate.add(catalog.idString) }
                }
            }
            // A parent id equal to the chosen id is not queued for removal.
            if (parentId != null && parentId != catalogId) {
                removeCatalogIdsCandidate.add(parentId)
            }
            sheet.updateCatalogMapAndFetchItemDetails(
                catalogId, filterCatalog.filterId,
                isChecked, removeCatalogIdsCandidate
            )
        }

        if (filterGroup.config.interactionType == InteractionType.MULTI_SELECT) {
            val addCatalogIds = java.util.ArrayList<String>()
            if (parentId != null) {
                addCatalogIds.add(parentId)
            }
            sheet.updateCatalogMapAndFetchItemDetails(
                catalogId, filterCatalog.filterId,
                isChecked, addCatalogIds
            )
        }

        // Runs for both interaction types; a null catalog id is sent as an empty string.
        sheet.shootCheckboxEvent(isChecked, catalogId.orEmpty())
    }
}
