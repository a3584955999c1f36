/*
 * Shares one formatter that renders date-times as fourteen digits with no separators: year, month,
 * day, hour, minute, second.
 */
package com.galtetia.myresource.container.schedulepickup.ui;

import org.threeten.bp.format.DateTimeFormatter;

public abstract class TimestampFormats {
    private static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    public static final DateTimeFormatter getFormatter() {
        return formatter;
    }
}
