/*
 * Formats the site count into the number_of_sites string resource, read through the given Context.
 */
package com.galtetia.myresource.services.ui

import android.content.Context
import com.galtetia.myresource.R

class AndroidLocalizedStrings(private val context: Context) : ServicesStringProvider {
    override fun getString(numberOfSites: Int): String {
        return String.format(context.getString(R.string.number_of_sites), numberOfSites)
    }
}
