/*
 * Returns that class name as a key, passed through a null check that throws if the value is null;
 * since the name comes from a literal, the check always passes here.
 */
package com.galtetia.myresource.services.ui;

public abstract class ServicesViewModelKeyProvider implements javax.inject.Provider {
  public static String getKey() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(ServicesViewModelClassName.getClassName());
  }
}
