// A stored pickup reminder: type, start date (month zero-based), time, frequency and weekdays.
package com.galtetia.myresource.deprecated.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable, so a reminder can be written out with Java serialization; nothing here checks any
 * value, so each setter stores exactly what it receives, including null or out-of-range numbers.
 */
public class LocalNotifications implements Serializable {

    private String type;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String frequency;
    /**
     * Starts as an empty list, never null on a new object, but setSelectedDays can replace it with
     * null or with the caller's own list, and the getter hands back that same reference, so
     * changes made through either side are shared.
     */
    private List<String> selectedDays = new ArrayList<>();

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getHour() { return hour; }
    public void setHour(int hour) { this.hour = hour; }
    public int getMinute() { return minute; }
    public void setMinute(int minute) { this.minute = minute; }
    public String getFrequency() { return frequency; }
    public void setFrequency(String frequency) { this.frequency = frequency; }
    public List<String> getSelectedDays() { return selectedDays; }
    public void setSelectedDays(List<String> selectedDays) { this.selectedDays = selectedDays; }
}
