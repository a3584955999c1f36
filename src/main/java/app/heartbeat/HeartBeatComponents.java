package app.heartbeat;

import app.heartbeat.g_2;
import app.di.delayed.d_2;

public abstract class HeartBeatComponents {

  public static d_2 getComponent() {
    // Each call creates a new anonymous g_2. Nothing is cached here.
    return d_2.i(new g_2() {
    }, g_2.class);
  }
}
