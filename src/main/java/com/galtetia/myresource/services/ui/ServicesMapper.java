package com.galtetia.myresource.services.ui;

import com.galtetia.myresource.common.domain.Account;
import com.galtetia.myresource.common.domain.Container;
import com.galtetia.myresource.common.ui.ContainerKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import resources.CategoryResIds;

public abstract class ServicesMapper {

    public static List<ContainerItem> toContainerItems(List<Container> containers) {
        return mapContainers(containers);
    }

    public static int getCategoryResId(Account.Category category) {
        return mapCategoryToResId(category);
    }

    private static List<ContainerItem> mapContainers(List<Container> containers) {
        // Presized to the input size; the output keeps the input order, one item per container.
        ArrayList<ContainerItem> items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(containers, 10));
        for (Container container : containers) {
            items.add(toContainerItem(container));
        }
        return items;
    }

    private static ContainerItem toContainerItem(Container container) {
        // Each row holds exactly three cells, some of which may be null padding.
        List<List<ContainerService>> rows = buildServiceRows(container.getAvailableServices());
        int iconResId = ContainerKt.getIconId(container);
        return new ContainerItem(
                container.getId_53cqt1k(),
                container.getName(),
                rows,
                iconResId,
                null
        );
    }

    /**
     * A null category throws NullPointerException at the switch; any unlisted constant throws
     * NoWhenBranchMatchedException.
     */
    private static int mapCategoryToResId(Account.Category category) {
        switch (category) {
            case COMMERCIAL:
                return CategoryResIds.COMMERCIAL;
            case RESIDENTIAL:
                return CategoryResIds.RESIDENTIAL;
            case INDUSTRIAL:
                return CategoryResIds.INDUSTRIAL;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Pads the available services with nulls to a multiple of three and splits them into rows of three.
    private static List<List<ContainerService>> buildServiceRows(Container.AvailableServices available) {
        // The order of these checks sets each service's grid position, left to right, then top to
        // bottom.
        List<ContainerService> list = new ArrayList<>();
        if (available.getSchedulePickup()) {
            list.add(ContainerService.ScheduleAPickup);
        }
        if (available.getSylaDor()) {
            list.add(ContainerService.SylaDor);
        }
        if (available.getRepairReplace()) {
            list.add(ContainerService.RepairReplace);
        }
        if (available.getSeasonalStopStart()) {
            list.add(ContainerService.SeasonalStopRestart);
        }
        if (available.getRelocate()) {
            list.add(ContainerService.RelocateContainer);
        }
        if (available.getGateLockAccess()) {
            list.add(ContainerService.SiteAccess);
        }
        // Example: five services leave remainder 2, so 3 - 2 = 1 null filler pads the list to six.
        // Callers must handle null cells.
        int remainder = list.size() % 3;
        if (remainder > 0) {
            kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 3 - remainder);
            Collection<ContainerService> fillers = new ArrayList<ContainerService>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator it = range.iterator();
            while (it.hasNext()) {
                ((kotlin.collections.IntIterator) it).nextInt();
                fillers.add(null);
            }
            list = kotlin.collections.CollectionsKt.plus(list, fillers);
        }
        // Padding makes every chunk exactly three long; no services gives an empty list of rows.
        return kotlin.collections.CollectionsKt.chunked(list, 3);
    }
}
