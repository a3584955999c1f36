package app.rx.coroutines;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public abstract class SingleSources {

  /**
   * Runs the given block in a new coroutine on subscription. The given
   * <i>context</i> must not contain a {@link s1_2}; the subscription's cancel
   * handle manages the coroutine's lifecycle.
   */
  public static Single createSingle(
      CoroutineContext context,
      Function2 update
  ) {
    // Any context holding a non-null element for s1_2.o is rejected. Cancellation goes only
    // through the JobDisposable given to the observer.
    if (!(context.get(Job.Key) == null)) {
      final String message = "Single context cannot contain job in it." +
          "Its lifecycle should be managed via Disposable handle. Had " + context;
      throw new IllegalArgumentException(message.toString());
    }
    return createSingleWith(GlobalScope.INSTANCE, context, update);
  }

  /**
   * Same as {@link #createSingle(CoroutineContext, UpdateFunction)}; when bit 0
   * of <i>flags</i> is set, an empty context is used instead of <i>context</i>.
   */
  public static Single createSingle(
      CoroutineContext context,
      Function2 update,
      int flags,
      Object marker) {
    // Only bit 0 matters. For example, flags 1 or 3 use the empty context, while 0 or 2 keep
    // context. The marker is ignored, and the job check still applies.
    final CoroutineContext sourceContext =
        (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    return createSingle(sourceContext, update);
  }

  private static Single createSingleWith(
      CoroutineScope scope,
      CoroutineContext context,
      Function2 update
  ) {
    // Building the operation starts nothing. Each call of the lambda with an observer starts its
    // own coroutine.
    return Single.create(observer -> startSingleCoroutine(scope, context, update, observer));
  }

  private static void startSingleCoroutine(
      CoroutineScope scope,
      CoroutineContext sourceContext,
      Function2 update,
      SingleEmitter observer
  ) {
    CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, sourceContext);
    AbstractCoroutine coroutine = new SingleCoroutine(newContext, observer);
    // Set before T0 starts the coroutine, so the observer can cancel the job as soon as the work
    // begins.
    observer.setCancellable(new JobDisposable(coroutine));
    coroutine.start(CoroutineStart.DEFAULT, coroutine, update);
  }
}
