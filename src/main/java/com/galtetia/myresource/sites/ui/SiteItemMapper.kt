/*
 * Builds the rows of the Sites list: each Site becomes a SiteItem holding its id, its name, its
 * address as one line, and a selected flag. The public entry point hands off to a private loop.
 * That loop compares each site's id value with selectedId and calls toSiteItem once per site, so
 * the output has one row per input site.
 */
package com.galtetia.myresource.sites.ui

import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.common.ui.formatSingleLine

/**
 * Turns domain sites into list items, keeping their input order.
 */
object SiteItemMapper {
    /**
     * Lets Java callers call toSiteItems on the class itself, without going through INSTANCE.
     */
    @JvmStatic
    fun toSiteItems(sites: List<Site>, selectedId: String): List<SiteItem> {
        return mapToSiteItems(sites, selectedId)
    }

    private fun toSiteItem(site: Site, selected: Boolean): SiteItem {
        // The address text comes from formatSingleLine. The id is passed as the id object, not its
        // string value.
        return SiteItem(site.id, site.name, site.address.formatSingleLine(), selected)
    }

    // Marks the site whose id equals selectedId as selected.
    private fun mapToSiteItems(sites: List<Site>, selectedId: String): List<SiteItem> {
        // Sizes the list up front from the input's size.
        val items = ArrayList<SiteItem>(sites.size)
        for (site in sites) {
            // Every site whose id matches is selected, so duplicate ids all show as selected. With
            // no match, or a null id, none are selected. An empty input gives an empty list.
            items.add(toSiteItem(site, site.id.value == selectedId))
        }
        return items
    }
}
