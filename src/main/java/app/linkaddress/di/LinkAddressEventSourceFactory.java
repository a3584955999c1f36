package app.linkaddress.di;

import functions.UpdateFunction;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;

import inject.Provider;

import checks.Preconditions;

public abstract class LinkAddressEventSourceFactory implements Provider {
  /**
   * Takes no arguments; returns the module's update function through checkNotNull.
   */
  public static UpdateFunction provideLinkAddressEventSource(
      ) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.getUpdateFunction());
  }
}
