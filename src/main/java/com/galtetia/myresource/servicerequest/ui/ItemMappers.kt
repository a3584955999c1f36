// Domain sites and containers to the forms' dropdown items.
package com.galtetia.myresource.servicerequest.ui

import com.galtetia.myresource.common.domain.Container
import com.galtetia.myresource.common.domain.Site
import com.galtetia.myresource.servicerequest.domain.AddressFormatter

/**
 * Labels the site by its one-line address and keeps the id so a choice maps back to the site.
 */
fun Site.toServiceAddress(): ServiceAddress = ServiceAddress(id, AddressFormatter.format(address))

fun Container.toContainerItem(): ContainerItem =
    ContainerItem(id.value, name, category == Container.Category.INDUSTRIAL)

/**
 * Without a distinct JVM name, this would clash with the extension above, which also compiles to
 * toServiceAddress(Site).
 */
@JvmName("siteToServiceAddress")
fun toServiceAddress(site: Site): ServiceAddress = site.toServiceAddress()

/**
 * Renamed because of the same JVM signature clash with the toContainerItem extension.
 */
@JvmName("containerToContainerItem")
fun toContainerItem(container: Container): ContainerItem = container.toContainerItem()
