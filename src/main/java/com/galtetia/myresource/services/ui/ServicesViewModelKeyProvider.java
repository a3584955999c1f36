package com.galtetia.myresource.services.ui;

/**
 * The key is computed from the class-name string, so renaming the view model changes it.
 */
public abstract class ServicesViewModelKeyProvider implements pa.a_2 {
  public static String getKey() {
    return (String) y9.d_2.d(ServicesViewModelClassName.getClassName());
  }
}
