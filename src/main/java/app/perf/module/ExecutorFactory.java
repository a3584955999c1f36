package app.perf.module;

import checks.NullChecks;
import core.AppExecutor;
import inject.InstanceProvider;

public final class ExecutorFactory implements InstanceProvider {
	private final PerfModule module;

	public ExecutorFactory(PerfModule module) {
		this.module = module;
	}

	public static ExecutorFactory create(PerfModule module) {
		return new ExecutorFactory(module);
	}

	public static AppExecutor provideExecutor(PerfModule module) {
		// A null executor from the module is rejected here with the standard @Provides message.
		return NullChecks.checkNotNull(module.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Delegates on every call, so this returns whatever the module holds now.
	 */
	@Override
	public AppExecutor get() {
		return provideExecutor(this.module);
	}
}
