/*
 * Supplies the app configuration as a Single that reads the bundled JSON resource, then fetches
 * the remote copy with the HTTP cache bypassed. get builds this pipeline once under a lock and
 * keeps it with cache(), so the load runs at most once per instance and every subscriber shares
 * its result. Once the local file parses, every later failure still ends in Success with the local
 * configuration.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.content.Context

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.galtetia.myresource.common.domain.Configuration
import com.galtetia.myresource.common.domain.ConfigurationStore
import com.galtetia.myresource.common.domain.Result
import com.squareup.moshi.Moshi

import java.io.IOException

import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

import okio.buffer
import okio.source

import timber.log.Timber as Logger
import com.galtetia.myresource.R

class ConfigurationStoreImpl(
	private val context: Context,
	private val okHttpClient: OkHttpClient,
	private val moshi: Moshi
) : ConfigurationStore {

	@Volatile private var cachedConfiguration: Single<Result<Configuration>>? = null

	// Loads the bundled configuration and prefers the remote one unless it is older or unavailable.
	private fun getConfiguration(): Single<Result<Configuration>> {
		return Single.create { emitter: SingleEmitter<Result<Configuration>> ->
			val adapter = moshi.adapter(Configuration::class.java)
			val inputStream = context.resources.openRawResource(R.raw.configuration)
			val localConfiguration = adapter.fromJson(inputStream.source().buffer())
			if (localConfiguration == null) {
				emitter.onSuccess(Result.Error())
			} else {
				val request = Request.Builder()
					.cacheControl(CacheControl.Builder().noCache().build())
					.url(context.getString(R.string.configuration_url))
					.build()
				val remoteConfiguration = try {
					FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request))
				} catch (e: IOException) {
					Logger.e(e)
					null
				}
				if (remoteConfiguration == null) {
					emitter.onSuccess(Result.Success(localConfiguration))
				} else {
					val json = remoteConfiguration.body?.string()
					// A null body or a non-2xx status keeps the local copy.
					if (json == null || !remoteConfiguration.isSuccessful) {
						emitter.onSuccess(Result.Success(localConfiguration))
					} else {
						try {
							val configuration = adapter.fromJson(json) as Configuration
							// Ties go to the remote copy: only a strictly older remote lastChanged
							// keeps the local one.
							val config = if (configuration.lastChanged < localConfiguration.lastChanged) {
								localConfiguration
							} else {
								configuration
							}
							emitter.onSuccess(Result.Success(config))
						} catch (e: Exception) {
							Logger.e(e)
							emitter.onSuccess(Result.Success(localConfiguration))
						}
					}
				}
			}
		}
	}

	override fun get(): Single<Result<Configuration>> {
		val configuration = cachedConfiguration
		if (configuration != null) {
			return configuration
		}
		// The second check inside the lock stops two threads from each building and storing their
		// own pipeline.
		return synchronized(this) {
			var newConfiguration = cachedConfiguration
			if (newConfiguration == null) {
				newConfiguration = getConfiguration()
					.onErrorReturn { Result.Error() }
					.cache()
				cachedConfiguration = newConfiguration
			}
			newConfiguration
		}
	}

}
