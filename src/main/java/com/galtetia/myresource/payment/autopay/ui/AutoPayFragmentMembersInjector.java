/*
 * Static helpers that write injected values straight into AutoPayFragment fields, so those fields
 * must be visible to this package. Arguments are stored as given, with no null check.
 */
package com.galtetia.myresource.payment.autopay.ui;

public abstract class AutoPayFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(AutoPayFragment instance, io.reactivex.subjects.Subject eventSubject) {
    instance.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(AutoPayFragment instance,
      AutoPayModelTransformer modelTransformer) {
    instance.modelTransformer = modelTransformer;
  }
}
