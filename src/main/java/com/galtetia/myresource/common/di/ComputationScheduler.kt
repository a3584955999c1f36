package com.galtetia.myresource.common.di

/**
 * Annotation for `Scheduler` used for CPU-intensive operations.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ComputationScheduler
