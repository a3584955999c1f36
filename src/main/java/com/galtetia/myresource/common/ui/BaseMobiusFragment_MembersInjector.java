package com.galtetia.myresource.common.ui;

import com.galtetia.myresource.common.domain.Event;
import com.galtetia.myresource.common.domain.Model;
import com.spotify.mobius.MobiusLoop;

import dagger.MembersInjector;

import e2.a_2;

import io.reactivex.subjects.b_2;

/**
 * Fills the controller and mainSubject fields of a BaseMobiusFragment. Both providers are queried
 * on every injectMembers call, so instances share values only if the providers return shared
 * objects.
 */
public final class BaseMobiusFragment_MembersInjector<M extends Model, E extends Event, B extends a_2> implements MembersInjector<BaseMobiusFragment<M, E, B>> {
  private final pa.a_2 controllerProvider;

  private final pa.a_2 mainSubjectProvider;

  public BaseMobiusFragment_MembersInjector(
      pa.a_2 controllerProvider,
      pa.a_2 mainSubjectProvider) {
    this.controllerProvider = controllerProvider;
    this.mainSubjectProvider = mainSubjectProvider;
  }

  public static <M extends Model, E extends Event, B extends a_2> MembersInjector<BaseMobiusFragment<M, E, B>> create(
      pa.a_2 controllerProvider,
      pa.a_2 mainSubjectProvider) {
    return new BaseMobiusFragment_MembersInjector<M, E, B>(controllerProvider, mainSubjectProvider);
  }

  @Override
  public void injectMembers(BaseMobiusFragment<M, E, B> instance) {
    // The controller is assigned before mainSubject. Either cast throws ClassCastException if its
    // provider yields another type.
    injectController(instance, (MobiusLoop.g_2) controllerProvider.get());
    injectMainSubject(instance, (b_2) mainSubjectProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package.
   */
  public static <M extends Model, E extends Event, B extends a_2> void injectController(
      BaseMobiusFragment<M, E, B> instance, MobiusLoop.g_2 controller) {
    instance.controller = controller;
  }

  public static <M extends Model, E extends Event, B extends a_2> void injectMainSubject(
      BaseMobiusFragment<M, E, B> instance, b_2 mainSubject) {
    instance.mainSubject = mainSubject;
  }
}
