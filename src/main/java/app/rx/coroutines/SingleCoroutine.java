/*
 * Bridges a coroutine to an RxJava SingleEmitter: the completion value goes to onSuccess, and a
 * cancellation cause goes to tryOnError. An error the emitter refuses or fails on, and any throw
 * from onSuccess, goes to CoroutineErrors.handleUncaught instead of being lost.
 */
package app.rx.coroutines;

import io.reactivex.SingleEmitter;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

import kotlin.ExceptionsKt;

final class SingleCoroutine extends AbstractCoroutine {
  private final SingleEmitter observer;

  public SingleCoroutine(
      CoroutineContext parent,
      SingleEmitter observer
  ) {
    super(parent, false, true);
    this.observer = observer;
  }

  @Override
  protected void onCancelled(
      Throwable throwable,
      boolean handled
  ) {
    try {
      // tryOnError returns false once the subscriber has disposed or the Single has already ended.
      if (observer.tryOnError(throwable)) {
        return;
      }
    } catch (Throwable t) {
      ExceptionsKt.addSuppressed(throwable, t);
    }
    CoroutineErrors.handleUncaught(throwable, getContext());
  }

  @Override
  protected void onCompleted(Object value) {
    try {
      observer.onSuccess(value);
    } catch (Throwable t) {
      CoroutineErrors.handleUncaught(t, getContext());
    }
  }
}
