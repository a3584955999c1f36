// The site the Services screen shows and how many sites the account has.
package com.galtetia.myresource.services

import com.galtetia.myresource.common.domain.Site

/**
 * site is nullable, so a result can carry a site count with no site.
 */
data class SiteContainers(
    val site: Site?,
    val numberOfSites: Int,
)
