package caches;

import functions.Action;
import functions.InitFunction;

/**
 * createCombined, createChecked and create all return Checkable2, and each takes different inputs.
 * createCombined needs one Action and two InitFunctions.
 */
public interface StorageFactory {

  ValueStore createStore(InitFunction initFunction);

  ValueComputer createComputer();

  Listener createListener();

  Checkable2 createCombined(Action action, InitFunction initFunction, InitFunction initFunction1);

  Checkable2 createChecked(Action action);

  ScopedStore createScoped(InitFunction initFunction);

  Object createValue(Action action);

  Checkable2 create(Action action, Object value);

  ReadOnlyStore createReadOnly(Action action);
}
