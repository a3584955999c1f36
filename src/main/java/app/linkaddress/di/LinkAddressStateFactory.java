/*
 * Returns LinkAccountAddressModule's init function, read through getInitFunction, as a Function1;
 * a null value makes checkNotNull throw.
 */
package app.linkaddress.di;

import kotlin.jvm.functions.Function1;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LinkAddressStateFactory implements Provider {
  public static Function1 provideLinkAddressState(
      ) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.getInitFunction());
  }
}
