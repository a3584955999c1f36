/*
 * Hands out the FirebaseApp stored in a PerfModule through Dagger's Factory interface; get()
 * forwards to the static provideExecutor, which reads the module again on each call.
 */
package app.perf.module;

import dagger.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import dagger.internal.Factory;

public final class ExecutorFactory implements Factory {
	private final PerfModule module;

	public ExecutorFactory(PerfModule module) {
		this.module = module;
	}

	public static ExecutorFactory create(PerfModule module) {
		return new ExecutorFactory(module);
	}

	public static FirebaseApp provideExecutor(PerfModule module) {
		// A null from the module throws NullPointerException here with the fixed message.
		return Preconditions.checkNotNull(module.getExecutor(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public FirebaseApp get() {
		return provideExecutor(this.module);
	}
}
