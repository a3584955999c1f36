/*
 * Names the two reminder kinds; each has its own stored notification and alarm.
 */
package com.galtetia.myresource.dordenex.domain

enum class Reminder {
    SOLID_WASTE, RECYCLING
}
