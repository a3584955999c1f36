/*
 * Abstract value that pairs a user-agent string with a list of used dates. create always returns a
 * HeartBeatResultImpl, which rejects nulls.
 */
package app.heartbeat;

import java.util.List;

public abstract class HeartBeatResult {

  public static HeartBeatResult create(String userAgent, List usedDates) {
    return new HeartBeatResultImpl(userAgent, usedDates);
  }

  public abstract List getUsedDates();

  public abstract String getUserAgent();

  public HeartBeatResult() {
  }
}
