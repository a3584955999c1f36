package app.rx.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlin.ExceptionsKt;

import io.reactivex.plugins.RxJavaPlugins;

public abstract class CoroutineErrors {

  /**
   * Reports an error that could not be delivered to the subscriber. If the global
   * error hook fails, both errors go to the coroutine's exception handler.
   */
  public static void handleUncaught(
      Throwable throwable,
      CoroutineContext coroutineContext
  ) {
    if (throwable instanceof CancellationException) {
      // Cancellations are not reported.
      return;
    }

    // Normally the hook handles the error. Only if the hook itself throws does the error reach the
    // context's handler, carrying the hook's failure as suppressed.
    try {
      RxJavaPlugins.onError(throwable);
    } catch (Throwable t) {
      ExceptionsKt.addSuppressed(throwable, t);
      CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, throwable);
    }
  }
}
