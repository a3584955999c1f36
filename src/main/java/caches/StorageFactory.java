/*
 * Factory contract that turns Kotlin Function0 and Function1 arguments into ValueStore,
 * ScopedStore, ReadOnlyStore and Checkable2 objects, and also yields a ValueComputer, a Listener
 * and a bare Object.
 */
package caches;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface StorageFactory {

  ValueStore createStore(Function1 initFunction);

  ValueComputer createComputer();

  Listener createListener();

  Checkable2 createCombined(Function0 action, Function1 initFunction, Function1 initFunction1);

  Checkable2 createChecked(Function0 action);

  ScopedStore createScoped(Function1 initFunction);

  Object createValue(Function0 action);

  Checkable2 create(Function0 action, Object value);

  ReadOnlyStore createReadOnly(Function0 action);
}
