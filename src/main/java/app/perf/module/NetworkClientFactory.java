/*
 * Supplies the TaskSource held by a PerfModule as a Dagger Factory; instance get() and static
 * provideNetworkClient return the same module field, checked for null on each call.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.tasks.TaskSource;

public final class NetworkClientFactory implements Factory {
	private final PerfModule module;

	public NetworkClientFactory(PerfModule module) {
		this.module = module;
	}

	public static NetworkClientFactory create(PerfModule module) {
		return new NetworkClientFactory(module);
	}

	public static TaskSource provideNetworkClient(PerfModule module) {
		// Throws NullPointerException if the module's networkClient is null.
		return Preconditions.checkNotNull(module.getNetworkClient(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public TaskSource get() {
		return provideNetworkClient(this.module);
	}
}
