/*
 * Bridges a coroutine's end to an RxJava CompletableEmitter: normal completion calls onComplete,
 * and a cancellation cause goes to tryOnError. If the emitter refuses that error or throws while
 * taking it, the error, with any such throw added as suppressed, goes to
 * CoroutineErrors.handleUncaught; a throw from onComplete goes there too.
 */
package app.rx.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

import kotlin.ExceptionsKt;
import kotlin.Unit;

import io.reactivex.CompletableEmitter;

final class CompletableCoroutine extends AbstractCoroutine {
  private final CompletableEmitter observer;

  public CompletableCoroutine(
      CoroutineContext parent,
      CompletableEmitter observer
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
      // tryOnError returns false once the subscriber has disposed or the Completable has already
      // ended, which is when the error has nowhere else to go.
      if (observer.tryOnError(throwable)) {
        return;
      }
    } catch (Throwable t) {
      ExceptionsKt.addSuppressed(throwable, t);
    }
    CoroutineErrors.handleUncaught(throwable, getContext());
  }

  @Override
  public void onCompleted(Object value) {
    Unit unit = (Unit) value;
    notifyComplete(unit);
  }

  protected void notifyComplete(Unit unit) {
    try {
      observer.onComplete();
    } catch (Throwable t) {
      CoroutineErrors.handleUncaught(t, getContext());
    }
  }
}
