/*
 * Shares one formatter for notification dates: a standalone month abbreviation in the default
 * locale, then the day and the year.
 */
package com.galtetia.myresource.notifications.ui;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class NotificationsDateFormats {
  private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("LLL d, yyyy");

  public static final DateTimeFormatter getDateFormatter() {
      return dateFormatter;
  }
}
