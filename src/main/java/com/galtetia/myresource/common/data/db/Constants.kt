/*
 * Compile-time name constants, usable inside Room query strings such as :$ID.
 */
package com.galtetia.myresource.common.data.db

const val ID = "id"
const val ACCOUNT_ID = "accountId"
const val INFOPRO_ID = "infoproId"
const val SERVICE_STATUS_ID = "serviceStatusId"
