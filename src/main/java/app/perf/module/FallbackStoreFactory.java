package app.perf.module;

import checks.NullChecks;
import inject.InstanceProvider;
import store.StoreProvider;

public final class FallbackStoreFactory implements InstanceProvider {
	private final PerfModule module;

	public FallbackStoreFactory(PerfModule module) {
		this.module = module;
	}

	public static FallbackStoreFactory create(PerfModule module) {
		return new FallbackStoreFactory(module);
	}

	public static StoreProvider provideFallbackStore(PerfModule module) {
		// A null fallback store from the module is rejected here with the standard non-@Nullable
		// @Provides message.
		return NullChecks.checkNotNull(module.getFallbackStore(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Delegates on every call, so this returns whatever the module holds now.
	 */
	@Override
	public StoreProvider get() {
		return provideFallbackStore(this.module);
	}
}
