/*
 * Data-class SylaDorEffect holding one SiteId; equality and hashing compare that id.
 */
package com.galtetia.myresource.servicerequest.sylador.domain

import com.galtetia.myresource.common.domain.SiteId

internal data class LoadContainers(val siteId: SiteId) : SylaDorEffect()
