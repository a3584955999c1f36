/*
 * Builds a Firebase component that adds an empty anonymous HeartBeatConsumer into the set bound to
 * HeartBeatConsumer. Each call creates a new consumer.
 */
package app.heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.components.Component;

public abstract class HeartBeatComponents {

  public static Component getComponent() {
    return Component.intoSet(new HeartBeatConsumer() {
    }, HeartBeatConsumer.class);
  }
}
