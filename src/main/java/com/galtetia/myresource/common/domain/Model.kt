/*
 * Domain types that extend this must be writable to an Android Parcel.
 */
package com.galtetia.myresource.common.domain

import android.os.Parcelable

interface Model : Parcelable
