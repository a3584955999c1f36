package com.galtetia.myresource.common.di

/**
 * Annotation for `Scheduler` on main (UI) thread.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class MainThreadScheduler
