/*
 * Releasable resource that can also report whether it has been disposed.
 */
package disposables;

public interface Disposable {

  void dispose();

  boolean isDisposed();
}
