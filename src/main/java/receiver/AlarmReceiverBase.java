// Base of the reminder alarm receivers.
package receiver;

import android.content.BroadcastReceiver;

/**
 * Declares no members, so subclasses must still implement BroadcastReceiver's abstract onReceive.
 */
public abstract class AlarmReceiverBase extends BroadcastReceiver {
}
