/*
 * Provides a SessionManager as a Dagger Factory: get() forwards to provideSessionManager, which
 * calls PerfModule.createSessionManager and so SessionManager.getInstance() anew on each request.
 */
package app.perf.module;

import com.google.firebase.perf.session.SessionManager;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SessionManagerFactory implements Factory {
	private final PerfModule module;

	public SessionManagerFactory(PerfModule module) {
		this.module = module;
	}

	public static SessionManagerFactory create(PerfModule module) {
		return new SessionManagerFactory(module);
	}

	public static SessionManager provideSessionManager(PerfModule module) {
		// Rejects a null result with NullPointerException instead of passing it on.
		return Preconditions.checkNotNull(module.createSessionManager(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SessionManager get() {
		return provideSessionManager(this.module);
	}
}
