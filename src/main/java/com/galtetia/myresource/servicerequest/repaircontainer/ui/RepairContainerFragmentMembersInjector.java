package com.galtetia.myresource.servicerequest.repaircontainer.ui;

/**
 * Static setters write the fragment's fields directly, so those fields cannot be private.
 */
public abstract class RepairContainerFragmentMembersInjector implements o9.a_2 {
  public static void injectEventSubject(RepairContainerFragment fragment, io.reactivex.subjects.b_2 eventSubject) {
    fragment.eventSubject = eventSubject;
  }

  public static void injectModelTransformer(RepairContainerFragment fragment, RepairContainerModelTransformer modelTransformer) {
    fragment.modelTransformer = modelTransformer;
  }
}
