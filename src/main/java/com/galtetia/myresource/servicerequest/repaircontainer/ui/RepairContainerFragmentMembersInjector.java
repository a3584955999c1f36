/*
 * Static setters that write a provided event subject and model transformer directly into
 * RepairContainerFragment fields. For this to compile, those fields must not be private.
 */
package com.galtetia.myresource.servicerequest.repaircontainer.ui;

public abstract class RepairContainerFragmentMembersInjector implements dagger.MembersInjector {
  public static void injectEventSubject(RepairContainerFragment fragment, io.reactivex.subjects.Subject eventSubject) {
    // Subject is a raw type here, so any element type is accepted without a check.
    fragment.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(RepairContainerFragment fragment, RepairContainerModelTransformer modelTransformer) {
    fragment.modelTransformer = modelTransformer;
  }
}
