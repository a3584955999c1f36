/*
 * Marker interface whose implementers must also be Parcelable; it adds no members of its own.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

interface Event : Parcelable
