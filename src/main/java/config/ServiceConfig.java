/*
 * Holds a Policy, an ordered list of interceptors, a Listener and a name, assembled through
 * ServiceConfig.Builder and read back through getters; toBytes passes the whole object to
 * ProtoEncoderDoNotUse.encode. The interceptor list is wrapped in
 * DesugarCollections.unmodifiableList during build, so it cannot be changed through
 * getInterceptors, but it remains a view over the builder's list rather than a copy.
 */
package config;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class ServiceConfig {
  private static final ServiceConfig DEFAULT = new ServiceConfig.Builder().build();

  private final Policy policy;

  private final List interceptors;

  private final Listener listener;

  private final String name;

  ServiceConfig(Policy policy, List interceptors, Listener listener, String name) {
    this.policy = policy;
    this.interceptors = interceptors;
    this.listener = listener;
    this.name = name;
  }

  /** Creates a new {@link ServiceConfig.Builder} instance. */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the name.
   */

  public String getName() {
    return name;
  }

  public Listener getListener() {
    return listener;
  }

  public List getInterceptors() {
    return interceptors;
  }

  /**
   * Returns the {@link Policy} of this {@link ServiceConfig}.
   */
  public Policy getPolicy() {
    return policy;
  }

  public byte[] toBytes() {
    return ProtoEncoderDoNotUse.encode(this);
  }


  public static final class Builder {

    /**
     * Policy and listener stay null unless their setters are called, so getPolicy and getListener
     * may return null on a built config, including DEFAULT.
     */
    private Policy policy = null;

    private List interceptors = new ArrayList();

    private Listener listener = null;

    private String name = "";

    Builder() {}

    /**
     * Appends to the builder's own list, so duplicates are kept in insertion order; calling it
     * after build also changes what the earlier config's unmodifiable view shows.
     */
    public Builder addInterceptor(ChainSpec value) {
      this.interceptors.add(value);
      return this;
    }

    public ServiceConfig build() {
      return new ServiceConfig(this.policy,
              DesugarCollections.unmodifiableList(this.interceptors),
              this.listener,
              this.name);
    }
    public Builder setName(String value) {
      this.name = value;
      return this;
    }
    public Builder setListener(Listener value) {
      this.listener = value;
      return this;
    }
    public Builder setPolicy(Policy value) {
      this.policy = value;
      return this;
    }
  }
}
