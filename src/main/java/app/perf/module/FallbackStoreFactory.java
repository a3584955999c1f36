/*
 * Exposes the module's fallback-store Provider through Dagger's Factory interface; get() delegates
 * to the static provideFallbackStore, so both paths read the module field on every call without
 * caching.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import com.google.firebase.inject.Provider;

public final class FallbackStoreFactory implements Factory {
	private final PerfModule module;

	public FallbackStoreFactory(PerfModule module) {
		this.module = module;
	}

	public static FallbackStoreFactory create(PerfModule module) {
		return new FallbackStoreFactory(module);
	}

	public static Provider provideFallbackStore(PerfModule module) {
		// Fails fast with NullPointerException when the module was built with a null
		// fallbackStore.
		return Preconditions.checkNotNull(module.getFallbackStore(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Provider get() {
		return provideFallbackStore(this.module);
	}
}
