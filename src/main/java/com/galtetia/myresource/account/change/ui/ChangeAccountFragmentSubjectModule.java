/*
 * Assigns the given RxJava Subject to the fragment's mainEventSubject field, replacing any earlier
 * value; null is stored as is.
 */
package com.galtetia.myresource.account.change.ui;

import dagger.MembersInjector;

import io.reactivex.subjects.Subject;

public abstract class ChangeAccountFragmentSubjectModule implements MembersInjector {
    public static void injectSubject(ChangeAccountFragment fragment, Subject subject) {
        fragment.mainEventSubject = subject;
    }
}
