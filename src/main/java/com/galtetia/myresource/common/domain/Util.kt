/*
 * Shared domain helpers: null and empty checks, display formatting that inserts dashes into
 * account and phone numbers, zip-then-flatten helpers for RxJava Single and Observable, and a
 * builder for Mobius loops. Each zipMap waits for one value from every source, hands them to a
 * mapper that returns another stream, then flattens that stream so callers get its values
 * directly.
 */
package com.galtetia.myresource.common.domain

import android.content.Context
import com.spotify.mobius.MobiusLoop
import com.spotify.mobius.rx2.RxMobius
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import java.math.BigDecimal
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

fun anyAreNotNull(vararg objects: Any?) = objects.any { it != null }

/**
 * BigDecimal.equals also compares scale, so 1.0 and 1.00 differ; compareTo ignores scale, so they
 * count as equal here.
 */
fun BigDecimal.equalTo(that: BigDecimal) = compareTo(that) == 0

fun String.nullIfEmpty(): String? {
    return this.ifEmpty {
        null
    }
}

fun String.removeDashes() = replace("-", "")

operator fun LocalDate.rangeTo(other: LocalDate) = LocalDateRange(this, other)

/**
 * The second index counts the first dash, so "123456789" becomes "1-2345-6789"; inputs under five
 * characters make insert throw.
 */
fun String?.formatAccountNumberForDisplay() = this?.let {
    StringBuilder(this).insert(1, '-').insert(6, '-').toString()
}

/**
 * Lengths 8 and 9 pass the filter but get no dashes, and lengths outside 7..11 return the input
 * unchanged; "5551234567" becomes "555-123-4567".
 */
fun String?.formatPhoneNumberForDisplay() = this?.takeIf { it.length in 7..11 }?.let {
    StringBuilder(it).apply {
        when (it.length) {
            7 -> {
                insert(3, "-")
            }
            10 -> {
                insert(3, "-")
                insert(7, "-")
            }
            11 -> {
                // Each index counts the dashes already added, so "12345678901" becomes
                // "12-345-678-901".
                insert(2, "-")
                insert(6, "-")
                insert(10, "-")
            }
        }
    }.toString()
} ?: this

/**
 * Computed once, when this file's top-level values are initialized, so it does not move forward at
 * midnight while the process runs.
 */
val TOMORROW: LocalDate = LocalDate.now().plus(1, ChronoUnit.DAYS)

fun <T1, T2, R> zipMap(s1: Single<T1>, s2: Single<T2>, mapper: BiFunction<T1, T2, Single<R>>): Single<R> {
    // zip yields a Single<R>, and flatMap subscribes to it so callers get its value; an error from
    // any source ends the chain.
    return Single.zip(s1, s2, mapper).flatMap { v -> v }
}

inline fun <T1, T2, R> zipMap(
        single1: Single<T1>,
        single2: Single<T2>,
        crossinline mapper: (T1, T2) -> Single<R>
): Single<R> {
    return Single.zip(
            single1,
            single2,
            BiFunction<T1, T2, Single<R>> { t1, t2 -> mapper(t1, t2) }
    ).flatMap { v -> v }
}

fun <T1, T2, T3, R> zipMap(
        s1: Single<T1>,
        s2: Single<T2>,
        s3: Single<T3>,
        mapper: Function3<T1, T2, T3, Single<R>>
): Single<R> {
    return Single.zip(s1, s2, s3, mapper).flatMap { v -> v }
}

inline fun <T1, T2, T3, R> zipMap(
        single1: Single<T1>,
        single2: Single<T2>,
        single3: Single<T3>,
        crossinline mapper: (T1, T2, T3) -> Single<R>
): Single<R> {
    return Single.zip(
            single1,
            single2,
            single3,
            Function3<T1, T2, T3, Single<R>> { t1, t2, t3 -> mapper(t1, t2, t3) }
    ).flatMap { v -> v }
}

fun <T1, T2, R> zipMap(o1: Observable<T1>, o2: Observable<T2>, mapper: BiFunction<T1, T2, Observable<R>>): Observable<R> {
    return Observable.zip(o1, o2, mapper).flatMap { v -> v }
}

fun <T1, T2, T3, R> zipMap(
        o1: Observable<T1>,
        o2: Observable<T2>,
        o3: Observable<T3>,
        mapper: Function3<T1, T2, T3, Observable<R>>
): Observable<R> {
    return Observable.zip(o1, o2, o3, mapper).flatMap { v -> v }
}

/**
 * Returns a new list with [block] used to determine if the current [T] should be replaced with [newValue]
 */
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> {
    // Keeps list order and replaces every matching element, not only the first.
    return map {
        if (block(it)) newValue else it
    }
}

fun <M : Any, E : Any, F> loopFactory(
        update: (M, E) -> com.spotify.mobius.Next<M, F>,
        effectHandler: ObservableTransformer<F, E>,
        init: ((M) -> com.spotify.mobius.First<M, F>)?,
        eventSource: ObservableSource<E>?,
        context: Context
): MobiusLoop.Builder<M, E, F> {
    // Each run returns the builder unchanged when its optional argument is null, because init and
    // eventSource return a new builder rather than changing this one.
    return RxMobius.loop(wrap(update), effectHandler)
            .run {
                init?.let {
                    init { model ->
                        it(model)
                    }
                } ?: this
            }
            .run {
                eventSource?.let {
                    eventSource(com.spotify.mobius.rx2.RxEventSources.fromObservables(it))
                } ?: this
            }
}

private fun <M, E, F> wrap(update: (M, E) -> com.spotify.mobius.Next<M, F>): com.spotify.mobius.Update<M, E, F> {
    // Adapts the Kotlin lambda to the Mobius Update interface that RxMobius.loop expects.
    return com.spotify.mobius.Update<M, E, F> { model, event -> update(model, event) }
}
