/*
 * Exposes the settings-store Provider held by PerfModule as a Dagger Factory; get() and static
 * provideSettingsStore both return the module's field directly.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;

public final class SettingsStoreFactory implements Factory {
	private final PerfModule module;

	public SettingsStoreFactory(PerfModule module) {
		this.module = module;
	}

	public static SettingsStoreFactory create(PerfModule module) {
		return new SettingsStoreFactory(module);
	}

	public static Provider provideSettingsStore(PerfModule module) {
		// Throws NullPointerException when the module was constructed with a null settingsStore.
		return Preconditions.checkNotNull(module.getSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Provider get() {
		return provideSettingsStore(this.module);
	}
}
