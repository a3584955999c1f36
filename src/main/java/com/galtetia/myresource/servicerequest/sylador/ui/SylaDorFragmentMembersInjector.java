/*
 * Static setters that place a provided event subject and model transformer into non-private fields
 * of SylaDorFragment.
 */
package com.galtetia.myresource.servicerequest.sylador.ui;

public abstract class SylaDorFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(SylaDorFragment fragment, io.reactivex.subjects.Subject eventSubject) {
    // Subject is a raw type, so the assignment is not checked against any element type.
    fragment.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(SylaDorFragment fragment, SylaDorModelTransformer modelTransformer) {
    fragment.modelTransformer = modelTransformer;
  }
}
