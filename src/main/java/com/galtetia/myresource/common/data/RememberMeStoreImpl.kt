/*
 * Persists one RememberMeStore.Option in SharedPreferences under a fixed key, writing and reading
 * it by enum name.
 */
package com.galtetia.myresource.common.data

import android.content.SharedPreferences

import androidx.core.content.edit

import com.galtetia.myresource.common.domain.RememberMeStore

private const val KEY = "remember_me"

class RememberMeStoreImpl(
        private val sharedPrefs: SharedPreferences
) : RememberMeStore {

    override fun get(): RememberMeStore.Option {
        // A missing key reads as EMPTY.
        val option = sharedPrefs.getString(KEY, RememberMeStore.Option.EMPTY.name) ?: RememberMeStore.Option.EMPTY.name
        return RememberMeStore.Option.valueOf(option)
    }

    override fun put(option: RememberMeStore.Option) {
        // The edit extension applies the change asynchronously by default.
        sharedPrefs.edit {
            putString(KEY, option.name)
        }
    }

}
