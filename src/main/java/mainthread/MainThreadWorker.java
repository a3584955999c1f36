/*
 * Mobius WorkRunner that posts each scheduled Runnable to a Handler bound to the Looper given to
 * its constructor. A ReentrantLock keeps schedule and dispose from running at the same time. Once
 * dispose has removed all pending callbacks and set disposed, a later schedule posts nothing.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import com.spotify.mobius.runners.WorkRunner;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class MainThreadWorker implements WorkRunner {

  private final Lock lock = new ReentrantLock();
  private final Handler handler;
  private boolean disposed;

  MainThreadWorker(Looper looper) {
    this.handler = new Handler(looper);
  }

  @Override
  public void dispose() {
    lock.lock();
    try {
      handler.removeCallbacksAndMessages(null);
      disposed = true;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public void schedule(Runnable action) {
    lock.lock();
    try {
      if (disposed) return;
      handler.post(action);
    } finally {
      lock.unlock();
    }
  }
}
