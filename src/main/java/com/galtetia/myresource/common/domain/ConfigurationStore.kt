/*
 * Supplies the current Configuration, carrying any failure inside Result.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Single

interface ConfigurationStore {
  fun get(): Single<Result<Configuration>>
}
