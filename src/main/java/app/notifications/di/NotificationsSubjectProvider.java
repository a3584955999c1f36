/*
 * Supplies the RxJava Subject from NotificationsModule.INSTANCE.provideEventSubject(), which has
 * the type that MobiusLoopProvider.provide takes as eventSubject. A null result throws
 * NullPointerException.
 */
package app.notifications.di;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationsSubjectProvider implements Provider {

    // region Methods

    public static Subject provide() {
        return Preconditions.checkNotNullFromProvides(NotificationsModule.INSTANCE.provideEventSubject());
    }

    // endregion
}
