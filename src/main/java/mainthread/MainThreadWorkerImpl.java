/*
 * MainThreadWorker bound to Looper.getMainLooper(), obtained through create because its
 * constructor is private.
 */
package mainthread;

import android.os.Looper;

public class MainThreadWorkerImpl extends MainThreadWorker {

  private MainThreadWorkerImpl() {
    super(Looper.getMainLooper());
  }

  public static MainThreadWorkerImpl create() {
    return new MainThreadWorkerImpl();
  }
}
