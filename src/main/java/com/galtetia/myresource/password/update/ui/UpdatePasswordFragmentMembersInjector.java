/*
 * Static helpers that write injected values straight into UpdatePasswordFragment fields, which
 * must therefore be visible to this package. Arguments are stored as given, with no null check.
 */
package com.galtetia.myresource.password.update.ui;

public abstract class UpdatePasswordFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(UpdatePasswordFragment instance, io.reactivex.subjects.Subject eventSubject) {
    instance.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(UpdatePasswordFragment instance,
      UpdatePasswordModelTransformer modelTransformer) {
    instance.modelTransformer = modelTransformer;
  }
}
