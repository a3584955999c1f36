package app.perf.module;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import core.AppExecutor;
import store.StoreProvider;
import app.tasks.TaskSource;

/**
 * Holds the four objects passed in at construction and returns them unchanged. The create methods
 * instead return the Firebase Performance library's shared getInstance() objects, so repeated
 * calls give the same instance.
 */
public class PerfModule {

	private final AppExecutor executor;
	private final TaskSource networkClient;
	private final StoreProvider settingsStore;
	private final StoreProvider fallbackStore;

	public PerfModule(AppExecutor executor, TaskSource networkClient, StoreProvider settingsStore, StoreProvider fallbackStore) {
		this.executor = executor;
		this.networkClient = networkClient;
		this.settingsStore = settingsStore;
		this.fallbackStore = fallbackStore;
	}

	ConfigResolver createPerfConfig() {
		return ConfigResolver.getInstance();
	}

	AppExecutor getExecutor() {
		return this.executor;
	}

	TaskSource getNetworkClient() {
		return this.networkClient;
	}

	StoreProvider getSettingsStore() {
		return this.settingsStore;
	}

	RemoteConfigManager createRemoteConfigManager() {
		return RemoteConfigManager.getInstance();
	}

	SessionManager createSessionManager() {
		return SessionManager.getInstance();
	}

	StoreProvider getFallbackStore() {
		return this.fallbackStore;
	}

}
