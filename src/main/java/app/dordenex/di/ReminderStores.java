// The reminder store: each Reminder's LocalNotifications kept Base64-serialised in SharedPreferences.
package app.dordenex.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtetia.myresource.deprecated.data.LocalNotifications;
import com.galtetia.myresource.deprecated.utils.Base64Util;
import com.galtetia.myresource.dordenex.domain.Reminder;
import com.galtetia.myresource.dordenex.domain.ReminderNotifications;

/**
 * Each Reminder maps to one preferences key, reminder.name(), holding one serialised
 * LocalNotifications; saving again under the same reminder replaces the earlier value.
 */
public final class ReminderStores implements ReminderNotifications {

    private static final String PREFERENCES = "reminders";

    private final SharedPreferences preferences;

    private ReminderStores(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static ReminderNotifications get(Context context) {
        // Going through the application context makes every caller reach the same private
        // "reminders" file, whatever Context it passes.
        return new ReminderStores(context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    @Override
    public LocalNotifications getNotification(Reminder reminder) {
        // An absent key makes getString return null, which is handed to Base64Util.stringToObject
        // as is; the cast throws ClassCastException if another type was stored.
        return (LocalNotifications) Base64Util.stringToObject(preferences.getString(reminder.name(), null));
    }

    @Override
    public void saveNotification(Reminder reminder, LocalNotifications localNotifications) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getNotification already sees the new value.
        preferences.edit().putString(reminder.name(), Base64Util.objectToString(localNotifications)).apply();
    }

    @Override
    public void addReminder(Reminder reminder) {
        // Clears whatever was stored for this reminder, leaving its key absent for later reads.
        preferences.edit().remove(reminder.name()).apply();
    }
}
