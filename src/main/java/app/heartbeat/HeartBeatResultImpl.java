/*
 * Concrete result returned by HeartBeatResult.create. Its constructor rejects nulls, and equals,
 * hashCode and toString all work from the same two fields.
 */
package app.heartbeat;

import java.util.List;

final class HeartBeatResultImpl extends HeartBeatResult {

  private final String userAgent;

  private final List usedDates;

  /**
   * userAgent is checked before usedDates, so when both are null the message names userAgent. The
   * list is stored by reference, so later edits made by the caller show through getUsedDates.
   */
  HeartBeatResultImpl(String userAgent, List usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    } else {
      this.userAgent = userAgent;
      if (usedDates == null) {
        throw new NullPointerException("Null usedDates");
      } else {
        this.usedDates = usedDates;
        return;
      }
    }
  }

  @Override
  public List getUsedDates() {
    return usedDates;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  /**
   * Accepts any HeartBeatResult, not only this class, and compares the user agent and then the
   * dates through the getters. Anything else, including null, gives false.
   */
  @Override
  public boolean equals(Object o) {
    boolean flag = true;
    if (o == this) {
      return true;
    }
    if (o instanceof HeartBeatResult) {
      o = (HeartBeatResult) o;
      if (!userAgent.equals(((HeartBeatResult) o).getUserAgent()) || !usedDates.equals(((HeartBeatResult) o).getUsedDates())) {
        flag = false;
      }
      return flag;
    } else {
      return false;
    }
  }

  /**
   * Mixes the two field hashes with multiply and XOR in int arithmetic, where overflow wraps. It
   * uses the same fields as equals, so two equal instances of this class hash alike.
   */
  @Override
  public int hashCode() {
    return (userAgent.hashCode() ^ 0xf4243) * 0xf4243 ^ usedDates.hashCode();
  }

  @Override
  public String toString() {
    return (new StringBuilder("HeartBeatResult{userAgent=")).append(userAgent).append(", usedDates=").append(usedDates).append("}").toString();
  }
}
