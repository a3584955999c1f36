package app.rx.coroutines;

import disposables.CancelHandle;

import kotlinx.coroutines.s1_2;

/**
 * {@link CancelHandle} that cancels the given job.
 */
public final class JobDisposable implements CancelHandle {
  private final s1_2 job;

  public JobDisposable(s1_2 job) {
    this.job = job;
  }

  /**
   * No guard of its own: every call forwards the same stored job.
   */
  @Override
  public void cancel() {
    s1_2.a_2.a(job, null, 1, null);
  }
}
