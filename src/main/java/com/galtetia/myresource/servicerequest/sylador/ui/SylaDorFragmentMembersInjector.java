package com.galtetia.myresource.servicerequest.sylador.ui;

/**
 * Static setters write the fields directly, so those fields cannot be private.
 */
public abstract class SylaDorFragmentMembersInjector implements o9.a_2 {
  public static void injectEventSubject(SylaDorFragment fragment, io.reactivex.subjects.b_2 eventSubject) {
    fragment.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(SylaDorFragment fragment, SylaDorModelTransformer modelTransformer) {
    fragment.modelTransformer = modelTransformer;
  }
}
