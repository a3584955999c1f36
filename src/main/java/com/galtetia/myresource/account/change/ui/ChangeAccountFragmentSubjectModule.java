package com.galtetia.myresource.account.change.ui;

import injection.MembersInjector;

import io.reactivex.subjects.b_2;

public abstract class ChangeAccountFragmentSubjectModule implements MembersInjector {
    public static void injectSubject(ChangeAccountFragment fragment, b_2 subject) {
        // Writes the field directly, so mainEventSubject must stay non-private here.
        fragment.mainEventSubject = subject;
    }
}
