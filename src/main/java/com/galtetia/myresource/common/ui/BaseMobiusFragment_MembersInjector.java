/*
 * Fills the controller and mainSubject fields of a BaseMobiusFragment from two providers. On each
 * call, injectMembers takes one value from each provider and hands it to the matching static
 * setter. The setters assign the fields directly and can also be called on their own. The
 * providers are untyped, so values are cast only at injection time.
 */
package com.galtetia.myresource.common.ui;

import com.galtetia.myresource.common.domain.Event;
import com.galtetia.myresource.common.domain.Model;
import com.spotify.mobius.MobiusLoop;

import dagger.MembersInjector;

import androidx.viewbinding.ViewBinding;

import io.reactivex.subjects.Subject;

public final class BaseMobiusFragment_MembersInjector<M extends Model, E extends Event, B extends ViewBinding> implements MembersInjector<BaseMobiusFragment<M, E, B>> {
  private final javax.inject.Provider controllerProvider;

  private final javax.inject.Provider mainSubjectProvider;

  public BaseMobiusFragment_MembersInjector(
      javax.inject.Provider controllerProvider,
      javax.inject.Provider mainSubjectProvider) {
    this.controllerProvider = controllerProvider;
    this.mainSubjectProvider = mainSubjectProvider;
  }

  public static <M extends Model, E extends Event, B extends ViewBinding> MembersInjector<BaseMobiusFragment<M, E, B>> create(
      javax.inject.Provider controllerProvider,
      javax.inject.Provider mainSubjectProvider) {
    return new BaseMobiusFragment_MembersInjector<M, E, B>(controllerProvider, mainSubjectProvider);
  }

  @Override
  public void injectMembers(BaseMobiusFragment<M, E, B> instance) {
    // Controller is set before mainSubject, and a provider yielding the wrong type fails here with
    // ClassCastException.
    injectController(instance, (MobiusLoop.Controller) controllerProvider.get());
    injectMainSubject(instance, (Subject) mainSubjectProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible from this package.
   */
  public static <M extends Model, E extends Event, B extends ViewBinding> void injectController(
      BaseMobiusFragment<M, E, B> instance, MobiusLoop.Controller controller) {
    instance.controller = controller;
  }

  public static <M extends Model, E extends Event, B extends ViewBinding> void injectMainSubject(
      BaseMobiusFragment<M, E, B> instance, Subject mainSubject) {
    instance.mainSubject = mainSubject;
  }
}
