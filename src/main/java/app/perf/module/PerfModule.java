/*
 * Holds the four objects passed to its constructor and returns them unchanged from package-private
 * getters, while the config resolver, remote config manager and session manager come from each
 * class's getInstance() on every call. ExecutorFactory, SettingsStoreFactory and the other Factory
 * classes here call these methods, each wrapping one of them in a null check.
 */
package app.perf.module;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import app.tasks.TaskSource;

public class PerfModule {

	private final FirebaseApp executor;
	private final TaskSource networkClient;
	private final Provider settingsStore;
	private final Provider fallbackStore;

	/**
	 * No argument is checked here; a null only fails later, when the matching factory's provide
	 * method runs.
	 */
	public PerfModule(FirebaseApp executor, TaskSource networkClient, Provider settingsStore, Provider fallbackStore) {
		this.executor = executor;
		this.networkClient = networkClient;
		this.settingsStore = settingsStore;
		this.fallbackStore = fallbackStore;
	}

	ConfigResolver createPerfConfig() {
		return ConfigResolver.getInstance();
	}

	FirebaseApp getExecutor() {
		return this.executor;
	}

	TaskSource getNetworkClient() {
		return this.networkClient;
	}

	Provider getSettingsStore() {
		return this.settingsStore;
	}

	RemoteConfigManager createRemoteConfigManager() {
		return RemoteConfigManager.getInstance();
	}

	SessionManager createSessionManager() {
		return SessionManager.getInstance();
	}

	Provider getFallbackStore() {
		return this.fallbackStore;
	}

}
