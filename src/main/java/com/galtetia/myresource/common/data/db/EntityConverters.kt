// Room type converters for the enum columns of AccountEntity (category, webProfile).
package com.galtetia.myresource.common.data.db

import androidx.room.TypeConverter
import com.galtetia.myresource.common.domain.Account
import com.galtetia.myresource.common.domain.WebProfile

/**
 * Maps Account.Category and WebProfile to and from strings for storage; category uses the enum
 * constant name and allows null, but web profile does not.
 */
class EntityConverters {
    @TypeConverter
    fun fromCategory(category: Account.Category?): String? = category?.name

    /**
     * valueOf throws IllegalArgumentException for a stored name that has no matching constant.
     */
    @TypeConverter
    fun toCategory(value: String?): Account.Category? = value?.let { Account.Category.valueOf(it) }

    @TypeConverter
    fun fromWebProfile(webProfile: WebProfile): String = webProfile.profile

    @TypeConverter
    fun toWebProfile(value: String): WebProfile = WebProfile.fromString(value)
}
