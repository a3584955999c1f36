package com.galtetia.myresource.deprecated.schedulereminder;

/**
 * An abstract class that declares no fields, methods or constructors.
 */
public abstract class ScheduleReminderBaseA {

}
