package com.galtetia.myresource.common.di

/**
 * Annotation for `Scheduler` used for I/O operations.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class IoScheduler
