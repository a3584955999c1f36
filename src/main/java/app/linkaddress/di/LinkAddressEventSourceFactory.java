/*
 * Returns LinkAccountAddressModule's update function, read through getUpdateFunction, as a
 * Function2; a null value makes checkNotNull throw.
 */
package app.linkaddress.di;

import kotlin.jvm.functions.Function2;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LinkAddressEventSourceFactory implements Provider {
  public static Function2 provideLinkAddressEventSource(
      ) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.getUpdateFunction());
  }
}
