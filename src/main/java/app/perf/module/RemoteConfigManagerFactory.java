/*
 * Provides a RemoteConfigManager through Dagger's Factory interface by calling
 * PerfModule.createRemoteConfigManager, which returns RemoteConfigManager.getInstance(); get() and
 * the static provideRemoteConfigManager take the same path with no caching.
 */
package app.perf.module;

import com.google.firebase.perf.config.RemoteConfigManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory {
	private final PerfModule module;

	public RemoteConfigManagerFactory(PerfModule module) {
		this.module = module;
	}

	public static RemoteConfigManagerFactory create(PerfModule module) {
		return new RemoteConfigManagerFactory(module);
	}

	public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
		// Throws NullPointerException with the fixed message if getInstance() returns null.
		return Preconditions.checkNotNull(module.createRemoteConfigManager(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RemoteConfigManager get() {
		return provideRemoteConfigManager(this.module);
	}
}
