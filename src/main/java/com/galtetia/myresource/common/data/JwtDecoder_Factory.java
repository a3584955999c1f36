/*
 * Produces a new JwtDecoder per get() call, with one shared factory handed out by create() and
 * built lazily in the holder class.
 */
package com.galtetia.myresource.common.data;

import javax.inject.Provider;

public final class JwtDecoder_Factory implements Provider {
  @Override
  public JwtDecoder get() {
    return newInstance();
  }

  public static JwtDecoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JwtDecoder newInstance() {
    return new JwtDecoder();
  }

  private static final class InstanceHolder {
    private static final JwtDecoder_Factory INSTANCE = new JwtDecoder_Factory();
  }
}
