/*
 * Implemented by the component that BaseAutoPayFragment casts to when injecting an
 * AutoPayFragment.
 */
package com.galtetia.myresource.payment.autopay.ui;

public interface AutoPayFragmentInjector {

  void injectFragment(AutoPayFragment fragment);
}
