/*
 * Singleton whose a and b callbacks do nothing; with the private constructor, INSTANCE is the way
 * to obtain one.
 */
package caches;

public final class NoOpListener implements kotlin.reflect.jvm.internal.impl.storage.a_2 {

  public static final NoOpListener INSTANCE = new NoOpListener();

  @Override
  public void a() {
  }

  @Override
  public void b() {
  }

  private NoOpListener() { }
}
