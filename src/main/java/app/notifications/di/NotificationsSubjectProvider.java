package app.notifications.di;

import com.galtetia.myresource.notifications.di.NotificationsModule;

import io.reactivex.subjects.b_2;

import inject.Provider;

import checks.Preconditions;

public abstract class NotificationsSubjectProvider implements Provider {

    // region Methods

    public static b_2 provide() {
        // Supplies the event subject that MobiusLoopProvider takes as eventSubject. Each call asks
        // the module again.
        return Preconditions.requireNonNull(NotificationsModule.INSTANCE.provideEventSubject());
    }

    // endregion
}
