/*
 * Supplies a ConfigResolver through Dagger's Factory interface by asking
 * PerfModule.createPerfConfig, which returns ConfigResolver.getInstance(); nothing is cached here,
 * so each get() call repeats that lookup.
 */
package app.perf.module;

import com.google.firebase.perf.config.ConfigResolver;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PerfConfigFactory implements Factory {
	private final PerfModule module;

	public PerfConfigFactory(PerfModule module) {
		this.module = module;
	}

	public static PerfConfigFactory create(PerfModule module) {
		return new PerfConfigFactory(module);
	}

	public static ConfigResolver providePerfConfig(PerfModule module) {
		// A null from getInstance() would surface here as NullPointerException.
		return Preconditions.checkNotNull(module.createPerfConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ConfigResolver get() {
		return providePerfConfig(this.module);
	}
}
