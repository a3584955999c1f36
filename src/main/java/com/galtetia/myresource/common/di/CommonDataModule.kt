/*
 * Hilt module in the singleton component that supplies the app-wide data layer. It provides a
 * Moshi instance, an OkHttp client and cache, and Auth0 login objects. It also provides
 * SharedPreferences, the Room database and its DAOs, Firebase and Airship messaging handles, the
 * AlarmManager and three RxJava schedulers. Every binding except provideMoshi is @Singleton, so
 * the database and each DAO are built once per app process. The DAO providers depend on the
 * database provider, and the credentials manager on the Auth0 provider, so Hilt builds those
 * first.
 */
package com.galtetia.myresource.common.di

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.google.firebase.messaging.FirebaseMessaging
import com.galtetia.myresource.common.data.cacheBuilder
import com.galtetia.myresource.common.data.okHttpClientBuilder
import com.galtetia.myresource.common.data.db.AccountAddressEntityDao
import com.galtetia.myresource.common.data.db.AccountDetailsEntityDao
import com.galtetia.myresource.common.data.db.AccountEntityDao
import com.galtetia.myresource.common.data.db.AccountPermissionsEntityDao
import com.galtetia.myresource.common.data.db.CacheEntityDao
import com.galtetia.myresource.common.data.db.ObligationEntityDao
import com.galtetia.myresource.common.data.db.PaymentMethodEntityDao
import com.galtetia.myresource.common.data.db.GalteTiaDatabase
import com.galtetia.myresource.common.data.db.ServiceStatusEntityDao
import com.galtetia.myresource.common.data.db.StopEntityDao
import com.galtetia.myresource.common.data.db.UserEntityDao
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.urbanairship.UAirship
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.math.BigDecimal
import java.util.Date
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import com.galtetia.myresource.R
import io.reactivex.android.schedulers.AndroidSchedulers as ThreadSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
@Module
@InstallIn(SingletonComponent::class)
object CommonDataModule {
    // Moshi
    @Provides
    fun provideMoshi(): Moshi {
        // Not scoped, so each injection gets a freshly built Moshi. Dates use RFC 3339 and
        // tolerate null.
        return Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .add(object {
                @FromJson
                fun fromJson(string: String): BigDecimal {
                    return BigDecimal(string)
                }

                @ToJson
                fun toJson(value: BigDecimal): String {
                    return value.toString()
                }
            })
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    // Applications
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // With retries off, OkHttp reports a connection failure to the caller instead of silently
        // repeating the request.
        return okHttpClientBuilder(null).retryOnConnectionFailure(false).build()
    }

    @Provides
    @Singleton
    fun provideOkHttpCache(context: Context): Cache {
        // The cache lives in the app cache directory, which the system may clear when storage is
        // low.
        return cacheBuilder(context.cacheDir)
    }

    @Provides
    @Singleton
    fun provideAuth0(context: Context): Auth0 {
        // Client id and domain are read from string resources, so each build flavour can point at
        // its own tenant.
        return Auth0(context.getString(R.string.com_auth0_client_id), context.getString(R.string.com_auth0_domain))
    }

    @Provides
    @Singleton
    fun provideCredentialsManager(context: Context, auth0: Auth0): CredentialsManager {
        // Saved credentials are persisted through SharedPreferencesStorage, and token refresh goes
        // through the API client built on the same Auth0 instance.
        return CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(context))
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.encryption), Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun provideGalteTiaDatabase(context: Context): GalteTiaDatabase =
        Room.databaseBuilder(context, GalteTiaDatabase::class.java, "GalteTiaDatabase")
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Each DAO is taken from the one database singleton, so all of them share its connection.
     */
    @Provides
    @Singleton
    fun provideAccountEntityDao(database: GalteTiaDatabase): AccountEntityDao = database.accountEntityDao()

    @Provides
    @Singleton
    fun provideAccountDetailsEntityDao(database: GalteTiaDatabase): AccountDetailsEntityDao = database.accountDetailsEntityDao()

    @Provides
    @Singleton
    fun provideServiceStatusEntityDao(database: GalteTiaDatabase): ServiceStatusEntityDao = database.serviceStatusEntityDao()

    @Provides
    @Singleton
    fun provideObligationEntityDao(database: GalteTiaDatabase): ObligationEntityDao = database.obligationEntityDao()

    @Provides
    @Singleton
    fun providePaymentMethodEntityDao(database: GalteTiaDatabase): PaymentMethodEntityDao = database.paymentMethodEntityDao()

    @Provides
    @Singleton
    fun provideUserEntityDao(database: GalteTiaDatabase): UserEntityDao = database.userEntityDao()

    @Provides
    @Singleton
    fun provideAirshipPushManager(): PushManager = UAirship.shared().pushManager

    @Provides
    @Singleton
    fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideAirshipChannel(): AirshipChannel = UAirship.shared().channel

    @Provides
    @Singleton
    fun provideStopEntityDao(database: GalteTiaDatabase): StopEntityDao = database.stopEntityDao()

    @Provides
    @Singleton
    fun provideAccountAddressEntityDao(database: GalteTiaDatabase): AccountAddressEntityDao = database.accountAddressEntityDao()

    @Provides
    @Singleton
    fun provideAccountPermissionsEntityDao(database: GalteTiaDatabase): AccountPermissionsEntityDao = database.accountPermissionsEntityDao()

    @Provides
    @Singleton
    fun provideCacheEntityDao(database: GalteTiaDatabase): CacheEntityDao = database.cacheEntityDao()

    @Provides
    @Singleton
    fun provideAlarmManager(context: Context) = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    //Threads
    @IoScheduler
    @Provides
    @Singleton
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @MainThreadScheduler
    @Provides
    @Singleton
    fun provideMainThreadScheduler(): Scheduler = ThreadSchedulers.mainThread()

    @ComputationScheduler
    @Provides
    @Singleton
    fun provideComputationScheduler(): Scheduler = Schedulers.computation()
}
