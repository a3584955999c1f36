package app.linkaddress.di;

import functions.InitFunction;
import functions.UpdateFunction;

import reactive.EffectHandler;

import android.content.Context;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;
import com.spotify.mobius.MobiusLoop;

import inject.Provider;

import checks.Preconditions;

public abstract class LinkAddressLoopBuilderFactory implements Provider {
  /**
   * Arguments go to createLoopFactory in the same order. The effect handler and context come from
   * the other providers, and the result passes through checkNotNull.
   */
  public static MobiusLoop.h_2 provideLinkAddressLoopBuilder(
      InitFunction initFunction,
      UpdateFunction updateFunction,
      EffectHandler addressEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.createLoopFactory(initFunction, updateFunction, addressEffectEffectHandler, context));
  }
}
