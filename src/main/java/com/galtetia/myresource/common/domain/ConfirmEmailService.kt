/*
 * Confirms an email from a Uri, signalling only completion or error.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Completable
import android.net.Uri

interface ConfirmEmailService {
  fun confirmEmail(uri: Uri): Completable
}
