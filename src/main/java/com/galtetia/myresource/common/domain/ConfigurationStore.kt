package com.galtetia.myresource.common.domain

import events.BankNameChanged

interface ConfigurationStore {
  fun get(): BankNameChanged
}
