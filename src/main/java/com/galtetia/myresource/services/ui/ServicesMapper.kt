/*
 * Turns domain containers into the Services screen's items and an account category into its
 * drawable. toContainerItems maps each container, in order, to an item holding its id, name, icon
 * and a grid of the services it offers. The grid lists the enabled services in a fixed order, pads
 * them with nulls to a multiple of three and cuts them into rows of three. The two public
 * functions are @JvmStatic so Java calls them as static methods, and the private helpers do the
 * work.
 */
package com.galtetia.myresource.services.ui

import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.ui.iconId
import com.galtetia.myresource.R.drawable as CategoryResIds

object ServicesMapper {

    @JvmStatic
    fun toContainerItems(containers: List<Container>): List<ContainerItem> = mapContainers(containers)

    @JvmStatic
    fun getCategoryResId(category: Account.Category): Int = mapCategoryToResId(category)

    private fun mapContainers(containers: List<Container>): List<ContainerItem> {
        // Presized to the input size; the output keeps the input order, one item per container.
        val items = ArrayList<ContainerItem>(containers.size)
        for (container in containers) {
            items.add(toContainerItem(container))
        }
        return items
    }

    private fun toContainerItem(container: Container): ContainerItem {
        // Each row holds exactly three cells, some of which may be null padding.
        val rows = buildServiceRows(container.availableServices)
        val iconResId = container.iconId
        return ContainerItem(
                container.id,
                container.name,
                rows,
                iconResId
        )
    }

    /**
     * A null category throws NullPointerException at the switch; any unlisted constant throws
     * NoWhenBranchMatchedException.
     */
    private fun mapCategoryToResId(category: Account.Category): Int {
        return when (category) {
            // The drawables come from R.drawable, imported under the CategoryResIds alias.
            Account.Category.COMMERCIAL -> CategoryResIds.COMMERCIAL
            Account.Category.RESIDENTIAL -> CategoryResIds.RESIDENTIAL
            Account.Category.INDUSTRIAL -> CategoryResIds.INDUSTRIAL
        }
    }

    // Pads the available services with nulls to a multiple of three and splits them into rows of three.
    private fun buildServiceRows(available: Container.AvailableServices): List<List<ContainerService?>> {
        // The order of these checks sets each service's grid position, left to right, then top to
        // bottom.
        val list = ArrayList<ContainerService?>()
        if (available.schedulePickup) {
            list.add(ContainerService.ScheduleAPickup)
        }
        if (available.sylaDor) {
            list.add(ContainerService.SylaDor)
        }
        if (available.repairReplace) {
            list.add(ContainerService.RepairReplace)
        }
        if (available.seasonalStopStart) {
            list.add(ContainerService.SeasonalStopRestart)
        }
        if (available.relocate) {
            list.add(ContainerService.RelocateContainer)
        }
        if (available.gateLockAccess) {
            list.add(ContainerService.SiteAccess)
        }
        // Example: five services leave remainder 2, so 3 - 2 = 1 null filler pads the list to six.
        // Callers must handle null cells.
        val remainder = list.size % 3
        // 1..3 - remainder reads as 1..(3 - remainder) because subtraction binds tighter than the
        // range operator, so remainder 1 adds two nulls. With remainder 0, the list is returned
        // unpadded.
        val padded = if (remainder > 0) list + (1..3 - remainder).map { null } else list
        // Padding makes every chunk exactly three long; no services gives an empty list of rows.
        return padded.chunked(3)
    }
}
