/*
 * Provides the event subject SylaDorModule creates, and Dagger's null check raises an exception
 * rather than returning null.
 */
package app.sylador.di;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SylaDorSubjectFactory implements Provider {
    public static Subject provideSylaDorSubject() {

        return (Subject) Preconditions.checkNotNull(SylaDorModule.INSTANCE.createEventSubject());
    }
}
