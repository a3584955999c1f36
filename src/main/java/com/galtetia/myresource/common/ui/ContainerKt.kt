/*
 * Chooses a container's drawable from its type and then its category, with one nested when for
 * each recognised type.
 */
package com.galtetia.myresource.common.ui

import com.galtetia.myresource.R
import com.galtetia.myresource.common.domain.Container

val Container.iconId
    get() = when (type) {
        Container.Type.RECYCLING -> when (category) {
            Container.Category.RESIDENTIAL -> R.drawable.ic_recycling_residential
            Container.Category.COMMERCIAL -> R.drawable.ic_recycling_commercial
            Container.Category.INDUSTRIAL -> R.drawable.ic_recycling_industrial
        }
        Container.Type.WASTE -> when (category) {
            Container.Category.RESIDENTIAL -> R.drawable.ic_waste_residential
            Container.Category.COMMERCIAL -> R.drawable.ic_waste_commercial
            Container.Category.INDUSTRIAL -> R.drawable.ic_waste_industrial
        }
        Container.Type.ORGANICS -> when (category) {
            Container.Category.RESIDENTIAL -> R.drawable.ic_organics_residential
            Container.Category.COMMERCIAL -> R.drawable.ic_organics_commercial
            // Industrial organics containers reuse the commercial organics icon.
            Container.Category.INDUSTRIAL -> R.drawable.ic_organics_commercial
        }
        else -> {
            R.drawable.ic_waste_residential
        }
    }
