/*
 * Extension getters that select a module from a Configuration by a fixed name, then read a fixed
 * URL key from that module. A caller chains them, first a module getter and then a URL getter on
 * its result.
 */
@file:JvmName("ConfigurationKt")

package com.galtetia.myresource.common.domain

/**
 * first throws NoSuchElementException when no module has this name. If names repeat, it returns
 * the earliest match.
 */
val Configuration.apiModule: Configuration.Module
  get() = modules.first { it.name == "api" }

val Configuration.externalNavigationModule: Configuration.Module
  get() = modules.first { it.name == "external-navigation" }

/**
 * getValue throws NoSuchElementException when the key is absent instead of returning null, so
 * every URL getter below fails the same way.
 */
val Configuration.Module.contactUsUrl: String
  get() = urls.getValue("contact-us")

val Configuration.Module.faqUrl: String
  get() = urls.getValue("faq")

val Configuration.Module.termsOfUseUrl: String
  get() = urls.getValue("terms-of-use")

val Configuration.Module.privacyPolicyUrl: String
  get() = urls.getValue("privacy-policy")

val Configuration.Module.holidayScheduleUrl: String
  get() = urls.getValue("holiday-schedule")

val Configuration.Module.colaHolidayScheduleUrl: String
  get() = urls.getValue("cola-holiday-schedule")

val Configuration.Module.orderOtherServicesUrl: String
  get() = urls.getValue("order-other-services")

val Configuration.Module.paymentActivityUrl: String
  get() = urls.getValue("view-payment-activity")

val Configuration.Module.customerSupportUrl: String
  get() = urls.getValue("customer-support")

val Configuration.Module.servicesUrl: String
  get() = urls.getValue("services")

val Configuration.Module.additionalResourcesUrl: String
  get() = urls.getValue("additional-resources")
