package app.main.di;

import com.galtetia.myresource.main.di.MainModule;

import io.reactivex.subjects.b_2;

import inject.Provider;

import checks.Preconditions;

public abstract class EventSubjectProvider implements Provider {
    public static b_2 provide(){
        // Takes no arguments; the b_2 returned is the type LoopProvider accepts as eventSubject.
        return (b_2) Preconditions.checkNotNull(MainModule.INSTANCE.provideEventSourceSubject());
    }
}
