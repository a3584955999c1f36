package com.galtetia.myresource.sites.ui;

import com.galtetia.myresource.common.domain.Site;
import com.galtetia.myresource.common.domain.SiteId;
import com.galtetia.myresource.common.ui.UtilKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Turns domain sites into list items, keeping their input order.
 */
public abstract class SiteItemMapper {
    public static final List<SiteItem> toSiteItems(List<Site> sites, String selectedId) {
        return mapToSiteItems(sites, selectedId);
    }

    private static final SiteItem toSiteItem(Site site, boolean selected) {
        return new SiteItem(site.getId_CGw3qoc(), site.getName(), UtilKt.formatSingleLine(site.getAddress()), selected, null);
    }

    // Marks the site whose id equals selectedId as selected.
    private static final List<SiteItem> mapToSiteItems(List<Site> sites, String selectedId) {
        // Sizes the list up front from the input's size. 10 is only the fallback for a
        // non-collection.
        ArrayList<SiteItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sites, 10));
        for (Site site : sites) {
            // Every site whose id matches is selected, so duplicate ids all show as selected. With
            // no match, or a null id, none are selected. An empty input gives an empty list.
            items.add(toSiteItem(site, SiteId.equals_impl0(site.getId_CGw3qoc(), selectedId)));
        }
        return items;
    }
}
