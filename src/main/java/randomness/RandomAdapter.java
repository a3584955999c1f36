/*
 * Kotlin Random whose nextDouble delegates to the java.util.Random returned by javaRandom.
 */
package randomness;

import kotlin.random.Random;

public abstract class RandomAdapter extends Random {

  public abstract java.util.Random javaRandom();

  @Override
  public double nextDouble() {
    return javaRandom().nextDouble();
  }
}
