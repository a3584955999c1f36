package app.linkaddress.di;

import functions.InitFunction;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;

import inject.Provider;

import checks.Preconditions;

public abstract class LinkAddressStateFactory implements Provider {
  /**
   * Takes no arguments; returns the module's init function through checkNotNull.
   */
  public static InitFunction provideLinkAddressState(
      ) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.getInitFunction());
  }
}
