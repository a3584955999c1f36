/*
 * Builds the link-address Mobius loop factory by passing the init function, update function,
 * effect handler and context, in that order, to LinkAccountAddressModule.createLoopFactory. Its
 * inputs have the types LinkAddressStateFactory, LinkAddressEventSourceFactory and
 * LinkAddressServiceFactory return, and the result feeds LinkAddressControllerFactory; null
 * throws.
 */
package app.linkaddress.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import io.reactivex.ObservableTransformer;

import android.content.Context;

import com.galtetia.myresource.account.link.address.di.LinkAccountAddressModule;
import com.spotify.mobius.MobiusLoop;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LinkAddressLoopBuilderFactory implements Provider {
  public static MobiusLoop.Factory provideLinkAddressLoopBuilder(
      Function1 initFunction,
      Function2 updateFunction,
      ObservableTransformer addressEffectEffectHandler,
      Context context) {
    return Preconditions.checkNotNull(LinkAccountAddressModule.INSTANCE.createLoopFactory(initFunction, updateFunction, addressEffectEffectHandler, context));
  }
}
