package app.sylador.di;

import com.galtetia.myresource.servicerequest.sylador.di.SylaDorModule;

import io.reactivex.subjects.b_2;

import providers.Provider;

import checks.Preconditions;

public abstract class SylaDorSubjectFactory implements Provider {
    public static b_2 provideSylaDorSubject() {

        // A null event subject from the module throws here instead of later.
        return (b_2) Preconditions.checkNotNull(SylaDorModule.INSTANCE.createEventSubject());
    }
}
