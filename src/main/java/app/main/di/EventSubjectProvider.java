/*
 * Returns the RxJava Subject from MainModule.INSTANCE.provideEventSourceSubject, null-checked so a
 * null result throws instead of propagating.
 */
package app.main.di;

import com.galtetia.myresource.main.di.MainModule;

import io.reactivex.subjects.Subject;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class EventSubjectProvider implements Provider {
    public static Subject provide(){
        return (Subject) Preconditions.checkNotNull(MainModule.INSTANCE.provideEventSourceSubject());
    }
}
