/*
 * Shared keys, path segments, permission names and numeric constants used across the app.
 */
@file:JvmName("ConstantsKt")

package com.galtetia.myresource.common.domain

const val KEY_PREVIOUS_SCREEN = "LAST_SCREEN"

const val KEY_PAYMENT_METHOD = "PAYMENT_METHOD"
const val KEY_ACCOUNT_NAME = "ACCOUNT_NAME"
const val KEY_CURRENT_ACCOUNT = "CURRENT_ACCOUNT"
const val KEY_SUMMARY_ROUTED_ADDRESS_ACCOUNT = "SUMMARY_ROUTED_ADDRESS_ACCOUNT"
const val KEY_DIRECT_BILLED_ADDRESS_ACCOUNT = "DIRECT_BILLED_ADDRESS_ACCOUNT"
const val KEY_ADDRESS = "ADDRESS"
const val KEY_LOCATION_ID = "LOCATION_ID"
const val KEY_MODE = "MODE"
/**
 * These two values equal the urls keys read by termsOfUseUrl and privacyPolicyUrl.
 */
const val TERMS_OF_USE_PATH = "terms-of-use"
const val PRIVACY_POLICY_PATH = "privacy-policy"
const val DEFAULT = "default"
/**
 * Multiply seconds by this to get milliseconds; for example, 5 seconds times 1000 gives 5000.
 */
const val MILLIS_IN_SEC = 1_000
const val DEFAULT_OBLIGATION_ID = "0000-000000000"

const val PERMISSION_SERVICES_URL = "services.overrideUrl"
const val PERMISSION_CUSTOMER_SERVICE_URL = "customerService.overrideUrl"
const val PERMISSION_ACCOUNT_CLOSED = "account.closed"

const val PERMISSION_ACCOUNT_SUSPENDED = "account.suspended"
const val PERMISSION_ACCOUNT_LINK = "account.link"
const val PERMISSION_COLA = "groups.cola"
