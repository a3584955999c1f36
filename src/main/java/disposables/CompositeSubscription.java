/*
 * Container of Disposable items in which add, remove and clearAll work under synchronized(this) on
 * a lazily created OpenHashSet. A volatile disposed flag lets these calls skip the lock once the
 * container has been disposed. Both dispose and clearAll detach the set inside the lock and
 * dispose its items outside it through disposeAll. Only dispose sets the flag, after which add
 * disposes its argument at once and returns false.
 */
package disposables;

import io.reactivex.internal.disposables.DisposableContainer;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

import java.util.ArrayList;
import java.util.List;

public final class CompositeSubscription
implements Disposable, DisposableContainer {

  OpenHashSet set;

  /**
   * Read once without the lock as a fast path and again inside it, because another thread may
   * dispose between the two reads.
   */
  volatile boolean disposed;

  @Override
  public boolean remove(Disposable disposables) {
    ObjectHelper.requireNonNull(disposables, "disposables is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet set = this.set;
          if (set != null) {
            // True only when set.e reports true; otherwise control falls through to the final
            // return false.
            if (set.e(disposables)) {
              return true;
            }
          } else {
            return false;
          }
        } else {
          return false;
        }
      }
    }
    return false;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    OpenHashSet set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      set = this.set;
      this.set = null;
    }

    disposeAll(set);
  }

  @Override
  public boolean removeAndDispose(Disposable disposables) {
    if (remove(disposables)) {
      disposables.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean add(final Disposable disposable) {
    ObjectHelper.requireNonNull(disposable, "disposable is null");

    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          OpenHashSet set = this.set;
          // Created on the first add, so an empty container allocates nothing; after clearAll
          // nulls it, the next add builds a fresh one.
          if (set == null) {
            set = new OpenHashSet();
            this.set = set;
          }
          set.a(disposable);
          return true;
        }
      }
    }

    // Reached only once the container is disposed: the rejected item is disposed immediately
    // rather than left open, and false reports that it was not added.
    disposable.dispose();
    return false;
  }

  /**
   * Unlike dispose, this leaves the disposed flag false, so the container keeps accepting items
   * afterwards.
   */
  public void clearAll() {

    if (disposed) {
      return;
    }
    OpenHashSet set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      set = this.set;
      this.set = null;
    }

    disposeAll(set);
  }


  @Override
  public boolean isDisposed() {
    return disposed;
  }

  /**
   * Dispose all items in the container.
   * @param set the container to dispose the items of
   */
  void disposeAll(OpenHashSet set) {
    if (set == null) {
      return;
    }
    List<Throwable> errors = null;
    for (Object o : set.b()) {
      // Elements that are not Disposable are skipped.
      if (o instanceof Disposable) {
        try {
          ((Disposable)o).dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          // Collecting each non-fatal exception lets one failing item not stop the rest;
          // Exceptions.throwIfFatal rethrows fatal errors immediately.
          if (errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(ex);
        }
      }
    }
    if (errors != null) {
      // One failure is thrown through ExceptionHelper.c; two or more are thrown together as one
      // CompositeException.
      if (errors.size() == 1) {
        throw ExceptionHelper.c(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }
}
