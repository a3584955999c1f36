package app.rx.coroutines;

import io.reactivex.CompletableEmitter;
import io.reactivex.Completable;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public abstract class CompletableSources {

  /**
   * Runs the given block in a new coroutine on subscription. The given
   * <i>context</i> must not contain a {@link s1_2}; the subscription's cancel
   * handle manages the coroutine's lifecycle.
   */
  public static Completable createCompletable(
      CoroutineContext context,
      Function2 update
  ) {
    // Any context holding a non-null element for s1_2.o is rejected. This keeps the JobDisposable
    // handed to the observer as the only way to cancel.
    if (!(context.get(Job.Key) == null)) {
      String message = "Completable context cannot contain job in it. " +
          "Its lifecycle should be managed via Disposable handle. Had " + context;
      throw new IllegalArgumentException(message.toString());
    }
    return createCompletableWith(GlobalScope.INSTANCE, context, update);
  }

  /**
   * Same as {@link #createCompletable(CoroutineContext, UpdateFunction)}; when bit 0
   * of <i>flags</i> is set, an empty context is used instead of <i>context</i>.
   */
  public static Completable createCompletable(
      CoroutineContext context,
      Function2 update,
      int flags,
      Object marker) {
    // Only bit 0 matters. For example, flags 1 or 3 give the empty context, while 0 or 2 keep
    // context. The marker is unused. The chosen context still goes through the job check.
    final CoroutineContext sourceContext =
        (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    return createCompletable(sourceContext, update);
  }

  private static Completable createCompletableWith(
      CoroutineScope scope,
      CoroutineContext context,
      Function2 update
  ) {
    // Nothing runs when the operation is built. Each time the lambda is called with an observer, a
    // fresh coroutine is started.
    return Completable.create(observer -> startCompletableCoroutine(scope, context, update, observer));
  }

  private static void startCompletableCoroutine(
      CoroutineScope scope,
      CoroutineContext sourceContext,
      Function2 update,
      CompletableEmitter observer
  ) {
    CoroutineContext newContext = CoroutineContextKt.newCoroutineContext(scope, sourceContext);
    CompletableCoroutine coroutine = new CompletableCoroutine(newContext, observer);
    // The cancel handle is installed before the coroutine starts, so the observer can cancel the
    // job from its first moment.
    observer.setCancellable(new JobDisposable(coroutine));
    coroutine.start(CoroutineStart.DEFAULT, coroutine, update);
  }
}
