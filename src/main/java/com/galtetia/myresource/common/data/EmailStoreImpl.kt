/*
 * Keeps one email string in SharedPreferences under a fixed key. get returns an empty string when
 * nothing is stored, and put and clear apply their change asynchronously through the edit block.
 */
package com.galtetia.myresource.common.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.galtetia.myresource.common.domain.EmailStore

private const val KEY = "email"

class EmailStoreImpl(private val sharedPrefs: SharedPreferences) : EmailStore {
    override fun get(): String {
        return sharedPrefs.getString(KEY, "").orEmpty()
    }

    override fun put(email: String) {
        sharedPrefs.edit {
            putString(KEY, email)
        }
    }

    override fun clear() {
        sharedPrefs.edit {
            remove(KEY)
        }
    }
}
