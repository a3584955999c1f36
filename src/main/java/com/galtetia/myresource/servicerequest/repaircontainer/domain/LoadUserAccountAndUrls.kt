/*
 * A RepairEffect singleton that takes no arguments, so one instance serves every request.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.domain

object LoadUserAccountAndUrls : RepairEffect()
