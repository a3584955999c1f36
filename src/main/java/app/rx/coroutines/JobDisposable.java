/*
 * Adapts a coroutine Job to RxJava's Cancellable so that cancelling the subscription cancels the
 * job; the cast picks the cancel overload taking a CancellationException, with null as the cause.
 */
package app.rx.coroutines;

import io.reactivex.functions.Cancellable;

import kotlinx.coroutines.Job;

/**
 * {@link CancelHandle} that cancels the given job.
 */
public final class JobDisposable implements Cancellable {
  private final Job job;

  public JobDisposable(Job job) {
    this.job = job;
  }

  @Override
  public void cancel() {
    job.cancel((java.util.concurrent.CancellationException) null);
  }
}
