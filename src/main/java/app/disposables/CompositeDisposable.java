/*
 * Bundles Disposable objects so that one dispose() call reaches them all: create() copies the
 * varargs into a private array, and dispose() walks that array in order while holding the instance
 * lock.
 */
package app.disposables;

import com.spotify.mobius.internal_util.Preconditions;

public class CompositeDisposable implements Disposable {
    // region Fields

    private final Disposable[] disposables;

    // endregion

    // region Constructors

    private CompositeDisposable(Disposable[] disposables) {
        this.disposables = new Disposable[disposables.length];
        Preconditions.checkArrayNoNulls(disposables);
        // Copying means later writes to the caller's varargs array cannot change what gets
        // disposed.
        System.arraycopy(disposables, 0, this.disposables, 0, disposables.length);
    }

    // endregion

    // region Methods

    public static Disposable create(Disposable... disposables) {
        return new CompositeDisposable(disposables);
    }

    // endregion

    // region Disposable Implementation

    @Override
    public synchronized void dispose() {
        for (Disposable disposable : disposables) {
            // An exception thrown here ends the loop, so entries after it are not disposed.
            disposable.dispose();
        }
    }

    // endregion
}
