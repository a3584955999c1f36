/*
 * Holds a Provider that may arrive after creation and queues the handlers that need it. While
 * provider is the noopProvider marker, whenAvailable chains each handler onto listener under the
 * object lock; setProvider, allowed once, stores the real provider, takes and clears the chain
 * under that lock, then calls it. The second check inside the lock means a handler that races with
 * setProvider runs exactly once.
 */
package app.di.delayed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Deferred.DeferredHandler;
import providers.Provider;

class DelayedProvider implements Provider, Deferred {

  // Shared markers; an unset instance is recognised by the identity of noopProvider.
  private static final DeferredHandler noopListener = value -> { /* noop */ };
  private static final Provider noopProvider = () -> null;

  private DeferredHandler listener;
  private volatile Provider provider;

  private DelayedProvider(
      DeferredHandler listener,
      Provider provider
  ) {
    this.listener = listener;
    this.provider = provider;
  }

  /**
   * Before setProvider, get() returns null, because noopProvider returns null.
   */
  static DelayedProvider createUnset() {
    return new DelayedProvider(noopListener, noopProvider);
  }

  /**
   * No chain is kept here: whenAvailable calls each handler at once, and setProvider throws.
   */
  static DelayedProvider createWith(Provider provider) {
    return new DelayedProvider(null, provider);
  }

  @Override
  public void whenAvailable(DeferredHandler listener) {
    if (provider != noopProvider) {
      listener.onAvailable(provider);
      return;
    }
    Provider provider = null;
    synchronized (this) {
      if (this.provider != noopProvider) {
        provider = this.provider;
      } else {
        final DeferredHandler existingListener = this.listener;
        this.listener = value -> {
          // Chain the earlier listener with the new one.
          existingListener.onAvailable(value);
          listener.onAvailable(value);
        };
      }
    }
    if (provider != null) {
      listener.onAvailable(provider);
    }
  }

  @Override
  public Object get() {
    return provider.get();
  }

  void setProvider(Provider provider) {
    if (this.provider != noopProvider) {
      throw new IllegalStateException("provide() can be called only once.");
    }
    final DeferredHandler listener;
    synchronized (this) {
      listener = this.listener;
      this.listener = null;
      this.provider = provider;
    }
    // The chained handlers run outside the lock, earliest added first.
    listener.onAvailable(provider);
  }
}
