package com.galtetia.myresource.common.domain

import io.reactivex.Completable as AccountHolderNameChanged
import android.net.Uri

interface ConfirmEmailService {
  /**
   * Takes the whole Uri; implementations read whatever parts they need.
   */
  fun confirmEmail(uri: Uri): AccountHolderNameChanged
}
