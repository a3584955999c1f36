/*
 * String keys naming the site id, container id and state entries.
 */
package com.galtetia.myresource.common.ui

const val KEY_SITE_ID = "SiteId"
const val KEY_CONTAINER_ID = "ContainerId"
const val KEY_STATE = "State"
