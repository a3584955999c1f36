package app.perf.module;

import checks.NullChecks;
import inject.InstanceProvider;
import store.StoreProvider;

public final class SettingsStoreFactory implements InstanceProvider {
	private final PerfModule module;

	public SettingsStoreFactory(PerfModule module) {
		this.module = module;
	}

	public static SettingsStoreFactory create(PerfModule module) {
		return new SettingsStoreFactory(module);
	}

	public static StoreProvider provideSettingsStore(PerfModule module) {
		// A null settings store from the module is rejected here with the standard non-@Nullable
		// @Provides message.
		return NullChecks.checkNotNull(module.getSettingsStore(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Delegates on every call, so this returns whatever the module holds now.
	 */
	@Override
	public StoreProvider get() {
		return provideSettingsStore(this.module);
	}
}
