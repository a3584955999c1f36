/*
 * Builds the shared HTTP stack: a disk cache, an OkHttp builder with redirect and timeout
 * settings, and a Retrofit instance that uses RxJava 2 call adapters and Moshi JSON parsing.
 */
package com.galtetia.myresource.common.data

import android.os.Build
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
/**
 * Equals 10,485,760 bytes.
 */
private const val CACHE_SIZE = (10 * 1024 * 1024).toLong()
private const val READ_TIMEOUT = 30L
private const val CONNECT_TIMEOUT = 30L

/**
 * This is an exact, case-sensitive match against the lowercase manufacturer string.
 */
val isNotSamsung = Build.MANUFACTURER != "samsung"

@Suppress("UndocumentedPublicFunction")
fun cacheBuilder(file: File) = Cache(file, CACHE_SIZE)

/**
 * Returns the unbuilt builder so callers can add settings before build(); a null cache turns HTTP
 * caching off.
 */
@Suppress("UndocumentedPublicFunction")
fun okHttpClientBuilder(cache: Cache?) = OkHttpClient.Builder()
    .followRedirects(true)
    .followSslRedirects(true)
    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
    .cache(cache)

@Suppress("UndocumentedPublicFunction")
fun retrofitBuilder(okHttpClient: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient)
    .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
    .addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create())
    .build()
