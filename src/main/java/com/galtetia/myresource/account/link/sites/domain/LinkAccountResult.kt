/*
 * A two-valued outcome of a link attempt, stored in LinkAccountSitesModel.
 */
package com.galtetia.myresource.account.link.sites.domain

enum class LinkAccountResult {
    ERROR,
    SUCCESS
}
