package app.rx.coroutines;

import reactive.SingleCallback;
import reactive.SingleOperation;

import functions.UpdateFunction;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.a_2;
import kotlinx.coroutines.f0_2;
import kotlinx.coroutines.l0_2;
import kotlinx.coroutines.m1_2;
import kotlinx.coroutines.s1_2;

public abstract class SingleSources {

  /**
   * Runs the given block in a new coroutine on subscription. The given
   * <i>context</i> must not contain a {@link s1_2}; the subscription's cancel
   * handle manages the coroutine's lifecycle.
   */
  public static SingleOperation createSingle(
      CoroutineContext context,
      UpdateFunction update
  ) {
    // Any context holding a non-null element for s1_2.o is rejected. Cancellation goes only
    // through the JobDisposable given to the observer.
    if (!(context.a(s1_2.o) == null)) {
      final String message = "Single context cannot contain job in it." +
          "Its lifecycle should be managed via Disposable handle. Had " + context;
      throw new IllegalArgumentException(message.toString());
    }
    return createSingleWith(m1_2.c, context, update);
  }

  /**
   * Same as {@link #createSingle(CoroutineContext, UpdateFunction)}; when bit 0
   * of <i>flags</i> is set, an empty context is used instead of <i>context</i>.
   */
  public static SingleOperation createSingle(
      CoroutineContext context,
      UpdateFunction update,
      int flags,
      Object marker) {
    // Only bit 0 matters. For example, flags 1 or 3 use the empty context, while 0 or 2 keep
    // context. The marker is ignored, and the job check still applies.
    final CoroutineContext sourceContext =
        (flags & 1) != 0 ? EmptyCoroutineContext.c : context;
    return createSingle(sourceContext, update);
  }

  private static SingleOperation createSingleWith(
      l0_2 scope,
      CoroutineContext context,
      UpdateFunction update
  ) {
    // Building the operation starts nothing. Each call of the lambda with an observer starts its
    // own coroutine.
    return SingleOperation.create(observer -> startSingleCoroutine(scope, context, update, observer));
  }

  private static void startSingleCoroutine(
      l0_2 scope,
      CoroutineContext sourceContext,
      UpdateFunction update,
      SingleCallback observer
  ) {
    CoroutineContext newContext = f0_2.k(scope, sourceContext);
    a_2 coroutine = new SingleCoroutine(newContext, observer);
    // Set before T0 starts the coroutine, so the observer can cancel the job as soon as the work
    // begins.
    observer.setCancelHandle(new JobDisposable(coroutine));
    coroutine.T0(CoroutineStart.DEFAULT, coroutine, update);
  }
}
